/*
 * Binds ResponseBean to the boxed Boolean type, whose values may be null as well as true or false.
 */
package com.umeng.biz_res_com.bean;

public class VerificationExRes extends ResponseBean<Boolean> {
}
