/*
 * Route table mapping features to endpoint path strings held in non-final public static fields, so
 * any code can reassign them at runtime. Most paths are relative; the lines reading
 * IpController.getNewH5Ip build full addresses once, when the class initializes. Leading slashes
 * vary between entries, so the same base joins differently with each form.
 */
package com.prisalin.commonsdk.net;

/**
 * @description: 新接口路由表
 */
public class UrlConstant {
    /**
     * The login and SMS code paths here have no leading slash, unlike the /userCenter login paths
     * further down.
     */
    public static String NORMAL_LOGIN = "login/login";
    public static String NORMAL_LOGIN_HAVEMOBILE = "login/haveMobile";
    public static String GET_REGISTERSMSCODE = "smsCode/getRegisterSmsCode";
    public static String GET_LOGINSMSCODE = "smsCode/getLoginSmsCode";
    public static String REGISTER = "login/register";

    //图形验证码
    public static String VERIFY_GETCODE = "verify/getCode";
    public static String VERIFY_VERIFYCODE = "verify/verifyCode";

    //微信
    public static String HAS_WEI_XIN_BING_PHONE = "/userCenter/wxAppLogin";
    /**
     * Like the line above, starts with a slash and sits under /userCenter.
     */
    public static String WEI_XIN_BING_PHONE = "/userCenter/wxAuthorMobileRegister";
    public static String WEI_XIN_BING_OTHER_PHONE = "/userCenter/wxBindingMobileVerify";
    /**
     * Holds the same path as GET_SMS_CODE below; the two fields change independently.
     */
    public static String WEI_XIN_BING_SMS_CODE = "/userCenter/sendMsg";

    //登录
    public static String LOGIN_BY_PWD = "/userCenter/login";
    public static String CHANGE_PASS_WORD = "/userCenter/changePassWord";
    /**
     * Unlike its neighbors, lives under /user rather than /userCenter, as does CHANGE_PHONE.
     */
    public static String UPDATE_PASS_WORD = "/user/resetPassWord";
    public static String CHANGE_PHONE = "/user/mobile/update";
    public static String GET_SMS_CODE = "/userCenter/sendMsg";
    public static String LOGIN_BY_SMS_CODE = "/userCenter/sms/login";
    public static String LOGIN_VERIFY_CODE = "/userCenter/verifyCode";

    /**
     * The image code pair here uses /userCenter, while VERIFY_GETCODE and VERIFY_VERIFYCODE above
     * form a separate verify route without a slash.
     */
    public static String LOGIN_GET_IMAGE_CODE = "/userCenter/getImageCode";
    public static String LOGIN_VERIFY_IMAGE_CODE = "/userCenter/verifyImageCode";

    //版本
    public static String VERSION_CHECK = "/app/version/remind";

    //首页
    public static String HOME_ADVERTISE = "front/bestbuy/admin/decorate/select/advertise";
    /**
     * No leading slash, while HOME_AD_CONFIG two lines below has one.
     */
    public static String HOME_GET_USERDETAIL = "user/getUserDetail";
    public static String HOME_CONFIG = "front/bestbuy/client/config";
    public static String HOME_AD_CONFIG = "/homepage/get";


    /**
     * HOME_HOT_GOOD_TITLES begins with a slash, while HOME_HOT_GOODS, under the same home/tab
     * prefix, does not.
     */
    public static String HOME_HOT_GOOD_TITLES = "/home/tab";
    public static String HOME_HOT_GOODS = "home/tab/goods";
    public static String HOME_HOT_GOOD = "front/bestbuy/client/explosionSale";
    /**
     * Copied from HOME_HOT_GOOD when the class initializes, and EXPLOSION_SALE from this one, so
     * all three start equal; since none is final, reassigning HOME_HOT_GOOD later leaves these two
     * unchanged.
     */
    public static String ONE_POINT_NINE_MAILINGFREE = HOME_HOT_GOOD;
    public static String EXPLOSION_SALE = ONE_POINT_NINE_MAILINGFREE;
    public static String CHANNEL_TITLE = "front/bestbuy/client/channel/tittle";
    public static String CHANNEL_GOOGD_LIST = "front/bestbuy/client/list";

