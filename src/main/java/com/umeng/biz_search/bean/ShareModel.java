/*
 * Defines three share type codes, 501 to 503, and passes a type and payload unchanged to
 * MessageModel.
 */
package com.umeng.biz_search.bean;

import com.prisalin.commonsdk.entitiy.MessageModel;

public class ShareModel extends MessageModel {
    public static int PDD_SHARE = 501;
    public static int JD_SHARE = 502;
    public static int WPH_SHARE = 503;

    public ShareModel(int type, Object object) {
        super(type, object);
    }
}
