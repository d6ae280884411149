/*
 * Shows the mine_activity_increase_balance layout without full-screen mode under the
 * /mine/mine_order_activity route, and adds no views, data or listeners.
 */
package com.umeng.biz_mine.activity;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.umeng.biz_mine.R;
import com.prisalin.commonsdk.base.BaseActivity;

@Route(path = "/mine/mine_order_activity")
public class IncreaseBalanceActivity extends BaseActivity {

    @NonNull
    @Override
    public int getLayoutId() {
        setNeedSetStatusBarFlag(false, false); //非全屏幕
        return R.layout.mine_activity_increase_balance;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }
}
