/*
 * MVP contract for the personal info screen. Only the presenter declares a method,
 * requestPersonInfo, and Model and View stay empty.
 */
package com.umeng.biz_mine.mvp;

import com.prisalin.commonsdk.mvp.IView;

public interface PersonInfoContract {
    interface Model {
    }
    interface Presenter extends Model, View {
        void requestPersonInfo();
    }

    /**
     * view层接口
     */
    interface View extends IView {
    }
}
