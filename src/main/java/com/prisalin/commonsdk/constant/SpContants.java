/*
 * Gathers the SharedPreferences key names in one nested holder, so the code that stores a value
 * and the code that reads it back refer to the same string. Nothing here touches preferences; each
 * field only names an entry. Lookups match on the text alone, so constants with equal text share
 * one entry. Changing a literal leaves whatever was saved under the old text unreachable on
 * devices that already have it.
 */
package com.prisalin.commonsdk.constant;

/**
 * SharedPreferences 中使用的 key
 */

public class SpContants {

    /**
     * Static nested holder for every key in this file, reached as SpContants.id.NAME; the outer
     * class declares nothing else, so it serves only as a namespace.
     */
    public static class id {
        /**
         *  登陆时服务器返回的默认地址
         */
        public static final String USER_COMPANY = "user_company";
        /**
         *  服务端的APK版本
         */
        public   static final String SERVICE_APK_VERSION = "service_apk_version";
        /**
         * This key and several later ones omit final. They still hold their literal, but they are
         * not compile-time constants: callers read the field at runtime, any code can reassign it,
         * and they cannot serve as switch case labels.
         */
        public   static String KEY_IS_FIRST_LOGIN  = "is_first_login";
        /**
         * The intercept, city express, appoint delivery and NONETDOT flags here share topics with
         * the *_LASTTIME keys below, but each is its own entry; nothing in this class links a flag
         * to its time.
         */
        public   static String KEY_INTERCEPT_FLAG = "intercept_flag";
        public   static String KEY_CITY_EXPRESS_FLAG = "city_express_flag";
        public   static String KEY_APPOINT_DELIVERY_FLAG = "appoint_delivery_flag";
        public   static String KEY_NONETDOT_INTERCEPT_FLAG = "nonetdot_intercept_flag";
        /**
         * 收件全量更新
         */
        public static String KEY_FULL_UPDATE_LASTTIME = "key_full_update_lasttime";
        /**
         * 拦截
         */
        public static String KEY_INTERCEPT_LASTTIME = "intercept_lasttime";
        /**
         * 同城
         */
        public static String KEY_CITYEXPRESS_LASTTIME = "cityExpress_lasttime";
        /**
         * 快速揽件收件
         */
        public static String KEY_DOT_BARCODE_LASTTIME = "dot_barcode_lasttime";
        /**
         * 预约派件订单的内容List
         */
        public static String KEY_APPOINT_DELIVERY_TOTAL_CONTENT_LASTTIME = "appoint_delivery_total_content_lasttime";
        /**
         * 预约派件订单列表
         */
        public static String KEY_APPOINT_DELIVERY_LASTTIME = "appoint_delivery_lasttime";
        /**
         * 无网点拦截待处理
         */
        public static String KEY_NONETDOT_INTERCEPT_TOTAL_CONTENT_LASTTIME = "nonetdot_intercept_total_content_lasttime";
        /**
         * Differs from KEY_NONETDOT_INTERCEPT_TOTAL_CONTENT_LASTTIME only by lacking the
         * total_content part of its text, so the two times are stored and updated separately.
         */
        public static String KEY_NONETDOT_INTERCEPT_LASTTIME = "nonetdot_intercept_lasttime";
        /**
         * Final, unlike the neighbouring keys, and its text keeps the key_ prefix of the constant
         * name, as KEY_APPOINT_DELIVERY_UPDATE_FLAG does further down.
         */
        public static final String KEY_NONETDOT_INTERCEPT_UPDATE_FLAG = "key_nonetdot_intercept_update_flag";
         /**
         * 货到付款
         */
        public static String KEY_CODANDTOPAY_LASTTIME = "codandtopay_lasttime";
        /**
         * The stored text "uploadtime" does not follow the constant's name, so anything inspecting
         * preferences must look for the literal. Renaming the constant leaves stored data
         * reachable; editing the literal does not.
         */
        public static final String KEY_UPLOAD_SCHEDULE = "uploadtime"; //上传日志周期
        /**
         * 已揽收包裹
         */
        public static final String EXPRESSPIECE = "EXPRESSPIECE"; //已揽收包裹
        public static final String KEY_UPLOAD_POS_TIME = "key_upload_pos_time";  //上传POS日志周期
        public static final String KEY_OPENID = "key_openid"; //微信ID

