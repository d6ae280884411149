/*
 * Static "return money rule" screen that shows its rule layout, with a close button that finishes
 * the activity; it loads no data.
 */
package com.umeng.biz_mine.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.umeng.biz_mine.R;
import com.prisalin.commonsdk.base.BaseActivity;

/**
 * 返现规则
 */
@Route(path = "/mine/return_money_activity")
public class ReturnMoneyRuleActivity extends BaseActivity {


    @Override
    public int getLayoutId() {
        setNeedSetStatusBarFlag(false, true);
        return R.layout.mine_activity_return_money_rule;
    }

    @Override
    public void initView() {
       findViewById(R.id.img_sell_title_close).setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    public void initData() {

    }
}
