/*
 * Declares the fans screen's three layers: the view receives fans and promoter data, the presenter
 * takes page requests and has matching result callbacks, and the model fetches a page by number.
 */
package com.example.biz_earn.mvp;

import com.example.biz_earn.bean.FansBean;
import com.example.biz_earn.bean.PromoterBean;
import com.prisalin.commonsdk.mvp.IView;

public class MyFansContract {
    //首页显示层
    public interface View extends IView {
        //更新数据界面
        void updateUi(FansBean.DataBean data);
        void updatePromoterUi(PromoterBean.DataBean data);

    }

    //中间层
    public interface Preseter {
        void requestFansData(int pageNum);

        void updateUi(FansBean.DataBean data);
        void updatePromoterUi(PromoterBean.DataBean data);

    }

    //数据请求层
    public interface Model  {
        void requestFansData(int pageNum);

    }
}
