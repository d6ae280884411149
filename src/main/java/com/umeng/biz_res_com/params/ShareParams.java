/*
 * Passes a dialog tag, and optionally a value map, straight to the BaseParams constructors.
 */
package com.umeng.biz_res_com.params;

import java.util.Map;

public class ShareParams extends BaseParams {

    public ShareParams(int tagDialog) {
        super(tagDialog);
    }

    public ShareParams(int tagDialog, Map<String, Object> map) {
        super(tagDialog, map);
    }


}
