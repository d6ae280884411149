/*
 * Wraps one SharedPreferences file, named after the app's package and opened in private mode,
 * behind a lazily created singleton with typed get and set methods. The nested id class holds the
 * key strings. init must run before any other call. Until then every getter returns null, 0 or
 * false and ignores its default, and every setter, removeValue and clear return false without
 * writing. Writes go through one shared Editor and are committed at once, and each write method
 * returns commit's result.
 */
package com.prisalin.commonsdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Description: 数据管理
 */

public class SPController {

    /**
     * Created on the first getInstance call and returned by every later one.
     */
    private static SPController instance;
    private SharedPreferences sp;
    /**
     * Obtained once in init and reused by every write. Each put or remove is followed by commit,
     * so no change is left pending in it between calls.
     */
    private SharedPreferences.Editor editor;
    /**
     * Guards every public accessor. It stays false until init has run once.
     */
    private boolean inited = false;

    /**
     * Private, so getInstance is the only way to get an SPController.
     */
    private SPController() {

    }

    public static SPController getInstance() {
        if (instance == null) {
            instance = new SPController();
        }
        return instance;
    }

    public void init(Context c) {
        // The file name is the context's package name. Calling init again reopens the same file
        // and replaces both sp and editor.
        sp = c.getSharedPreferences(c.getPackageName(),
                Context.MODE_PRIVATE);
        editor = sp.edit();
        inited = true;
    }

    public String getValue(String key, String defValue) {
        // Before init this returns null even when a non-null default is passed.
        if (!inited) return null;
        String tmpvaule = sp.getString(key, defValue);
        return tmpvaule;
    }

    public int getValueint(String key, int defValue) {
        // Before init the result is 0, not defValue. For example, getValueint("k", 5) returns 0
        // before init, and after init it returns 5 only if "k" is absent.
        if (!inited) return 0;
        int tmpvaule = sp.getInt(key, defValue);
        return tmpvaule;
    }

    public boolean getBooleanValue(String key, boolean defValue) {
        // Before init this is false whatever defValue is. After init, defValue is returned only
        // when the key is missing.
        if (!inited) return false;
        boolean boolValue = sp.getBoolean(key, defValue);
        return boolValue;
    }

    public long getLongValue(String key, long defValue) {
        // Same rule as the other getters: 0 before init, and defValue afterwards only for a
        // missing key.
        if (!inited) return 0;
        long longValue = sp.getLong(key, defValue);
        return longValue;
    }

    public boolean setValue(String key, String value) {
        if (!inited) return false;
        // A null or empty key is refused with false and nothing is stored.
        if (key != null && !"".equals(key)) {
            editor.putString(key, value);
            // commit writes to storage synchronously and returns whether that write succeeded.
            return editor.commit();
        }
        return false;
    }

    public boolean setValueint(String key, int value) {
        if (!inited) return false;
        // Same key rule as setValue. The int replaces any value stored under the key, whatever its
        // earlier type.
        if (key != null && !"".equals(key)) {
            editor.putInt(key, value);
            return editor.commit();
        }
        return false;
    }

    public boolean setBooleanValue(String key, boolean value) {
        if (!inited) return false;
        // Same key check and commit as the other setters.
        if (key != null && !"".equals(key)) {
            editor.putBoolean(key, value);
            return editor.commit();
        }
        return false;
    }

    public boolean setLongValue(String key, long value) {
        if (!inited) return false;
        // Same key check and commit as the other setters. A long written here must be read back
        // with getLongValue, because SharedPreferences keeps the stored type.
        if (key != null && !"".equals(key)) {
            editor.putLong(key, value);
            return editor.commit();
        }
        return false;
    }

    public boolean removeValue(String key) {
        if (!inited) return false;
        // A key that is absent also gives false. So false can mean not initialised, a null or
        // empty key, an absent key, or a failed commit.
        if (key != null && !"".equals(key) && sp.contains(key)) {
            editor.remove(key);
            return editor.commit();
        }
        return false;
    }


    public boolean clear() {
        if (!inited) return false;
        // Removes every entry in the file, including every key listed in id.
        editor.clear();
        return editor.commit();
    }

    /**
     * id为程序保存数据时使用的key
     */
    public static class id {

