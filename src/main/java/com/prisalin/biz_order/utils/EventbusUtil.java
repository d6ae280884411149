/*
 * Gives each kind of event a distinct integer id from 1 to 13, so the code that sends an event and
 * the code that receives it can switch on a shared value.
 */
package com.prisalin.biz_order.utils;

public class EventbusUtil {

    /**
     * Fields in an interface are implicitly public static final, so these are compile-time
     * constants that can serve as case labels; a new id must not reuse an existing number.
     */
    public interface EventId {

        /**
         * 电话出现问题
         */
        int FGY_MAKE_PHONE = 1;
        /**
         * 查看验证码
         */
        int CHECK_DETAIL = 2;

        /**
         * 照相事件
         */
        int TAKE_PHOTO = 3;

        /**
         * 浏览照片
         */
        int BROWSE_PHOTO = 4;

        /**
         * 查看更多
         */
        int CHECK_MORE = 5;

        /**
         * 重新加载照片
         */
        int RELOAD_PHOTO = 6;
        /**
         * 跳到确认货物页
         */
        int JUMP_GOODS_CONFIRM_ACTICITY = 7;
        /**
         * 查看回寄物详情
         */
        int CHECK_ORDER_DETAIL = 8;
        /**
         * 复购业主 打电话
         */
        int FGY_CALL=9;
        /**
         * 执行者 打电话
         */
        int EXECUTOR_CALL=10;
        /**
         * 会员 打电话
         */
        int MEMBER_CALL=11;
        /**
         * 报单人 打电话
         */
        int DECLARANT_CALL=12;
        /**
         * 上传成功刷新数据
         */
        int UPLOAD_SUCCESS=13;

    }
}