        public static final String KEY_ALI_PAY_USER_ID = "key_ali_pay_user_id"; //支付宝UserID
        public static final String KEY_ALI_PAY_AUTH_CODE = "key_ali_pay_auth_code"; //支付宝授权码
        /**
         * Text is "hascheck", while DELETE_AFTER_UPLOAD on the next line uses
         * "delete_after_upload". Despite the similar names they are two separate entries, and a
         * value written through one is never seen through the other.
         */
        public static final String KEY_DELETE_AFTER_UPLOAD = "hascheck";  //重要：上传日志后是否删除
        public static final String DELETE_AFTER_UPLOAD = "delete_after_upload";
        public static final String KEY_DEVSN = "devsn"; //手机串号
        public static final String KEY_HAS_QUEST = "hasquest";
        public static final String KEY_AUTO_LOGIN = "autologin";
        public static final String KEY_UPLOAD = "key_upload"; //是否上传过短信
        /**
         * 是否上过权限校验
         */
        public static final String KEY_FACE = "FACE";
        /**
         * 未揽件 选中的  地区
         */
        public static final String KEY_AREA_CITY_NAME = "key_area_city_name";

        /**
         *  未揽件 选中的  公司
         */
        public static final String KEY_AREA_COMPANY_NAME = "key_area_company_name";

        /**
         * Name and text disagree: this key stores under "key_embrace_parts_list_request_time", and
         * the EXP variant below follows the same pattern. The stored entry is found by the text,
         * not by the constant name.
         */
        public static final String KEY_ORDER_LIST_REQUEST_TIME = "key_embrace_parts_list_request_time";
        public static final String KEY_EXP_ORDER_LIST_REQUEST_TIME = "key_exp_embrace_parts_list_request_time";
        /**
         * Close to KEY_EXP_ORDER_LIST_REQUEST_TIME above in name only: its text is
         * "exp_order_list_request_time", so it addresses a different entry.
         */
        public static final String EXP_ORDER_LIST_REQUEST_TIME = "exp_order_list_request_time";
        public static final String KEY_SIGN_FOR_LIST_REQUEST_TIME = "key_sign_for_list_request_time";
        public static final String KEY_FIRST_REFRESH_NOT_EMBRACE_PARTS_LIST = "key_first_refresh_not_embrace_parts_list";
        public static final String KEY_FIRST_REFRESH_NOT_SIGN_FOR_LIST = "key_first_refresh_not_sign_for_list";

        /**
         *  手势密码
         */
        public static final String GESTURE_PASSWORD = "gesture_password";
        public static final String EXP_MODIFIED_TIME = "exp_modified_time";
        public static final String GUOGUO_MODIFIED_TIME = "guoguo_modified_time";

        /**
         *  账号信息里面的searchID
         */
        public static final String KEY_NOTE_ACCOUNTID = "note_accountId";
        public static final String KEY_SPLIT_ORDER_MAILNOS = "key_split_order_mailnos";

        /**
         *  未完成定单页面里 未揽件
         */
        public static final String NOT_ORDER_NUM_COUNT = "not_order_num_count";
        /**
         *  未完成定单页面里 未签收
         */
        public static final String NOT_SIGN_NUM_COUNT = "not_sign_num_count";
        /**
         *  未完成定单页面里 签收新增加的存储
         */
        public static final String SIGN_INSURANCE_COUNT = "sign_insurance_count";
        /**
         *  未完成定单页面里 揽件新增加的存储
         */
        public static final String ORDER_INSURANCE_COUNT = "order_insurance_count";

        public static final String IS_GPS_TIME = "is_gps_time";

