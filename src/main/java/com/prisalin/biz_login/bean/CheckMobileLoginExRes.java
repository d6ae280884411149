/*
 * Response type that carries a Boolean payload through ResponseBean and adds nothing.
 */
package com.prisalin.biz_login.bean;

public class CheckMobileLoginExRes extends ResponseBean<Boolean> {
}