        /**
         * 用户登陆时是否需要先检查数据是否可以上传
         */
        public final static String KEY_DELETE_AFTER_UPLOAD = "hascheck";
        /**
         * The nested id class holds the key strings. KEY_DELETE_AFTER_UPLOAD is stored as
         * "hascheck" and DELETE_AFTER_UPLOAD as "delete_after_upload", so they are two separate
         * entries.
         */
        public final static String DELETE_AFTER_UPLOAD = "delete_after_upload";
        /**
         * 最后一次请求接运件数据的时间
         */
        public final static String KEY_ORDER_LIST_REQUEST_TIME = "key_embrace_parts_list_request_time";

        /**
         * 第一次请求接运件数据
         */
        public final static String KEY_FIRST_REFRESH_NOT_EMBRACE_PARTS_LIST = "key_first_refresh_not_embrace_parts_list";

        /**
         * 第一次请求签收件数据
         */
        public final static String KEY_FIRST_REFRESH_NOT_SIGN_FOR_LIST = "key_first_refresh_not_sign_for_list";

        /**
         * 请求待接运数据的时间
         */
        public final static String KEY_EXP_ORDER_LIST_REQUEST_TIME = "key_exp_embrace_parts_list_request_time";
        /**
         * Its string differs from that of KEY_EXP_ORDER_LIST_REQUEST_TIME above, so the two keys
         * hold separate values.
         */
        public final static String EXP_ORDER_LIST_REQUEST_TIME = "exp_order_list_request_time";

        /**
         * 最后一次请求签收件数据的时间
         */
        public final static String KEY_SIGN_FOR_LIST_REQUEST_TIME = "key_sign_for_list_request_time";
        /**
         * 是否需要分单
         */
        public final static String KEY_SPLIT_ORDER_MAILNOS = "key_split_order_mailnos";


        /**
         * 人脸识别数据
         */
        public final static String KEY_FACE = "FACE";
        /**
         * 未查询合库时本地保存的数据量
         */
        public final static String KEY_UPLOAD = "key_upload";
        /**
         * 未查询合库时增量更新的时间戳
         */
        public final static String KEY_UPLOAD_POS_TIME = "key_upload_pos_time";

        /*查询并矿更新表时判断是否需要查询以及更新表使用时间戳记录*/
        /**
         * 全表更新查询上一次的时间
         */
        public static String KEY_FULL_UPDATE_LASTTIME = "key_full_update_lasttime";
        /**
         * 增量拦截包查询的时间
         */
        public static String KEY_INTERCEPT_LASTTIME = "intercept_lasttime";

        /**
         * 增量同城件查询的时间
         */
        public static String KEY_CITYEXPRESS_LASTTIME = "cityExpress_lasttime";

        /**
         * 增量二维码包查询的时间
         */
        public static String KEY_DOT_BARCODE_LASTTIME = "dot_barcode_lasttime";

        /**
         * 预约总内容更新查询上一次的时间
         */
        public static String KEY_APPOINT_DELIVERY_TOTAL_CONTENT_LASTTIME = "appoint_delivery_total_content_lasttime";
        /**
         * 预约包查询的时间
         */
        public static String KEY_APPOINT_DELIVERY_LASTTIME = "appoint_delivery_lasttime";

        /**
         * 增量无运单拦截总内容更新
         */
        public static String KEY_NONETDOT_INTERCEPT_TOTAL_CONTENT_LASTTIME = "nonetdot_intercept_total_content_lasttime";

        /**
         * 无网点包查询的时间
         */
        public static String KEY_NONETDOT_INTERCEPT_LASTTIME = "nonetdot_intercept_lasttime";

        /**
         * 增量货到付款查询的时间
         */
        public static String KEY_CODANDTOPAY_LASTTIME = "codandtopay_lasttime";

        /**
         * 是否需要更新本地数据
         */
        public static String KEY_IS_FIRST_LOGIN = "is_first_login";
        /**
         * 拦截包需要更新
         */
        public static String KEY_INTERCEPT_FLAG = "intercept_flag";
        /**
         * 同城件 需要更新
         */
        public static String KEY_CITY_EXPRESS_FLAG = "city_express_flag";
        /**
         * 预约签收 需要更新
         */
        public static String KEY_APPOINT_DELIVERY_FLAG = "appoint_delivery_flag";


        /**
         * 增量无运单拦截件需要更新
         */
        public static String KEY_NONETDOT_INTERCEPT_FLAG = "nonetdot_intercept_flag";

        /**
         * 未查询合库时拦截表增量更新的时间戳
         */
        public static String KEY_INTERCEPT_LASTTIME_NEW = "intercept_lasttime_new";

        /**
         * 是否下载完成预约总表
         */
        public final static String KEY_APPOINT_DELIVERY_UPDATE_FLAG = "key_appoint_delivery_update_flag";

