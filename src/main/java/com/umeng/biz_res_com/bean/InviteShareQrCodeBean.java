package com.umeng.biz_res_com.bean;

/**
 * data is the Base64 text of the QR code image.
 */
public class InviteShareQrCodeBean extends ResponseBean<String> {
}
