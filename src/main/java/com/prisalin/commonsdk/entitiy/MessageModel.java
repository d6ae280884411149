/*
 * Message object that pairs an int type code with an optional payload of any type, together with
 * the public codes that name each kind of message. The codes sit in bands: 1 to 23 for home,
 * login, profile and task events, 203 to 208 for WeChat jumps, 301 to 303 for account withdrawal,
 * 400 for taking a photo, 500 and 501 for user and push messages, and 601 to 605 for activity and
 * income pages. A sender builds one with a code and a payload, and a reader branches on getType
 * and casts getObject.
 */
package com.prisalin.commonsdk.entitiy;

import java.io.Serializable;

/**
 * <pre>
 *     desc   : 消息体模型
 * </pre>
 */

public class MessageModel implements Serializable {

    /**
     * 首页tab切换
     */
    public static int HOME_CHANGE_POSITION = 1;
    /**
     * 收到短信登录验证码成功的回调
     */
    public static int LOGIN_VERIFICATION_CODE_SUCCESS = 2;
    /**
     * 用户登陆成功
     */
    public static int USER_LOGIN_SUCCESS = 3;
    /**
     * 首页跳转到专区分享
     */
    public static int SELL_WELL_ACTIVITY_SHARE = 4;
    /**
     * 我的订单页面退出登录，首页唤醒微信支付，微信支付完成
     */
    public static int MINE_ORDER = 5;

    /**
     * 我的页面清除地址
     */
    public static int MINE_DELETE_ADDRESS = 6;
    /**
     * 我的页面跳主页
     */
    public static int MINE_JUMP_MAIN_PAGE = 7;
    /**
     * 个人信息
     */
    public static int MINE_INFO = 8;
    /**
     * 我的页面选择地址
     */
    public static int MINE_CHOOSE_ADDRESS = 9;
    /**
     * 退出登录
     */
    public static int LOGIN_OUT = 10;
    /**
     * token失效
     */
    public static int TOKEN_INVALID = 11;
    /**
     * 个人信息被修改
     */
    public static int USER_INFO_CHANGED = 12;
    /**
     * 异常时，需要重新获取user info
     */
    public static int NEED_REFRESH_USER_INFO = 15;
    /**
     * 切换默认地址
     */
    public static int CHANGE_DEFAULT_ADDRESS = 16;
    /**
     * 热门栏目改变
     */
    public static int HOT_TITLES_CHANGED = 17;
    /**
     * 热门界面，头部改变
     */
    public static int HOT_HEAD_CHANGED = 18;

    /**
     * 任务，分享购买的商品
     */
    public static int TASK_SHARE_GOODS = 19;
    /**
     * 任务，分享购买的订单
     */
    public static int TASK_SHARE_ORDER = 20;
    /**
     * 任务  分享购买的商品  用户停留在分享页   关闭分享页返回前页    此时通知mainActivity去刷新任务列表
     */
    public static int TASK_SHARE_GOODS_ACTION = 21;
    /**
     * 任务  分享购买的订单  用户停留在分享页   关闭分享页返回前页    此时通知mainActivity去刷新任务列表
     */
    public static int TASK_SHARE_ORDER_ACTION = 22;


    /**
     * 任务  给分享出去的商品奖励 通知前端     前提分享出去一分钟后不点击浏览  直接手动返回
     */
    public static int TASK_SHARE_GOODS_CALL_BACK = 23;


    /**
     * 微信跳转搜索
     */
    public static int SHOW_WEIXIN_SEARCH = 203;
    /**
     * 微信跳转首页
     */
    public static int SHOW_WEIXIN_HOME = 204;
    /**
     * 微信跳转全部分类
     */
    public static int SHOW_WEIXIN_ALL_CHNNEL = 205;
    /**
     * 微信跳转话题
     */
    public static int SHOW_WEIXIN_INCLUDE = 206;
    /**
     * 微信跳转排行版
     */
    public static int SHOW_WEIXIN_RANK = 207;
    /**
     * 微信跳转其他信息
     */
    public static int SHOW_WEIXIN = 208;

    /**
     * 移动账户提现全部提现规则
     */
    public static int MINE_ACCOUNT_WITHDRAW_ALL = 301;
    /**
     * 提现时选择银行卡
     */
    public static int MINE_ACCOUNT_WITHDRAW_BANK_INFO = 302;
    /**
     * 弹出成为推广大使弹窗
     */
    public static int SHOW_BE_POPULARIZE_DIALOG_ = 303;

    /**
     *  拍照
     */
    public static int TAKE_PHOTO = 400;


    /**
     * 用户信息
     */
    public static int USER_UNREAD_MSG = 500;
    /**
     * 推送消息
     */
    public static int PUSH_MESSAGE = 501;


    /**
     * 我的活动结束
     */
    public static int MINE_ACTIVITY_OVER = 601;
    /**
     * 实名认证 从此页面添加，继续第三方支付拉起
     */
    public static int MINE_ADD_ACTIVITY = 602;
    /**
     * 从其他页面跳转到商品详情页面
     */
    public static int MINE_JUMP_GOODS_DETAIL_ACTIVITY = 603;
    /**
     * 我的赚收益列表请求结束事件
     */
    public static int EARN_INCOME_LIST_LOAD_OVER = 604;

    /**
     * 是否显示拼多多提示信息
     */
    public static int SHOW_PIN_DUODUO_TIPS = 605;


    /**
     * 标识此消息的类型
     */
    private int type;

    /**
     * 消息携带的数据
     */
    private Object object;


    /**
     * The payload is stored as given. Because the class is Serializable, serializing a message
     * only works when its payload is Serializable too.
     */
    public MessageModel(int type, Object object) {
        this.type = type;
        this.object = object;
    }

    /**
     * Use this for type-only messages; object stays null until setObject is called.
     */
    public MessageModel(int type) {
        this.type = type;
    }



    /**
     * The payload comes back as a plain Object, so a reader must cast it to whatever type the
     * sender used for that code.
     */
    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public int getType() {
        return type;
    }


    /**
     * Both the type and the payload can change after construction, so one instance can be reused
     * under another code.
     */
    public void setType(int type) {
        this.type = type;
    }
}
