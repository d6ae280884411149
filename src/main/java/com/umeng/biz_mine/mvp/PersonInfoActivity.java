package com.umeng.biz_mine.mvp;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.umeng.biz_mine.R;
import com.umeng.biz_mine.mvp.presenter.PersonInfoPresenter;
import com.prisalin.commonsdk.mvp.BaseActivityView;
import com.prisalin.commonservice.route.RouterUrl;

/**
 * 个人信息. The contract asks the view for no callbacks and the model holds no requests, so the
 * page shows only its title bar.
 */
@Route(path = RouterUrl.MINE_PERSON_INFO_ACTIVITY)
public class PersonInfoActivity extends BaseActivityView<PersonInfoPresenter, PersonInfoContract.View> {

    PersonInfoContract.View mView = new PersonInfoContract.View() {
    };

    @Override
    public PersonInfoContract.View getContract() {
        return mView;
    }

    @NonNull
    @Override
    public int getLayoutId() {
        setNeedSetStatusBarFlag(false, true);
        return R.layout.mine_activity_person_info;
    }

    @Override
    public void initView() {
        findViewById(R.id.img_sell_title_close).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_bar_title)).setText("个人信息");
    }

    @Override
    public void initData() {
    }
}
