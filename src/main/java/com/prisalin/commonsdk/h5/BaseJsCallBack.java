package com.prisalin.commonsdk.h5;

/**
 * <pre>
 *     desc   : H5交互时，暴露在外面的方法
 * </pre>
 */
public interface BaseJsCallBack {

    void onChangeTitle(String title);
}
