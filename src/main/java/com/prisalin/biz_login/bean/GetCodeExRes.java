package com.prisalin.biz_login.bean;

/**
 * Answer of verify/getCode. data is a JSON string that parses into a GetCodeExResBean.
 */
public class GetCodeExRes extends ResponseBean<String> {

    /**
     * One captcha: the image as a Base64 string and the sign sent back with the typed answer.
     */
    public static class GetCodeExResBean {
        private String sign;
        private String captcha;

        public String getSign() {
            return sign;
        }

        public String getCaptcha() {
            return captcha;
        }
    }
}
