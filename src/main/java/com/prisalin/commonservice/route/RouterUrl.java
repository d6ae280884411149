/*
 * Shared table of ARouter route paths used across modules, plus the extra flag read by
 * LoginInterceptor. Each string is passed to ARouter's build, so it must equal the path the target
 * class registers, character for character, including case. ARouter takes the first path segment
 * as the route group, and that segment does not always match the heading a constant sits under.
 * Interface fields are implicitly public static final compile-time constants.
 */
package com.prisalin.commonservice.route;

public interface RouterUrl {
//app
    String APP_MAIN_ACTIVITY = "/app/app_main_activity";

    //login
    String THIRD_ACTIVITY_MEITUANTAKEOUT = "/launcher/meituantakeout";//美团外卖
    String LOGIN_SMS_CODE_VERIFY_ACTIVITY = "/login/sms_code_verify_activity";//验证码
    String GET_SMC_CODE_ACTIVITY = "/login/get_smc_code_activity";//图片验证码
    String SET_PWD_ACTIVITY = "/login/set_pwd_activity";//设置密码
    String SET_PWD_ENTRACE_ACTIVITY =  "/login/set_pwd_entrace_activity";//忘记密码/设置密码
    String PWD_COUNT_LOGIN_ACTIVITY = "/login/pwd_count_login_activity";//密码登录
    /**
     * LoginInterceptor opens this path when a route flagged NEED_LOGIN is reached with no stored
     * token.
     */
    String LOGIN_ACTIVITY = "/login/login_activity"; //登录
    /**
     * Separate route from GET_SMC_CODE_ACTIVITY even though both comments describe an image code
     * page.
     */
    String LOGIN_IMAGE_VERIFY_ACTIVITY = "/login/imageverifyactivity"; //图形验证码
    String WEI_XIN__ACTIVITY = "/login/wei_xin_bindlogin_activity";//微信登录绑定
    String NEED_SMC_CODE_ACTIVITY = "/login/need_smc_code_activity";//是否需要短信验证码
    String LOGIN_ENTRANCE_ACTIVITY = "/login/login_entrance_activity";//登录入口
    String VERIFICATION_CODE_ACTIVITY = "/login/verification_code_activity";// 验证码登录
    //search
    String SEARCH_SEARCH_ACTIVITY = "/searchlist/search_activity"; //搜索
    /**
     * Search routes live in the searchlist group, not a group named search.
     */
    String SEARCH_SEARCH_LIST_MIDDLE_ACTIVITY = "/searchlist/middle_activity";//每日上新搜索结果
    String SEARCH_SEARCH_LIST_ACTIVITY = "/searchlist/searchlist_activity";
    //mine
    String MINE_PERSON_INFO_ACTIVITY = "/mine/mine_person_info_activity";  //个人信息
    String MINE_MSG_CENTER_ACTIVITY = "/mine/mine_msg_center_activity";  //消息中心
    String MINE_WITHDRAW_ACTIVITY = "/mine/mine_withdraw_activity";  //提现
    String MINE_COUNT_SAFE = "/mine/mine_count_safe"; //账户安全
    String MINE_MSG_CENTER_OTHER_ACTIVITY = "/mine/mine_msg_center_other_activity";  //消息中心分类信息
    String MINE_MSG_CENTER_SYSTEM_ACTIVITY = "/mine/mine_msg_center_system_activity";  //消息中心系统
    String MINE_WRITE_BANK_CARD_ACTIVITY = "/mine/mine_write_bank_card_activity";  //填写银行卡
    String MINE_SETTING = "/mine/mine_setting";  //设置
    String MINE_BANK_CARD_MANAGER_ACTIVITY = "/mine/mine_bank_card_manager_activity";  //银行卡管理
    String MINE_ADDRESS_ACTIVITY = "/mine/mine_address_activity";  //地址管理
    /**
     * The value appends limit after activity, so it cannot be built from the constant name; copy
     * the string exactly.
     */
    String MINE_WITHDRAW_LIMIT_ACTIVITY = "/mine/mine_withdraw_activity_limit";  //限制提现
    String MINE_INTEGRAL_DETAIL_ACTIVITY = "/mine/mine_integral_detail_activity";  //我的国猪
    /**
     * Listed among mine routes but registered in the goods group.
     */
    String GOODS_PIN_DUODUO_TIPS = "/goods/pin_duoduo_tips";  //开团成功页面
    //launcher
    String NOCUSTOMER = "/launcher/nocustomer";//无客户对象
    /**
     * Fragment route; obtain it with RouterUtils.getFragment rather than starting it as an
     * activity.
     */
    String SELF_SELECTION_TAB_FRAGMENT = "/launcher/self_selection_tab_fragment";//选品中心tab fragment  每日优选隐藏该模块
    String THIRD_ACTIVITY_TAKEOUT = "/launcher/takeout"; //外卖
    String THIRD_ACTIVITY_XIECHEN = "/launcher/xiechen"; //携程旅行
    String LAUNCHER_FLEETIN_ACTIVITY = "/launcher/launcher_fleetin_activity";//领取入仓费
    String LAUNCHER_FLEETIN_DETAIL_ACTIVITY = "/launcher/launcher_fleetin_detail_activity";//领取入仓费详情
    String SELECT_GOODS_LIST_ACTIVITY = "/launcher/select_goods_list_activity";//选品中心商品列表
    String LAUNCHER_MAIN_ACTIVITY = "/launcher/launcher_main_activity";//发布者主页
    String USER_FEEDBACK_ACTIVITY = "/launcher/userfeedbackactivity";//发布者满意度页面
    String SELF_SELECTION_FRAGMENT = "/launcher/self_selection_fragment";//选品中心fragment 每日上新隐藏该模块
    //pin
    String PIN_TODAY_FADDISH_ACTIVITY = "/pin/launcher_today_faddish_activity";//今日爆款详情
    String PIN_MAIN_ACTIVITY = "/pin/pin_main_activity";
    String Sell_Well_ACTIVITY = "/pin/sellwell_activity";//热销
    //good(已下沉)
    String GOOD_REPUTATION_ACTIVITY = "/good/good_reputation_activity"; //爱淘宝回源 / 拉新优惠价带文案回源
    /**
     * The good group used by this block is distinct from the goods group used by GOODS_DETAIL and
     * similar routes.
     */
    String GOOD_DETAIL_ACTIVITY = "/good/good_detail_activity";//视频商品信息页
    String COMMON_H5_ACTIVITY = "/good/common_h5_activity"; //普通H5商品信息页
    String EXPRESS_DISCOUNT_ACTIVITY = "/good/express_discount_activity";//每日上新视频商品公用详情页
    String COMMON_ACTIVITY = "/good/common_activity";//每日上新链接商品公用详情页
    String TAO_BAO_ACTIVITY = "/good/taobao_activity";//视频直接回源淘宝
    //purcard
    String MAKE_MONEY_CARDMANAGER_ACTIVITY = "/earn/shopingcardmanager_activity";  //购物卡管理
    /**
     * These make-money routes are in the earn group, despite the purcard heading.
     */
    String MAKE_MONEY_INCOME_ACTIVITY = "/earn/income_activity"; //我的收益
    String MAKE_MONEY_INCOME_DETAIL_ACTIVITY = "/earn/income_detail_activity";//我的收益详情
    String MAKE_MONEY_MYFANS_ACTIVITY = "/earn/myfans_activity";//我的粉丝
    String MAKE_MONEY_PROMOTER_GET_FUNS_ACTIVITY = "/earn/promotergetfuns_activity";

