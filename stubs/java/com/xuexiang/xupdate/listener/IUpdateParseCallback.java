// Stand-in for XUpdate (com.xuexiang.xupdate, IUpdateParseCallback), written for this project because no registry
// serves the library. Own code: only the members the app uses.
package com.xuexiang.xupdate.listener;

import com.xuexiang.xupdate.entity.UpdateEntity;

/** Receives the result of an asynchronous parse. */
public interface IUpdateParseCallback {
    void onParseResult(UpdateEntity updateEntity);
}
