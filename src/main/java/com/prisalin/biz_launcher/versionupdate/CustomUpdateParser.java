/*
 * Supplies the update framework with a fixed update description that does not depend on the server
 * response: each synchronous parse builds the same mandatory CustomUpdateEntity. The parser
 * reports itself as synchronous.
 */
package com.prisalin.biz_launcher.versionupdate;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;
import com.xuexiang.xupdate.proxy.IUpdateParser;

/**
 * 描述：自定义的更新解析类，返回固定的UpdateEntity实体供更新使用。
 * <p>
 */
public class CustomUpdateParser implements IUpdateParser {

    @Override
    public UpdateEntity parseJson(String json) throws Exception {
        // The json argument is never read, so every check reports an update. isIgnorable false
        // makes VersionUpdateDialog hide its close icon.
        return new CustomUpdateEntity()
                .setHasUpdate(true)
                .setIsIgnorable(false)
                .setVersionCode(100000000)
                .setVersionName("")
                .setUpdateContent("app需要更新")
                .setDownloadUrl("https://www.jianshu.com/p/91c24aa50ae3")
                .setSize(0);
    }

    @Override
    public void parseJson(String s, IUpdateParseCallback callback) throws Exception {
        //异步解析返回这里写

    }

    @Override
    public boolean isAsyncParser() {
        return false;
    }
}
