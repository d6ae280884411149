/*
 * Lets an activity delay clipboard handling until its LiveData turns true.
 */
package com.umeng.biz_res_com.utils.clipboard;

import androidx.lifecycle.MutableLiveData;

public interface DelayHanlderClipBoard {
    public MutableLiveData<Boolean> getHanderObserver();

    //是否可以处理剪切板
    public boolean canHanlderClipBoard();

}
