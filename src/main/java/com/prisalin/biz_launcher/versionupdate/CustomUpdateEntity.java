package com.prisalin.biz_launcher.versionupdate;

import com.xuexiang.xupdate.entity.UpdateEntity;

/**
 * The update entity shown by VersionUpdateDialog: the xupdate entity plus the reminder title.
 */
public class CustomUpdateEntity extends UpdateEntity {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
