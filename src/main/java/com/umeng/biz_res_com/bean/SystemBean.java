/*
 * Groups message records under a createAtTag string, holding a single record, a list of records,
 * or both. The single record and the list are stored independently, and nothing here keeps them in
 * step.
 */
package com.umeng.biz_res_com.bean;

import java.util.List;

public class SystemBean {
    private String createAtTag;
    /**
     * Public and also reachable through getRecordsBean and setRecordsBean, so direct writes and
     * the accessors change the same value.
     */
    public MessageListBean.DataBean.RecordsBean mRecordsBean;
    private List<MessageListBean.DataBean.RecordsBean> records;

    public String getCreateAtTag() {
        return createAtTag;
    }

    public void setCreateAtTag(String createAtTag) {
        this.createAtTag = createAtTag;
    }

    public MessageListBean.DataBean.RecordsBean getRecordsBean() {
        return mRecordsBean;
    }

    public void setRecordsBean(MessageListBean.DataBean.RecordsBean recordsBean) {
        mRecordsBean = recordsBean;
    }

    public List<MessageListBean.DataBean.RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<MessageListBean.DataBean.RecordsBean> records) {
        this.records = records;
    }
}
