/*
 * Fills the header card of the "mine" screen (avatar, name or mobile, member role, balance, card
 * points) and sends its taps to other screens. setData picks between setUserInfo for a user bean
 * and noUserInfo for null. setUserInfo then calls getBanance, which fills the card-points text
 * later through a LiveData. handleSellConfig is a separate entry point that shows either the
 * group-entry image or the promoter container. Click listeners are attached once in the
 * constructor and open routes through RouterUtils, most behind a repeat-click check and
 * LoignSuccessUtils.tryLoginAndDoAction; the promoter click also reads the bean stored by setData.
 */
package com.prisalin.biz_launcher.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.umeng.biz_res_com.BaseItemHolder;
import com.umeng.biz_res_com.UserUtils;
import com.umeng.biz_res_com.YdRouterUtils;
import com.umeng.biz_res_com.bean.UserInfoExRes;
import com.umeng.biz_res_com.bean.commonservice.response.SellConfig;
import com.umeng.biz_res_com.bean.commonservice.response.SellConfigManager;
import com.prisalin.biz_launcher.R;
import com.prisalin.commonsdk.constant.SpContants;
import com.prisalin.commonsdk.entitiy.MessageModel;
import com.prisalin.commonsdk.net.IpController;
import com.prisalin.commonsdk.utils.LoignSuccessUtils;
import com.prisalin.commonsdk.utils.PushUtils;
import com.prisalin.commonsdk.utils.SPController;
import com.prisalin.commonsdk.utils.StringUtils;
import com.prisalin.commonsdk.utils.UtilsLog;
import com.prisalin.commonsdk.utils.YdUtils;
import com.prisalin.commonservice.route.RouterUtils;

public class MineTitleHolder extends BaseItemHolder {

    ImageView img_user_photo;
    ImageView iv_to_make_money, iv_crown;
    private final ImageView iv_enter_weixin_group;
    ImageView iv_setting;
    TextView tv_user_name;
    TextView tv_user_mobile;
    TextView tv_user_unlogin;
    ConstraintLayout cl_user_member;
    ImageView img_money_bg;
    TextView cl_user_member_name;
    TextView tv_user_shopping_card_balance;
    TextView tv_user_shopping_card_balance_promt;
    TextView tv_user_balance;
    TextView tv_user_balance_promt;
    private final View cl_tuiguanyuan_container;
    //会员背景
    ImageView img_user_member_level;
    ImageView img_user_member_info;
    TextView img_user_member_level_name;
    TextView tv_user_member_info;
    SellConfig sellConfig;
    /**
     * Last value passed to setData, or null when logged out; the promoter-container click reads
     * its role type, so it is only current after setData has run.
     */
    private UserInfoExRes.UserInfoExResBean bean;

    public MineTitleHolder(View itemView, Context context) {
        super(itemView, context);
        img_user_photo = itemView.findViewById(R.id.img_user_photo);
        iv_to_make_money = itemView.findViewById(R.id.iv_to_make_money);
        iv_crown = itemView.findViewById(R.id.iv_crown);
        iv_enter_weixin_group = itemView.findViewById(R.id.iv_enter_weixin_group);
        iv_setting = itemView.findViewById(R.id.iv_setting);
        tv_user_name = itemView.findViewById(R.id.tv_user_name);
        tv_user_mobile = itemView.findViewById(R.id.tv_user_mobile);
        tv_user_unlogin = itemView.findViewById(R.id.tv_user_unlogin);
        cl_user_member = itemView.findViewById(R.id.cl_user_member);
        img_money_bg = itemView.findViewById(R.id.img_money_bg);
        cl_user_member_name = itemView.findViewById(R.id.cl_user_member_name);
        tv_user_shopping_card_balance = itemView.findViewById(R.id.tv_user_shopping_card_balance);
        tv_user_shopping_card_balance_promt = itemView.findViewById(R.id.tv_user_shopping_card_balance_promt);
        tv_user_balance = itemView.findViewById(R.id.tv_user_balance);
        tv_user_balance_promt = itemView.findViewById(R.id.tv_user_balance_promt);
        img_user_member_level = itemView.findViewById(R.id.img_user_member_level);
        img_user_member_info = itemView.findViewById(R.id.img_user_member_info);
        img_user_member_level_name = itemView.findViewById(R.id.img_user_member_level_name);
        tv_user_member_info = itemView.findViewById(R.id.tv_user_member_info);
        cl_tuiguanyuan_container = itemView.findViewById(R.id.cl_tuiguanyuan_container);
        // Must run after every findViewById above, because initListener dereferences those views
        // immediately.
        initListener();
    }

