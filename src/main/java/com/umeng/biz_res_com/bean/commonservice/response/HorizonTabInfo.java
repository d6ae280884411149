/*
 * One tab as an int tabId and its tabName, both read-only.
 */
package com.umeng.biz_res_com.bean.commonservice.response;

public class HorizonTabInfo {
    private int tabId;
    private String tabName;

    public int getTabId() {
        return tabId;
    }

    public String getTabName() {
        return tabName;
    }
}