    //通淘宝优惠券
    //绑定taobao authorization
    public static String TB_BIND_SID = "taobao/sid/bind";
    //绑定taobao RelationId
    public static String TB_BIND_COUPON = "taobao/coupon/bind";
    //获取缓存数据
    public static String TB_SHARE_CACHE = "taobao/share/cache";
    //绑定高佣转链用的
    public static String GET_TAOBAO_AUTHORIZEURL = "taobao/url/authorize";
    //反馈接口
    public static String USER_FEED_BACK = "feedback";

    //我的相关接口
    //猜你喜欢 直接用以下这个列表
    public static String MINE_MAY_LOVEGOODS = HOME_HOT_GOOD;
    //卡券统计接口
    public static String USER_CARD_QUOTA = "shoppingCard/userCardQuota";
    //购物卡列表
    public static String MINE_CARD_MANAGER = "shoppingCard/cardManager";
    //积分明细
    public static String MINE_INTEGRAL_DETAIL = "userPoint/logList";
    //收货地址接口
    public static String MINE_ADDRESS_LIST = "consignee/getListByUserId";

    //用户信息修改
    public static String MINE_CHANGE_USER_INFO = "/user/info/update";
    //删除地址
    public static String MINE_ADDRESS_DELETE = "consignee/delete";
    //新增地址
    public static String MINE_ADDRESS_ADD = "consignee/add";
    //编辑地址
    public static String MINE_ADDRESS_EDIT = "consignee/edit";


    //购物卡激活
    public static String MINE_CARD_ACTIVITY = "shoppingCard/cardActive";
    //资金收益
    public static String MINE_ACCOUNT_INCOME_LIST = "user/cash/income/list";
    //资金收益
    public static String MINE_ACCOUNT_INCOME_LISTNEW = "user/cash/income/listNew";
    //资金提现
    public static String MINE_ACCOUNT_WITHDRAW_LIST = "user/cash/withdraw/list";
    //提现表单验证
    public static String MINE_ACCOUNT_WITHDRAW_VALID = "user/cash/withdraw/valid";
    //获得用户银行卡信息
    public static String MINE_ACCOUNT_WITHDRAW_QUERYUSERBANKCARDINFO = "bankCard/queryUserBankCardInfo";
    //获取所有支持的银行
    public static String MINE_ACCOUNT_GETSUPPORTBANKINFO = "bankCard/getSupportBankInfo";
    //发送绑定银行卡短信验证码
    public static String MINE_ACCOUNT_SENDBINDBANKCARDMSG = "bankCard/sendBindBankCardMsg";
    //绑定银行卡
    public static String MINE_ACCOUNT_BINDBANKCARD = "bankCard/bindBankCard";
    //解绑银行卡
    public static String MINE_ACCOUNT_UNBINDBANKCARD = "bankCard/unBindBankCard";


    //提现
    public static String MINE_ACCOUNT_WITHDRAW_REQ = "user/cash/withdraw";
    //收益视图
    public static String MINE_ACCOUNT_CASH_VIEW = "user/cash/view";
    //计算购买卡的价格
    public static String MINE_BUY_CARD_PRICE = "gateway/bestbuy/makemoney/realCardSinglePrice";
    //创建购物卡订单
    public static String MINE_CREATE_BUY_CARD = "gateway/bestbuy/makemoney/saveShopCardOrder";
    /**
     * Under the gateway/bestbuy/makemoney prefix without a leading slash, while the card order pay
     * and detail routes further down start with one.
     */
    public static String MAKEMONEY_COLLECT = "gateway/bestbuy/makemoney/collect";
    //我的购物卡列表
    public static String SHOPING_CARD = "front/bestbuy/shopping/select/shopping/card";
    //粉丝列表
    public static String MY_FANS_LIST = "fans";
    /**
     * Adds a promoter segment to the MY_FANS_LIST path.
     */
    public static String MY_GUESS = "fans/promoter";