    //order(已下沉)
    String ORDER_CONTAINER_ACTIVITY = "/order/container_activity";
    String ORDER_SHOPPING_CARD_DETAIL = "/order/shoppingcardorderdtail";//购物卡订单详情
    /**
     * The path contains uppercase letters, and ARouter matches paths as exact strings, so case
     * must be kept.
     */
    String ORDER_GOOD_REPUTATION_RETRUN_CASH = "/order/GoodReputationRetrunCash";//            回源文案 1,2订单详情
    //mine
    String MINE_TAO_LI_JIN_ACTIVITY = "/mine/mine_tao_li_jin_activity";//我的淘礼金  每日优选不显示
    /**
     * Under the mine heading but registered in the common group.
     */
    String MINE_CONTACT_CUSTOMER_SERVICE = "/common/contact_customerPservice";  //联系我们
    String MINE_PROMOT_CARD_ACTIVITY = "/mine/mine_promot_card_activity"; //升级购物卡
    String MINE_ACCOUNT_BALANCE_ACTIVITY = "/mine/mine_account_balance_activity";  //账户余额
    String MINE_SHOPPING_CARD_BALANCE_ACTIVITY = "/mine/mine_shopping_card_balance_activity";  //消费卡余额
    String MINE_ACTIVITY_INCREASE_INTEGRATE_ACTIVITY = "/mine/mine_activity_integrate_activity";  //活动加币
    String MINE_ACTIVITY_INCREASE_BALANCE_ACTIVITY = "/mine/mine_activity_balance_activity";  //活动加币(不可提现)
    String MINE_BUY_CARD_RESULT_ACTIVITY = "/mine/mine_buy_card_result_activity";  //购买结果
    String MINE_ADD_ADDRESS_ACTIVITY = "/mine/mine_add_address_activity";  //添加地址
    String MINE_BUY_CARD_ACTIVITY = "/mine/mine_buy_card_activity";  //购买购物卡
    String MINE_ORDER_ACTIVITY = "/mine/mine_order_activity";  //我的订单
    String MINE_TUTOR_WEIXI_GROUP = "/mine/tutor_weixi_group";  //助教微信群
    /**
     * Uses the mine group even though the name carries the MAKE_MONEY prefix.
     */
    String MAKE_MONEY_RETURN_MONEY_ACTIVITY = "/mine/return_money_activity";  //我要返现
    /**
     * Goods group, not mine.
     */
    String FREE_ORDER_GOODS_DETAIL = "/goods/freeordergoodsdetail";//免单商品详情页
    String MINE_FREE_OF_CHARGE_RULE_ACTIVITY = "/mine/free_of_charge_rule_activity";//免单规则
    /**
     * Routed target for a dialog rather than an activity page.
     */
    String SHARE_FREE_OF_CHARGE_DIALOG = "/mine/share_free_of_charge_dialog";//免单商品分享dialog
    String MINE_FREE_ORDER_ACTIVITY = "/mine/mine_free_order_activity";  //免单订单
    String MINE_INTVITE_FREE_ORDER_ACTIVITY = "/mine/mine_invite_free_order_activity";  //邀请有礼免单
    String MINE_SHARE = "/common/app_shares";//分享
    String FREE_OF_CHARGE_GOODS_LIST_FRAGMENT = "/mine/free_of_charge_goods_list_fragment";// 获取免单商品列表页面
    /**
     * Mixed-case path, matched exactly like every other route.
     */
    String SHARE_FREE_OF_CHARGE_ACTIVITY = "/mine/ShareFreeOfChargeActivity";//分享免单商品
    String GOODS_DETAIL = "/goods/goodsdetail";//商品详情



    //common
    /**
     * 拦截器
     */
    int NEED_LOGIN = 456;//需要登录

}