        /**
         *  最新一次PDA上报时间
         */
        public static final String UPDATE_TIME = "update_time";
        public static final String KEY_PAY_ACCOUNT = "pay_account";
        public static final String CURRENT_DATE = "current_date";
        public static final String KEY_GUOGUO_STATUS = "guoguostatus";
        /**
         *  last page in HomeActivity
         */
        public static final String LOGIN_IN_HOME = "login_in_home";
        public static final String LOGIN_INPUT_MOBILE = "login_input_mobile";
        public static final String ADVERTISING_TIME = "advertising_time";
        public static final String ADVERTISING_INFO = "advertising_info";
        /**
         * Has the same final, key_-prefixed update_flag form as
         * KEY_NONETDOT_INTERCEPT_UPDATE_FLAG. The two differ only in the topic word, so they are
         * independent entries.
         */
        public static final String KEY_APPOINT_DELIVERY_UPDATE_FLAG = "key_appoint_delivery_update_flag";


        /**
         * 是否首次启动锁屏
         */
        public static String FIRST_CLOCK = "UNFIRST_CLOCK";
        /**
         * FIRST_CLOCK above stores under the text "UNFIRST_CLOCK". Like this key and the next
         * three, it is non-final, and its stored entry is named by the text rather than by the
         * constant.
         */
        public static String LASTCLOCKTIME = "LASTCLOCKTIME";
        public static String NEW_CUSTOMER = "new_customer";
        public static String OLDSPACETIME = "OLDSPACETIME";
        public static String NEWSPACETIME = "NEWSPACETIME";
        public static  final String AMAP_CITY_NAME = "amap_city_name";
        public static  final String BAECODE_DATE = "barcode_date";
        public static  final String BALANCE_TOTAL_TAELS = "balance_total_taels";
        public static  final String BALANCE_TOTAL_HF = "balance_total_hf";

        /**
         * Login entries share the user_ prefix in their text, but the text does not always copy
         * the name: USER_PASSET is stored under "user_passst".
         */
        public static  final String USER_NAME = "user_name";
        public static  final String USER_PASS = "user_pass";
        public static  final String USER_PUBLICKEY = "user_publickey";
        public static  final String USER_PASSET = "user_passst";
        public static  final String USER_DEVST = "user_devst";
        public static  final String USER_DEV1 = "user_dev1";
        public static  final String USER_DEV2 = "user_dev2";
        public static  final String USER_EMPID = "user_empid";
        public static  final String USER_TOKEN = "user_token";
        public static  final String VCODE = "vcode";
        /**
         * 今日已领和累计领取保险显示页面开关
         */
        public static final String IS_SWITCH ="is_switch";
        public static final String BATCH_PROXY_SIGN = "batch_proxy_sign";

        /**
         * 手动设置的经纬度
         */
        public static final String MANUAL_LONGITUDE = "manual_longitude";
        /**
         * Longitude and latitude are two independent entries; nothing here ties them, so each is
         * saved and read on its own.
         */
        public static final String MANUAL_LATITUDE = "manual_latitude";

        public static final String UPDATING_NOW =     "updating_now";//是否正在更新程序
        /**
         * 用户登录成功的状态
         */
        public static final String IS_HAS_LOGIN =   "isHasLogin";


        /**
         * 收件派件列表
         */
        public static final String EXIST_CARD_NUM = "exist_card_num";
        public static final String GETUI_MYORDER_NUM = "getui_myorder_num";
        /**
         * 更新时间
         */
        public static final String CLIENT_UPDATE_TIME =    "client_update_time";
        /**
         * Its text "update_time" is the same as UPDATE_TIME above, so the two constants name one
         * stored entry: writing through either overwrites what the other returns. SIGN_UPDATE_TIME
         * and CONFIRM_SIGN_UPDATE_TIME below have distinct text.
         */
        public static final String RECEIVE_UPDATE_TIME =    "update_time";
        public static final String SIGN_UPDATE_TIME =    "sign_update_time";
        public static final String CONFIRM_SIGN_UPDATE_TIME =    "confirm_sign_update_time";
        /**
         *  邮政保险
         */
        public static final String LAST_DAY_SHOW_INSURANCE = "last_day_show_insurance";
        public static final String INSURANCE_STATUS = "insurance_status";
        public static final String INSURANCE_TIME = "insurance_time";

