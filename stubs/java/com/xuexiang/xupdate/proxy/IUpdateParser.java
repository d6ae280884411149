// Stand-in for XUpdate (com.xuexiang.xupdate, IUpdateParser), written for this project because no registry
// serves the library. Own code: only the members the app uses.
package com.xuexiang.xupdate.proxy;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;

/** Turns the server's answer into an UpdateEntity, at once or through a callback. */
public interface IUpdateParser {

    UpdateEntity parseJson(String json) throws Exception;

    void parseJson(String json, IUpdateParseCallback callback) throws Exception;

    /** True when the callback form is to be used. */
    boolean isAsyncParser();
}
