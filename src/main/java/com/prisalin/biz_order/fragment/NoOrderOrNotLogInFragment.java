/*
 * Shows an empty-orders screen whose texts depend on the "noOrder" argument. initView reads the
 * argument, finds the views and fills them through setView, and initListener attaches the button's
 * click. The button opens the login route only when noOrder is false; when it is true, the click
 * does nothing.
 */
package com.prisalin.biz_order.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.prisalin.biz_order.R;
import com.prisalin.commonsdk.base.BaseFragment;
import com.prisalin.commonservice.route.RouterUtils;

/**
 * 未登录 / 登录无订单 Fragment
 */
public class NoOrderOrNotLogInFragment extends BaseFragment {
    AppCompatButton bt_action;
    boolean noOrder;
    TextView tv_no_order;
    TextView tv_description;

    @NonNull
    @Override
    public int getLayoutId() {
        return R.layout.order_fragment_not_login_in;
    }

    @Override
    public void initView() {
        // getArguments() must be non-null or this throws; a missing key counts as true.
        noOrder = getArguments().getBoolean("noOrder", true);

        tv_no_order = mView.findViewById(R.id.tv_no_order);
        tv_description = mView.findViewById(R.id.tv_description);
        bt_action = mView.findViewById(R.id.bt_action);
        setView();

    }

    @Override
    protected void initListener() {
        super.initListener();
        bt_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!noOrder) {
                    RouterUtils.startActivity("/login/login_activity");
                }
            }
        });
    }

    @Override
    public void initData() {
    }

    /**
     * The headline is the same in both branches; only the description and button label change.
     */
    private void setView() {
        if (noOrder) {
            tv_no_order.setText("您还没有订单哦");
            tv_description.setText("快去购买/分享赚钱啦");
            bt_action.setText("去购物/分享");
        } else {
            tv_no_order.setText("您还没有订单哦");
            tv_description.setText("请登录后查看订单");
            bt_action.setText("立即登录");
        }
    }
}