        /**
         * 下载完成缓存库先隐藏不清空
         */
        public final static String KEY_NONETDOT_INTERCEPT_UPDATE_FLAG = "key_nonetdot_intercept_update_flag";

        /**
         * An entry is identified by its stored string, not by the constant name. Renaming a
         * constant leaves saved data reachable, but changing its string leaves earlier values
         * under the old key.
         */
        public final static String APK_URL = "apk_url";
        public final static String DOWNLOAD_APP_SIZE = "download_app_size";
        public final static String DOWNLOAD_APP_VERSION = "download_app_version";

        /**
         * SharedPreferences keys are case-sensitive, so this upper-case "EXPRESSPIECE" and a
         * lower-case spelling would be different entries.
         */
        public final static String EXPRESSPIECE = "EXPRESSPIECE";
        /**
         * KEY_UPLOAD_SCHEDULE is stored as "uploadtime", not under its constant name.
         */
        public final static String KEY_UPLOAD_SCHEDULE = "uploadtime";

        /**
         * Like every key here, it is read with one typed getter. Reading a value with a different
         * type than it was written with makes SharedPreferences throw ClassCastException.
         */
        public final static String KEY_GUOGUO_STATUS = "guoguostatus";
        /**
         * 判断用户是否有网络请求得回执
         */
        public final static String KEY_HAS_QUEST = "hasquest";

        /**
         * 更新间隔时间1
         */
        public final static String RECEIVE_UPDATE_TIME = "update_time";
        /**
         * 追加时间戳
         */
        public final static String SIGN_UPDATE_TIME = "sign_update_time";

        /**
         * Stored as "confirm_sign_update_time", a separate entry from SIGN_UPDATE_TIME's
         * "sign_update_time".
         */
        public final static String CONFIRM_SIGN_UPDATE_TIME = "confirm_sign_update_time";

        public final static String BATCH_PROXY_SIGN = "batch_proxy_sign";

        /**
         * 统计异常件
         */
        public final static String EVENT_SEND = "event_send";
        /**
         * EVENT_SEND and EVENT_HANDLE fall under the same heading but are two separate entries.
         */
        public final static String EVENT_HANDLE = "event_handle";

        public final static String KEY_NOTE_ACCOUNTID = "note_accountId";

        /**
         * KEY_DEVSN, KEY_PAY_ACCOUNT and KEY_OPENID are separate entries. Only KEY_OPENID's string
         * carries the "key_" prefix.
         */
        public final static String KEY_DEVSN = "devsn";
        public final static String KEY_PAY_ACCOUNT = "pay_account";
        public final static String KEY_OPENID = "key_openid";

        /**
         * 保存当前用户的id 用于当和之前不同时清空表
         */
        public final static String USER_MOBILE = "user_mobile";
        /**
         * 记录当前的时间
         */
        public final static String CURRENT_DATE = "current_date";

        /**
         * 记录个推查到的未领取数量
         */
        public final static String GETUI_MYORDER_NUM = "getui_myorder_num";

        /**
         * 最新卡号数量
         */
        public final static String EXIST_CARD_NUM = "exist_card_num";

        /**
         * 账户资产包括滔金币
         */
        public final static String BALANCE_TOTAL_TAELS = "balance_total_taels";

        /**
         * 账户资产包括互分币
         */
        public final static String BALANCE_TOTAL_HF = "balance_total_hf";

        /**
         * 条码规则
         */
        public final static String BARCODE_RULES = "barcode_rules";


        /**
         * 用户拍照判断字段（1:代表正常拍照；0:代表拍照失败，可以自动返回）
         */
        public static String isPhoto = "isPhoto";


        /**
         * 打印保存进行控地字段（1为保存状态，0为未保存）
         */
        public static String isPrint = "isPrint";
        /**
         * 打开拍照
         */
        public static String isOpenPhoto = "isopenphoto";

        /**
         * 广告信息及时间
         */
        public static final String ADVERTISING_INFO = "advertising_info";
        /**
         * Paired with ADVERTISING_INFO above. The two are separate entries, and clear() removes
         * both.
         */
        public static final String ADVERTISING_TIME = "advertising_time";

        /**
         * 挂起app时软件信息上传
         */
        public final static String NEED_INSTALL_APK = "need_install_apk";

        /**
         * KEY_AUTO_LOGIN is stored as "autologin".
         */
        public final static String KEY_AUTO_LOGIN = "autologin";

        public final static String EXP_MODIFIED_TIME = "exp_modified_time";