        // 拦截文件后台更新
        public static final String INTERCEPT_FULL_TIME = "intercept_full_time";
        /**
         * Pairs with INTERCEPT_FULL_TIME above as two separate stored times. Both differ in text
         * from KEY_INTERCEPT_LASTTIME and KEY_INTERCEPT_LASTTIME_NEW, so none of these four share
         * an entry.
         */
        public static final String INTERCEPT_INCREMENTAL_TIME = "intercept_incremental_time";
        // 是否饿了么批量处理日志（1：有 0：没有）
        public static final String IS_PICKUP_BATCH = "is_pickup_batch";
        //是否果果批量处理日志（1：有 0：没有）
        public static final String IS_GUOGUO_NOTICE = "is_guoguo_batch";
        public static final String IS_PROBLEM_BATCH = "is_problem_batch";
        /**
         * The constant name mixes case, but its text "is_send_batch" is all lower case; only the
         * text matters for lookup.
         */
        public static final String IS_Send_BATCH = "is_send_batch";
        public static final String EVENT_HANDLE = "event_handle";
        public static final String EVENT_SEND = "event_send";
        //果果头像编码流
        public static String HEAD_PIC_PATH = "head_pic_path";
        //显示国寿保险
        public static final String INSURE_STATUS = "insure_status";
        /**
         * 上一次版本号
         */
        public static String PREVIOUS_VERSION_CODE = "previous_version_code";
        /**
         * apk下载后保存的路径
         */
        public static final String APK_URL = "apk_url";

        /**
         * 证件类型
         */
        public static final String ID_CARD = "id_card";
        /**
         * 挂号信件初配条码规则
         */
        public static final String BARCODE_RULES ="barcode_rules";

