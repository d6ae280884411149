/*
 * Shows a static layout whose tv_tg_btn button starts the route /mine/mine_buy_card_activity
 * through RouterUtils, and loads no data of its own.
 */
package com.umeng.biz_mine.mvp;

import androidx.annotation.NonNull;

import com.umeng.biz_mine.R;
import com.prisalin.commonsdk.base.BaseFragment;
import com.prisalin.commonservice.route.RouterUtils;

public class TuigyFragment extends BaseFragment {


    @Override
    @NonNull
    public int getLayoutId() {
        return R.layout.mine_shopingcard_tg_fragment;
    }

    @Override
    public void initView() {

        mView.findViewById(R.id.tv_tg_btn).setOnClickListener(v ->{
                RouterUtils.startActivity("/mine/mine_buy_card_activity");
        });
    }

    @Override
    public void initData() {

    }
}
