/*
 * Reply whose data is a list of message-centre entries, each giving a messageType and its unread
 * count.
 */
package com.umeng.biz_res_com.bean;

import java.util.List;

public class MessageCenterBean extends ResponseBean<List<MessageCenterBean.DataBean>> {
    public static class DataBean implements Comparable<DataBean> {
        private int messageType;
        private int unreadNum;

        /**
         * Orders the message centre entries by messageType, lowest first.
         */
        @Override
        public int compareTo(DataBean o) {
            // Integer.compare instead of subtraction, so extreme values such as Integer.MIN_VALUE
            // against 1 cannot overflow into the wrong sign; unreadNum is ignored, so entries of
            // the same type compare equal.
            return Integer.compare(messageType, o.messageType);
        }

        public int getMessageType() {
            return messageType;
        }

        public int getUnreadNum() {
            return unreadNum;
        }
    }
}
