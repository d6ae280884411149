/*
 * Empty MVP contract for the card purchase screen; View only types its IView.
 */
package com.umeng.biz_mine.mvp;

import com.prisalin.commonsdk.mvp.IView;

public interface BuyCardContract {
    interface Model {
    }
    interface Presenter extends Model, View {

    }

    /**
     * view层接口
     */
    interface View extends IView {
    }
}
