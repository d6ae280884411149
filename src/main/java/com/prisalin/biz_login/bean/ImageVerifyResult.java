/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.prisalin.biz_login.bean;

public class ImageVerifyResult {
}
