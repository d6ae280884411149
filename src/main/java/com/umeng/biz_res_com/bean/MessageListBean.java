/*
 * Reply to a message list query: data wraps a records list, and each record holds an id, a type, a
 * read status, a creation time and a MessageDataBean with the text, image, end time and forward
 * target of the message. Only readStatus has a setter, so a record's read state can change in
 * place while every other field stays as received. Nested objects and lists are returned as stored
 * and may be null.
 */
package com.umeng.biz_res_com.bean;

import java.util.List;

public class MessageListBean extends ResponseBean<MessageListBean.DataBean> {
    public static class DataBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private String messageId;
            private int messageType;
            /**
             * An int code that is not interpreted here; setReadStatus accepts any int without
             * checking it.
             */
            private int readStatus;
            private String createdAt;
            private MessageDataBean messageData;

            public String getMessageId() {
                return messageId;
            }

            public int getMessageType() {
                return messageType;
            }

            public int getReadStatus() {
                return readStatus;
            }

            /**
             * Changes only this in-memory record; nothing in this class sends the change anywhere.
             */
            public void setReadStatus(int readStatus) {
                this.readStatus = readStatus;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public MessageDataBean getMessageData() {
                return messageData;
            }

            public static class MessageDataBean {
                private String messageTitle;
                private String messageSubtitle;
                private String activityTag;
                private String activityImageUrl;
                /**
                 * A string, not a parsed time, so comparing or formatting it is left to the
                 * reader.
                 */
                private String activityEndTime;
                private String forwardUrl;
                private String forwardTitle;
                /**
                 * channelId, pageType and needLogin are raw values with no logic here; what they
                 * select is decided by the code that reads them.
                 */
                private int channelId;
                private int pageType;
                private boolean needLogin;

                public String getMessageTitle() {
                    return messageTitle;
                }

                public String getMessageSubtitle() {
                    return messageSubtitle;
                }

                public String getActivityTag() {
                    return activityTag;
                }

                public String getActivityImageUrl() {
                    return activityImageUrl;
                }

                public String getActivityEndTime() {
                    return activityEndTime;
                }

                public String getForwardUrl() {
                    return forwardUrl;
                }

                public String getForwardTitle() {
                    return forwardTitle;
                }

                public int getChannelId() {
                    return channelId;
                }

                public int getPageType() {
                    return pageType;
                }

                public boolean isNeedLogin() {
                    return needLogin;
                }
            }
        }
    }
}