    private void initListener() {
        iv_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early on a repeated tap so the settings route is not opened twice.
                if (YdUtils.isMulitClick()) {
                    return;
                }
                LoignSuccessUtils.tryLoginAndDoAction(() -> RouterUtils.startActivity("/mine/mine_setting"));
            }
        });
        iv_to_make_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoBuyCard();
            }
        });
        iv_enter_weixin_group.setOnClickListener(v -> enterGroup());

        img_user_photo.setOnClickListener(v -> toPersonInfoActivity());
        tv_user_name.setOnClickListener(v -> toPersonInfoActivity());
        tv_user_mobile.setOnClickListener(v -> toPersonInfoActivity());

        //去查看余额
        tv_user_balance.setOnClickListener(v -> {
            // Debounce keyed on the view's tag, unlike the argument-free isMulitClick used by the
            // other listeners.
            if (YdUtils.isUpMulitClick(v.getTag())) {
                return;
            }
            gotoAccount();
        });
        // 去查看余额
        tv_user_balance_promt.setOnClickListener(v -> {
            if (YdUtils.isUpMulitClick(v.getTag())) {
                return;
            }
            gotoAccount();
        });
        //去领卡转赚
        tv_user_shopping_card_balance.setOnClickListener(v -> gotoBuyCard());
        //去领卡转赚
        tv_user_shopping_card_balance_promt.setOnClickListener(v -> gotoBuyCard());
        //推广会员
        cl_tuiguanyuan_container.setOnClickListener(v -> {
            UtilsLog.e("点击开通会员");
            // A non-zero role type switches the level card to the promoter look and pushes
            // HOME_CHANGE_POSITION with 2 instead of opening a page. Otherwise login is judged by
            // a non-empty APP_USER_INFO string, the same test isLogin uses, and the tap opens the
            // promoter-card page or the login page.
            if (bean != null && bean.getRoleType() != 0) {
                img_user_member_level.setImageResource(R.drawable.launcher_mine_member_level_tg);
                img_user_member_level_name.setText("推广员");
                tv_user_member_info.setText("粉丝越多，收益越多");
                PushUtils.pushMessage(new MessageModel(MessageModel.HOME_CHANGE_POSITION, 2));
            } else {
                String user_info = SPController.getInstance().getValue(SpContants.id.APP_USER_INFO, "");
                //是登录
                if (!TextUtils.isEmpty(user_info)) {
                    RouterUtils.startActivity("/mine/mine_promot_card_activity");
                } else {//去登录页面
                    RouterUtils.startActivity("/login/login_activity");
                }
            }
        });
        //点击登录
        tv_user_unlogin.setOnClickListener(v -> {
            // A tap while stored user info exists does nothing.
            if (!isLogin()) {
                RouterUtils.startActivity("/login/login_activity");
            }
        });
    }

    /**
     * 跳转到个人信息界面
     */
    private void toPersonInfoActivity() {
        if (YdUtils.isMulitClick()) {
            return;
        }
        // A logged-out user goes straight to the login page; otherwise the profile route still
        // runs through tryLoginAndDoAction.
        if (UserUtils.notLogin()) {
            RouterUtils.startActivity("/login/login_activity");
        } else {
            LoignSuccessUtils.tryLoginAndDoAction(() -> RouterUtils.startActivity("/mine/mine_person_info_activity"));
        }
    }

    private void gotoAccount() {
        LoignSuccessUtils.tryLoginAndDoAction(() -> RouterUtils.startActivity("/mine/mine_account_balance_activity"));
    }

    /**
     * 领卡赚钱
     */
    private void gotoBuyCard() {
        if (YdUtils.isMulitClick()) {
            return;
        }
        LoignSuccessUtils.tryLoginAndDoAction(() -> RouterUtils.startActivity("/mine/mine_activity_integrate_activity"));
    }

    /**
     * 是否登录
     */
    private boolean isLogin() {
        boolean result = false;
        // Login is inferred only from a non-empty APP_USER_INFO value; the "" default makes a
        // missing key read as logged out.
        String user_info = SPController.getInstance().getValue(SpContants.id.APP_USER_INFO, "");
        //是登录
        if (!TextUtils.isEmpty(user_info)) {
            result = true;
        }
        return result;
    }

    @Override
    public void setData(Object bean) {
        // A non-null argument of another type throws ClassCastException here; null selects the
        // logged-out layout.
        this.bean = (UserInfoExRes.UserInfoExResBean) bean;
        if (this.bean == null) {
            noUserInfo();
        } else {
            setUserInfo(this.bean);
        }
    }

    void setUserInfo(UserInfoExRes.UserInfoExResBean bean) {
        if (!StringUtils.isEmpty(bean.getPicUrl())) {
            Glide.with(context).load(bean.getPicUrl()).into(img_user_photo);
        } else {
            img_user_photo.setImageResource(R.drawable.biz_user_portrait_default);
        }
        tv_user_name.setVisibility(View.VISIBLE);
        tv_user_unlogin.setVisibility(View.GONE);
        String nickname = bean.getNickname();
        // The mobile line is visible only when the nickname is empty, but both texts are always
        // set.
        if (TextUtils.isEmpty(nickname)) {
            tv_user_mobile.setVisibility(View.VISIBLE);
        } else {
            tv_user_mobile.setVisibility(View.GONE);
        }
        tv_user_name.setText(nickname);
        tv_user_mobile.setText(bean.getMobile());
        cl_user_member.setVisibility(View.VISIBLE);
        // Role type 0 means regular member; any other value is treated as promoter. The same test
        // at the level card below keeps both areas in agreement.
        if (bean.getRoleType() == 0) {
            img_money_bg.setImageResource(R.drawable.launcher_mine_member_v);
            cl_user_member_name.setText("普通会员");
            iv_crown.setVisibility(View.GONE);
        } else {
            img_money_bg.setImageResource(R.drawable.launcher_mine_member_tg);
            cl_user_member_name.setText("推广员");
            iv_crown.setVisibility(View.VISIBLE);
        }
        // The shopping-card figure is not set here; getBanance fills it asynchronously.
        tv_user_balance.setText(YdUtils.m2YuanByDouble(bean.getBalance(), false) + "");
        getBanance();
        if (bean.getRoleType() == 0) {
            img_user_member_level.setImageResource(R.drawable.launcher_mine_member_level);
            img_user_member_level_name.setText("普通会员");
            tv_user_member_info.setText("开通推广员，赚取更多收益");
        } else {
            img_user_member_level.setImageResource(R.drawable.launcher_mine_member_level_tg);
            img_user_member_level_name.setText("推广员");
            tv_user_member_info.setText("粉丝越多，收益越多");
        }
    }

    void noUserInfo() {
        iv_crown.setVisibility(View.GONE);
        tv_user_name.setVisibility(View.GONE);
        tv_user_mobile.setVisibility(View.GONE);
        tv_user_unlogin.setVisibility(View.VISIBLE);
        cl_user_member.setVisibility(View.GONE);
        // Both figures are reset to "0" so that a previously bound user's numbers do not stay on
        // screen after logout.
        tv_user_balance.setText("0");
        tv_user_shopping_card_balance.setText("0");
        img_user_member_level.setImageResource(R.drawable.launcher_mine_member_level);
        img_user_member_level_name.setText("普通会员");
        tv_user_member_info.setText("开通推广员，赚取更多收益");
        img_user_photo.setImageResource(R.drawable.biz_user_portrait_default);
    }

    /**
     * 获取购卡积分
     */
    private void getBanance() {
        // Calls within the "getBanance" tag window skip the fetch and keep whatever value is
        // already shown.
        if (YdUtils.isMulitClickByTag("getBanance")) {
            return;
        }
        // A fresh LiveData is created on each fetch. The observer needs the context cast to
        // LifecycleOwner, so this holder must be built with a lifecycle-owning context or the cast
        // fails. A null result shows "0".
        MutableLiveData<Long> mutableLiveData = new MutableLiveData<>();
        UserUtils.getUserIntegral(mutableLiveData);
        mutableLiveData.observe((LifecycleOwner) context, aLong -> {
            if (aLong == null) {
                tv_user_shopping_card_balance.setText("0");
            } else {
                tv_user_shopping_card_balance.setText(aLong.toString());
            }
        });
    }

    /**
     * After this call exactly one of the group image and the promoter container is visible: a true
     * flag loads the configured guide picture and hides the promoter entry, and a false flag does
     * the reverse.
     */
    public void handleSellConfig(SellConfig bean) {
        this.sellConfig = bean;
        //判断是显示进群入口还是推广员入口
        boolean flag = SellConfigManager.handleSellConfig(bean);
        if (flag) {
            Glide.with(context).load(bean.getWeChatGroupGuidePicture()).into(iv_enter_weixin_group);
            iv_enter_weixin_group.setVisibility(View.VISIBLE);
            cl_tuiguanyuan_container.setVisibility(View.GONE);
        } else {
            iv_enter_weixin_group.setVisibility(View.GONE);
            cl_tuiguanyuan_container.setVisibility(View.VISIBLE);
        }
    }

    private void enterGroup() {
        if (YdUtils.isMulitClick()) {
            return;
        }
        // The page URL is the current H5 host from IpController plus a fixed path, opened in the
        // common web view with a fixed title.
        YdRouterUtils.toCommonWeb(IpController.getNewH5Ip() + "h5/html/groupGuide.html", "进群领福利");
    }


}
