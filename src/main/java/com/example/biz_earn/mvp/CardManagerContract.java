/*
 * Declares the view, model and presenter interfaces for a card manager screen. Both the view and
 * the presenter take a CardBean.DataBean to show.
 */
package com.example.biz_earn.mvp;

import com.example.biz_earn.bean.CardBean;
import com.prisalin.commonsdk.mvp.IView;

public class CardManagerContract {


    public interface View extends IView {
        void updateUi(CardBean.DataBean dataBean);
    }

    public interface Model {
        void requestCardData(int platformType, int token);
    }

    public interface Preseter {
        void requestCardData(int current, int size);
        void updateUi(CardBean.DataBean data);
    }


}
