// Stand-in for XUpdate (com.xuexiang.xupdate, IUpdatePrompter), written for this project because no registry
// serves the library. Own code: only the members the app uses.
package com.xuexiang.xupdate.proxy;

import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;

/** Shows the user an available update. */
public interface IUpdatePrompter {
    void showPrompt(UpdateEntity updateEntity, IUpdateProxy updateProxy, PromptEntity promptEntity);
}
