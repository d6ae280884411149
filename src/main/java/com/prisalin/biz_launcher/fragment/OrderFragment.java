/*
 * Hosts the order container fragment, which it looks up through the ARouter path
 * "/order/ordercontainer", as a child inside fl_fragment_container. It passes page selection and
 * resume events on to that child. initView resolves the child only once and adds it only when it
 * is not already added, so repeated calls do not stack copies.
 */
package com.prisalin.biz_launcher.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prisalin.biz_launcher.R;
import com.prisalin.biz_order.fragment.OrderContainerFragment;
import com.prisalin.commonsdk.mvp.BaseFragmentView;

public class OrderFragment extends BaseFragmentView<MakeMoneyFraPresenter, MakeMoneyFraContract.View> {
        /**
         * Holds the child resolved by ARouter; it stays null if navigation returns nothing.
         */
        private Fragment mFragment;
    @NonNull
    @Override
    public int getLayoutId() {
        return R.layout.launcher_fragment_order;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //需要在创建View的时候注册下
        ARouter.getInstance().inject(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initView() {
        // The lookup runs only while mFragment is null, so later initView calls reuse the same
        // instance.
        if (mFragment == null) {
            mFragment = (Fragment) ARouter.getInstance().build("/order/ordercontainer").navigation();

        }
        if (mFragment != null) {
            // The isAdded check keeps the same fragment from being added to the container twice.
            if (!mFragment.isAdded()) {
                getChildFragmentManager().beginTransaction().add(R.id.fl_fragment_container, mFragment).commit();
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public MakeMoneyFraContract.View getContract() {
        return null;
    }
    @Override
    protected void lazyLoadData() {

    }

    public void showOrderPage(int page){
        // If mFragment is null or not an OrderContainerFragment, the exception is caught and
        // printed, and no page switch happens.
        try {
            OrderContainerFragment fragment = (OrderContainerFragment) mFragment;
            fragment.setOrderPage(page);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // Resume is forwarded only once the child is attached, so it never arrives before the add
        // transaction.
        if (mFragment != null && mFragment.isAdded()) {
            OrderContainerFragment fragment = (OrderContainerFragment) mFragment;
            fragment.onFragmentResume();
        }

    }
}