        public final static String GUOGUO_MODIFIED_TIME = "guoguo_modified_time";

        public final static String IS_PROBLEM_BATCH = "is_problem_batch";
        /**
         * IS_GUOGUO_NOTICE is stored as "is_guoguo_batch", a different entry from
         * IS_PROBLEM_BATCH's "is_problem_batch".
         */
        public final static String IS_GUOGUO_NOTICE = "is_guoguo_batch";

        public final static String IS_SWITCH = "is_switch";

        /**
         * UPDATE_TIME has the same string as RECEIVE_UPDATE_TIME, "update_time", so both constants
         * read and write one entry. A write through either one changes what the other returns.
         */
        public final static String UPDATE_TIME = "update_time";

        /**所选的升级服务器*/
        public final static String SELECTED_SERVER = "selected_server";

        /**
         * KEY_AREA_COMPANY_NAME and KEY_AREA_CITY_NAME are separate entries.
         */
        public final static String KEY_AREA_COMPANY_NAME = "key_area_company_name";
        public final static String KEY_AREA_CITY_NAME = "key_area_city_name";

        /**
         * 服务端apk版本
         */
        public final static String SERVICE_APK_VERSION = "service_apk_version";

        /**
         * 客户信息
         */
        public final static String MY_CLIENT_GET_INFO = "my_client_info";
        /**
         * 手动录入的经纬度
         */
        public final static String MANUAL_LATITUDE = "manual_latitude";
        /**
         * Latitude and longitude use two separate keys. This class has no float or double
         * accessor, so such values go through its String, int, long or boolean methods.
         */
        public final static String MANUAL_LONGITUDE = "manual_longitude";
        /**
         * 快面升级的标志位
         */
        public final static String UPDATING_NOW = "updating_now";
        /**
         * This class drops the USER_ entries from here down only through removeValue on each key
         * or through clear().
         */
        public final static String USER_NAME = "user_name";
        public final static String USER_EMPID = "user_empid";
        public final static String USER_TOKEN = "user_token";
        /*公钥*/
        public final static String USER_PUBLICKEY = "user_publickey";
        /*加密因子*/
        public final static String USER_DEV1 = "user_dev1";
        public final static String USER_DEV2 = "user_dev2";
        public final static String USER_PASS = "user_pass";
        /**
         * USER_PASSET is stored as "user_passst", so any code that uses the raw string must use
         * that spelling.
         */
        public final static String USER_PASSET = "user_passst";
        public final static String USER_DEVST = "user_devst";
        public final static String USER_COMPANY = "user_company";

        /**
         * BAECODE_DATE is stored as "barcode_date".
         */
        public final static String BAECODE_DATE = "barcode_date";

        /**
         * M7_MODEL and M7_SN are separate entries.
         */
        public final static String M7_MODEL = "m7_model";
        public final static String M7_SN = "m7_sn";

        //待领取未读推送状态
        public final static String NOT_ORDER_NUM_COUNT = "not_order_num_count";
        //待签收未读推送
        public final static String NOT_SIGN_NUM_COUNT = "not_sign_num_count";
        // 登录页面是否输入手机号码
        public final static String LOGIN_INPUT_MOBILE = "login_input_mobile";
        // 登录页面判断在哪里登陆
        public final static String LOGIN_IN_HOME = "login_in_home";
        // 协议版本号
        public static final String VCODE = "vcode";
        //是否开启二维码扫描功能
        public static final String IS_OPEN_CNTINUOUS_SCAN = "is_open_cntinuous_scan";
        //保险标识
        public static final String INSURANCE_STATUS = "insurance_status";
        //保险时间
        public static final String INSURANCE_TIME = "insurance_time";
        //身份证
        public static final String ID_CARD = "id_card";
        //手势密码
        public static final String GESTURE_PASSWORD = "gesture_password";
        //实名认证身份证类型 1身份证2港澳通行证 3军官证 4出生证 5户口簿 6台湾通行证
        public static final String REAL_NAME_INFO_ID_CARD_TYPE = "real_name_info_id_card_type";
        // 实名认证身份证照片正面照
        public static final String REAL_NAME_INFO_CARD_FROM = "real_name_info_card_from";
        //实名认证app本地验证码
        public static final String REAL_NAME_INFO_CODE = "real_name_info_code";
        //实名认证身份证敏感信息加密后的数据 实名制工号、姓名、卡类型、卡号
        public static final String REAL_NAME_INFO_ENCRYPT_ID_CARD = "real_name_info_encrypt_id_card";
        //保存用户名称
        public static final String REAL_NAME_INFO_NAME = "real_name_info_name";

