/*
 * Holds the two values that BaseActivity.showLoadingDialog applies to its dialog: whether the
 * dialog can be cancelled and the message it shows. Both are set only by the constructor.
 */
package com.prisalin.commonsdk.base;

/**
 * 加载框配置：是否可以取消、提示语
 */
public class LoadingDialogConfig {

    private boolean cancelable;
    private String msg;

    public LoadingDialogConfig(boolean cancelable, String msg) {
        this.cancelable = cancelable;
        this.msg = msg;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public String getMsg() {
        return msg;
    }
}
