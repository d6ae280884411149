/*
 * Response type whose payload, per ResponseBean's type argument, is a single String.
 */
package com.prisalin.pinduoduo.bean;

public class TitleBean extends ResponseBean<String> {
}
