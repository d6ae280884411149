/*
 * Declares the address screen's MVP roles; Presenter extends both Model and View so it passes
 * fetch requests one way and results back the other.
 */
package com.umeng.biz_mine.activity;

import com.umeng.biz_res_com.bean.UserAddressExRes.UserAddressExResBean;
import com.prisalin.commonsdk.mvp.IView;

import java.util.List;

public interface MineAddressContract {
    interface Model {
        void getAddress();
    }

    interface Presenter extends Model, View {
    }

    public interface View extends IView {
        void setAddress(List<UserAddressExResBean> userAddressExResBean);
    }
}