        /**
         * 客户投诉次数
         */
        public static final String CLIENT_COMPLAINT = "client_complaint";
        /**
         * 保存上次上传点位和摆渡时的经纬度
         */
        public static final String SAVE_LAT_AND_LON_OF_AMAP = "save_lat_and_lon_of_amap";
        /**
         * 果果订单状态：待配送
         */
        public static final String GUOGUO_TO_DELIVERY_ORDER = "guoguo_to_delivery_order";
        /**
         * 果果订单状态：待收货
         */
        public static final String  GUOGUO_TO_TAKING_ORDER = "guoguo_to_taking_order";
        /**
         * 饿了么状态：待收货
         */
        public static final String YDP_TO_TAKING_ORDER = "ydp_to_taking_order";
        /**
         * 是否批量操作（快速揽件和我的收件界面是否已经点击揽件按钮）
         */
        public static final String IS_BATCH_SIGN = "is_batch_sign";
        /**
         * 是否禁止考核通知(果果)
         */
        public static final  String ZHIPAO_NOTIFY_NO_CLICK = "zhipao_notify_no_click";
        /**
         * 个人中心-服务器信息获取
         */
        public static final  String MY_CLIENT_GET_INFO = "my_client_info";
        /**
         * 选择切换服务器模式
         */
        public static final  String SELECTED_SERVER = "selected_server";
        /**
         * 需要安装新的App
         */
        public static final  String NEED_INSTALL_APK = "need_install_apk";
        /**
         * 安装包的大小
         */
        public static final  String DOWNLOAD_APP_SIZE = "download_app_size";
        /**
         * 将要下载的App的版本号
         */
        public static final  String DOWNLOAD_APP_VERSION ="download_app_version";
        /**
         * 签字校验（开关）
         */
        public static final  String IS_OPEN_Sign = "is_open_sign";
        /**
         * 禁止上传急易通日志的点击
         */
        public static final  String ONLINE_NOTIFY_NO_CLICK = "online_notify_no_click";
        /**
         * From here to the push tokens most keys are non-final again. USER_MOBILE, the
         * REAL_NAME_INFO_* keys and IS_UPLOAD_NAME_CARD_INFO are final. The mix does not change
         * the stored text, but only the final ones are compile-time constants.
         */
        public static String ORDERS_NUMBER = "orders_number";
        public static final String USER_MOBILE = "user_mobile";
        public static String USER_LOGIN_TOKEN = "user_login_data";
        public static String USER_LOGIN_MOBILE = "user_login_mobile";
        public static String isPrint = "isPrint";
        public static String isPhoto = "isPhoto";
        public static String isOpenPhoto = "isopenphoto";
        public static String APP_USER_INFO = "APP_USER_INFO"; // 用户信息
        public static String SEARCH_HISTORY_JSON = "SEARCH_HISTORY_JSON"; // 搜索历史
        public static String BUY_CARD_REM = "BUY_CARD_REM"; // 记住密码
        public static final String REAL_NAME_INFO_NAME = "real_name_info_name"; // 实名信息 - 名字
        public static final String REAL_NAME_INFO_ENCRYPT_ID_CARD = "real_name_info_encrypt_id_card"; // 实名信息 - 加密用户身份证ID(或护照号)
        public static final String REAL_NAME_INFO_ID_CARD_TYPE = "real_name_info_id_card_type"; // 实名信息 - 证件类型
        public static final String REAL_NAME_INFO_CODE = "real_name_info_code"; // 实名信息 - 实名验证返回的唯一标识Code
        public static final String REAL_NAME_INFO_CARD_FROM = "real_name_info_card_from"; // 0:扫描二维码 ,1:OCR扫描 ,2:NFC 非接触式射频识别,3:拍正面照片 ,4:拍反面照片 ,5:录入信息
        public static String AGREE_SERVICE_CONTRACT = "agree_service_contract"; // 点击我以阅读并同意《电子服务协议》
        public static final String IS_UPLOAD_NAME_CARD_INFO = "is_upload_name_card_info"; // 实名信息 - 名片信息是否上传完毕
        public static String COPY_ORDERS = "copy_Orders"; // CopyOrders  进入下一单给订单赋值
        public static String HUAWEI_PUSH_TOKEN = "huawei_push_token"; //华为推送ID
        public static String YM_PUSH_TOKEN = "ym_push_token"; //友盟推送ID


        /**
         * Text is APP_USER_INFO's text followed by "home_config", written out as a separate
         * literal. It is not built from APP_USER_INFO, so changing that constant does not change
         * this key, and the two entries are stored independently.
         */
        public static String HOME_CONFIG = "APP_USER_INFOhome_config";

        /**
         * 第三方app授权状态
         */
        public static String THIRD_APP_AUTHO = "third_app_autho";
        /**
         * Likewise spelled as USER_LOGIN_TOKEN's text "user_login_data" plus "fos". The shared
         * prefix is only textual, and the entry is separate from the one USER_LOGIN_TOKEN names.
         */
        public static String FOS = "user_login_datafos";

        public static final String IS_OPEN_CNTINUOUS_SCAN = "is_open_cntinuous_scan"; // 是否显示连续扫描按钮
        /**
         * 首次查询快件公司的数量
         */
        public static String FIRST_COMPANY_NUM = "first_company_num";
        public static final String IS_INIT_ENCYPTLIB = "is_init_encyptlib"; //是否初始化SM2加密库
        /**
         * 获取腾讯STS Token的时间戳
         */
        public static String GET_STS_TOKEN_TICK = "get_sts_token_tick"; //腾讯云-获取STS Token的时间戳，用来更新STS token
        /**
         * Differs from KEY_INTERCEPT_LASTTIME ("intercept_lasttime") by its _new suffix, so the
         * two intercept times live in separate entries.
         */
        public static  String KEY_INTERCEPT_LASTTIME_NEW = "intercept_lasttime_new";

        /**
         * These two final keys close the holder. Like every static final literal here, their text
         * is inlined into calling classes at compile time, so a changed literal only reaches
         * classes that are recompiled.
         */
        public static final String M7_SN = "m7_sn";
        public static final String M7_MODEL = "m7_model";
    }
}
