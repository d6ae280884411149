/*
 * Shows the not-logged-in order-list layout. initView constructs a PinduoduoOrderListFragment only
 * when orderType is 1 (Pinduoduo, per the field comment), then calls showOrHideFragment, whose
 * body is empty; initData does nothing.
 */
package com.prisalin.biz_order.fragment;

import androidx.annotation.NonNull;

import com.prisalin.biz_order.R;
import com.prisalin.commonsdk.base.BaseFragment;

public class NotLogInAndOrderListFragment extends BaseFragment {
    int orderType;// 1拼多多
    boolean notLogin;

    @NonNull
    @Override
    public int getLayoutId() {
        return R.layout.order_fragment_not_login_and_orderlist;
    }

    @Override
    public void initView() {
        if (orderType == 1) {
            new PinduoduoOrderListFragment();
        }
        showOrHideFragment();
    }

    private void showOrHideFragment() {

    }

    @Override
    public void initData() {


    }
}