    //钱包收益明细
    public static String MAKE_MONEY_LISTINCOME = "gateway/bestbuy/makemoney/listIncome";


    //退出登陆
    public static String LOGIN_OUT = "login/logout";


    /*搜索相关接口*/
    //热词接口
    public static String HOT_KEY_WORD = "front/bestbuy/admin/decorate/select/keyword";
    //搜索interface
    public static String SEARCH_LIST = "front/bestbuy/client/search";
    /**
     * Starts with a slash, unlike the search routes beside it; ORDER_GET_SHOPPINGCAR_ORDER_LIST
     * below is likewise SHOPING_CARD's path with a slash added.
     */
    public static String SEARCH_LIST_BY_IDS = "/front/bestbuy/client/shareList";
    public static String SEARCH_LIST_RECOMMENT = "front/bestbuy/client/listTopGoods";
    //商品推广链接生成 打开详情分享等通用
    public static String GENGOODS_PROMOTIONURL = "front/bestbuy/client/genGoodsPromotionUrl";

    /**
     * 获取拼多多订单列表
     */
    public static String ORDER_GET_PINDUODUO_ORDER_LIST =  "/front/bestbuy/client/listOrderNew";
    /**
     * 获取携程订单列表
     */
    public static String ORDER_GET_XIECHENG_ORDER_LIST =  "/front/bestbuy/client/ctrip/orderList";
    /**
     * 获取购物券订单列表
     */
    public static String ORDER_GET_SHOPPINGCAR_ORDER_LIST =  "/front/bestbuy/shopping/select/shopping/card";
    /**
     * 购物券支付接口
     */
    public static String ORDER_SHOPPINGCAR_ORDER_PAY =  "/gateway/bestbuy/makemoney/payCardOrder";
    /**
     * 获取购物卡订单详情
     */
    public static String ORDER_SHOPPINGCAR_ORDER_DETIAL =  "/gateway/bestbuy/makemoney/shopCardOrderInfo";

    /**
     * 生成小程序二维码
     */
    public static String SHARE_SMALLPROGRAMCODE = IpController.getNewH5Ip()+"h5/productDetail/index.html?";
    /**
     * 分享商品详情
     */
    public static String SHARE_GOOD_DETAIL = IpController.getNewH5Ip()+"h5/productDetail/index.html?";

    /**
     * 获取服务协议
     */
    public static String SERVICE_AGREEMENT =  "h5/html/serviceAgreement.html";
    /**
     * 获取隐私协议
     */
    public static String PRIVACY_AGREEMENT =  "h5/html/privacyClause.html";
    /**
     * 获取绑卡协议
     */
    public static String BIND_BANK_CARD_AGREEMENT =  "h5/html/bindCard.html?";


    //油站列表
    public static String OIL_STATION_LIST = "oil/select/gasStationPageInfo";

    //统计价格
    public static String OIL_SELECT_OILPRICE = "oil/select/oilPrice";
    //支付地址
    public static String OIL_PAYURL = "oil/payUrl";
    //充值列表
    public static String OIL_ORDER_LIST = "oil/select/list";

    /**
     * The two oil appeal routes differ only in the middle segment, termination versus order.
     */
    public static String OIL_TERMINATION_APPEAL = "oil/termination/appeal";
    public static String OIL_ORDER_APPEAL = "oil/order/appeal";
    /**
     * No leading slash, whereas the other userCenter routes above start with one.
     */
    public static String ADDUSERACTION="userCenter/addUserAction";

    //提交设备信息
    public static String UM_REGISTER = "user/saveUserDeviceInfo";

    /**
     * Like SHARE_SMALLPROGRAMCODE and SHARE_GOOD_DETAIL, reads IpController.getNewH5Ip() when
     * UrlConstant first initializes, which also runs IpController's static initializer if it has
     * not yet run; since these strings are built once, a later address change reaches them only in
     * a new process. The two share strings above are equal and end with a question mark so a query
     * string can be appended.
     */
    public static String SAVE_MONEY =IpController.getNewH5Ip()+"h5/html/saveMoney.html";

}
