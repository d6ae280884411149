/*
 * Read-only view of version-check results; nothing here assigns the fields, so the strings stay
 * null and versionNo stays 0 unless they are filled from outside. Being Serializable, it can be
 * put into an Intent or Bundle extra.
 */
package com.prisalin.commonsdk.update;

import java.io.Serializable;

/**
 * 版本检查返回的新版本信息
 */
public class VersionInfoVo implements Serializable {

    /**
     * 升级类型 "0" "1" "2"(2为可选升级)
     */
    private String updateFlag;
    /**
     * 安装包下载地址
     */
    private String versionUrl;
    /**
     * 更新说明
     */
    private String versionDesc;
    /**
     * 版本号
     */
    private int versionNo;

    public String getUpdateFlag() {
        return updateFlag;
    }

    public String getVersionUrl() {
        return versionUrl;
    }

    public String getVersionDesc() {
        return versionDesc;
    }

    public int getVersionNo() {
        return versionNo;
    }
}