        /**
         * 运点轻件表加载标记
         */
        public static final String YDP_TO_TAKING_ORDER = "ydp_to_taking_order";

        /**
         * 运点轻件接单 Push数量
         */
        public static final String GUOGUO_TO_TAKING_ORDER = "guoguo_to_taking_order";
        /**
         * 第三方运点轻件 Push数量
         */
        public static final String GUOGUO_TO_DELIVERY_ORDER = "guoguo_to_delivery_order";

        /**
         * 用户发布更新信息
         * 0 关闭  1 打开
         */
        public final static String CLIENT_UPDATE_TIME = "client_update_time";

        /**
         * 用户发布投诉
         * 0 关闭  1 打开
         */
        public final static String CLIENT_COMPLAINT = "client_complaint";

        /**
         * 订单推送数量
         */
        public static String ORDERS_NUMBER = "orders_number";

        /**
         * APP升级前的版本号
         */
        public static String PREVIOUS_VERSION_CODE = "previous_version_code";

        //用户是否开启拍照上传名片权限
        public final static String IS_UPLOAD_NAME_CARD_INFO = "is_upload_name_card_info";

        /**
         * 支付宝用户授权请求 获取授权码
         */
        public final static String KEY_ALI_PAY_AUTH_CODE = "key_ali_pay_auth_code";
        /**
         * 头像图片路径
         */
        public static String HEAD_PIC_PATH = "head_pic_path";

        /**
         * Kept separate from KEY_ALI_PAY_AUTH_CODE above, under "key_ali_pay_user_id".
         */
        public final static String KEY_ALI_PAY_USER_ID = "key_ali_pay_user_id";

        /**
         * Not final, like several other keys here. An assignment to it changes the key that every
         * later call using it reads and writes.
         */
        public static String FIRST_COMPANY_NUM = "first_company_num";

        /**
         * 快递员保险状态
         * 1账号未实名认证，2未购买保险，3保险已过期
         */
        public final static String INSURE_STATUS = "insure_status";

        /**
         * 是否点击了在线考试小铃铛
         */
        public static final String ONLINE_NOTIFY_NO_CLICK = "online_notify_no_click";

        /**
         * 是否点击了知跑小铃铛
         */
        public static final String ZHIPAO_NOTIFY_NO_CLICK = "zhipao_notify_no_click";


        /**
         * 当前登录手机号是否代领签收或自己签收
         */
        public final static String IS_BATCH_SIGN= "is_batch_sign";


        /**
         * 非生产过滤联网获取结果时间
         */
        public final static String IS_GPS_TIME = "is_gps_time";
        /**
         * 签收件订单保险个数
         */
        public final static String SIGN_INSURANCE_COUNT = "sign_insurance_count";
        /**
         * 最后一次展示保险弹框日期
         */
        public final static String LAST_DAY_SHOW_INSURANCE = "last_day_show_insurance";


        //是否需要初始化加密库 -- 与客户端对应
        public static final String IS_INIT_ENCYPTLIB = "is_init_encyptlib";


        /**
         * 是否已登录
         */
        public final static String IS_HAVE_LOGIN = "isHaveLogin";

        /**
         * 增量拦截包查询的时间
         */
        public final static String INTERCEPT_INCREMENTAL_TIME = "intercept_incremental_time";
        /**
         * 全量拦截包查询的时间
         */
        public final static String INTERCEPT_FULL_TIME = "intercept_full_time";

        /**
         * 是否已登录
         */
        public final static String IS_HAS_LOGIN = "isHasLogin";

        /**
         * 保险件数  为载重做准备
         */
        public final static String ORDER_INSURANCE_COUNT = "order_insurance_count";

        /**
         * 手绘面单点击过为true
         */
        public final static String IS_OPEN_Sign = "is_open_sign";
        /**
         * 当前登录手机号是否有抽到寄件任务
         */
        public final static String IS_PICKUP_BATCH = "is_pickup_batch";
        /**
         * 当前登录手机号是否有抽到送件任务
         */
        public final static String IS_Send_BATCH = "is_send_batch";

        //高德地图城市名称
        public final static String AMAP_CITY_NAME = "amap_city_name";

        /**
         * 获取STS token的时间
         */
        public static String GET_STS_TOKEN_TICK = "get_sts_token_tick";
        /**
         * 保存事件
         * 使用定位保存的当前经纬度
         */
        public final static String SAVE_LAT_AND_LON_OF_AMAP = "save_lat_and_lon_of_amap";
    }
}
