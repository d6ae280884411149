/*
 * Holds a header row with a shopping-card image, balance text and one action button, hidden from
 * the start by setting the item view GONE. The button's label picks the route: with a stored login
 * token, the label "去登录" clears the token and user info and opens login, while any other label
 * opens the promotion-card screen; with no token it opens login. getBanance observes a LiveData
 * filled by UserUtils and writes each value into shoping_car_balance before setBalance shows it;
 * noLoginUi sets the logged-out texts.
 */
package com.prisalin.biz_launcher.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.SizeUtils;
import com.umeng.biz_res_com.BaseItemHolder;
import com.umeng.biz_res_com.UserUtils;
import com.prisalin.biz_launcher.R;
import com.prisalin.commonsdk.constant.SpContants;
import com.prisalin.commonsdk.utils.SPController;
import com.prisalin.commonsdk.utils.StringUtils;
import com.prisalin.commonservice.route.RouterUtils;

import java.math.BigDecimal;

@Deprecated
public class HomeUserAdapterHolder extends BaseItemHolder {
    ImageView img_home_shopping_car;
    TextView tv_home_login;
    TextView tv_home_shopping_car_balance;
    TextView tv_home_shopping_car_balance_des;
    /**
     * Starts at -10101 and keeps that value until a balance arrives through getBanance.
     */
    long shoping_car_balance = -10101;
    public HomeUserAdapterHolder(View itemView, Context context) {
        super(itemView, context);
        // Hidden as soon as it is built, so the row takes no visible space whatever the data.
        itemView.setVisibility(View.GONE);
        img_home_shopping_car = itemView.findViewById(R.id.img_home_shopping_car);
        tv_home_shopping_car_balance = itemView.findViewById(R.id.tv_home_shopping_car_balance);
        tv_home_shopping_car_balance_des = itemView.findViewById(R.id.tv_home_shopping_car_balance_des);
        tv_home_login = itemView.findViewById(R.id.tv_home_login);
        tv_home_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String loginToken = SPController.getInstance().getValue(SpContants.id.USER_LOGIN_TOKEN, "");
                if (!StringUtils.isEmpty(loginToken)) {
                    // The label is compared after trimming, so this branch depends on the text
                    // noLoginUi sets; logging out here clears both the token and the cached user
                    // info before login opens.
                    if (tv_home_login.getText().toString().trim().equals("去登录")) {
                        SPController.getInstance().setValue(SpContants.id.USER_LOGIN_TOKEN, "");
                        SPController.getInstance().setValue(SpContants.id.APP_USER_INFO, "");
                        RouterUtils.startActivity("/login/login_activity");
                    }else {
                        RouterUtils.startActivity("/mine/mine_promot_card_activity");
                    }
                } else {
                    RouterUtils.startActivity("/login/login_activity");
                }
            }
        });
    }

    private void noLoginUi() {
        img_home_shopping_car.setImageResource(R.drawable.launcher_home_un_login);
        tv_home_shopping_car_balance.setText("登录即可获得购物卡额度");
        // Lifting the width cap and clearing the ellipsis lets the longer logged-out message show
        // in full, undoing what setBalance sets.
        tv_home_shopping_car_balance.setMaxEms(100);
        tv_home_shopping_car_balance.setEllipsize(null);
        tv_home_shopping_car_balance_des.setVisibility(View.GONE);
        tv_home_login.setText("去登录");
    }

    @Override
    public void setData(Object object) {
    }

    protected void setBalance() {
        img_home_shopping_car.setImageResource(R.drawable.launcher_home_discounts);
        tv_home_shopping_car_balance_des.setVisibility(View.VISIBLE);
        tv_home_shopping_car_balance_des.setText("购物卡余额：¥");
        // The balance is shown as the long's plain decimal text with no unit conversion, capped at
        // 60dp wide and cut with an ellipsis at the end.
        String m2YuanByDouble = "" + shoping_car_balance;
        new BigDecimal(m2YuanByDouble).intValue();
        tv_home_shopping_car_balance.setMaxWidth(SizeUtils.dp2px(60));
        tv_home_shopping_car_balance.setEllipsize(TextUtils.TruncateAt.END);
        tv_home_shopping_car_balance.setText(m2YuanByDouble);
        tv_home_login.setText("提升额度");
    }

    private void getBanance() {
        MutableLiveData<Long> liveData = new MutableLiveData<>();
        UserUtils.getUserIntegral(liveData);
        // The context must be a LifecycleOwner or the cast throws; a null value is shown as a
        // balance of 0.
        liveData.observe((LifecycleOwner) context, (aLong) -> {
            if (aLong == null) {
                shoping_car_balance = 0;
                setBalance();
            } else {
                shoping_car_balance = (long) aLong;
                setBalance();
            }
        });

    }
}
