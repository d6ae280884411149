// Stand-in for TPAutoVerifyCode (com.tpnet.tpautoverifycode, AutoVerifyCodeConfig), written for this project because
// no registry serves the library. SMS reading is not rebuilt: no callback ever fires.
package com.tpnet.tpautoverifycode;

/** Which SMS to take a code from, and how long the code is. */
public class AutoVerifyCodeConfig {
    private final int mCodeLength;
    private final int mSmsCodeType;
    private final String mSmsBodyStartWith;

    private AutoVerifyCodeConfig(Builder builder) {
        mCodeLength = builder.codeLength;
        mSmsCodeType = builder.smsCodeType;
        mSmsBodyStartWith = builder.smsBodyStartWith;
    }

    public int getCodeLength() {
        return mCodeLength;
    }

    public int getSmsCodeType() {
        return mSmsCodeType;
    }

    public String getSmsBodyStartWith() {
        return mSmsBodyStartWith;
    }

    public static class Builder {
        private int codeLength;
        private int smsCodeType;
        private String smsBodyStartWith;

        public Builder codeLength(int codeLength) {
            this.codeLength = codeLength;
            return this;
        }

        public Builder smsCodeType(int smsCodeType) {
            this.smsCodeType = smsCodeType;
            return this;
        }

        public Builder smsBodyStartWith(String smsBodyStartWith) {
            this.smsBodyStartWith = smsBodyStartWith;
            return this;
        }

        public AutoVerifyCodeConfig build() {
            return new AutoVerifyCodeConfig(this);
        }
    }
}
