/*
 * Fills the dialog's recordsBeans field when ARouter.inject is called on it: it looks up the
 * SerializationService, reads the string stored under "recordsBeans" in the fragment arguments and
 * converts it to a list of records. Without a registered service the field is left untouched and
 * only an error is logged.
 */
package com.umeng.biz_mine.sharefreeofcharge;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.biz_res_com.bean.promotionnewuser.response.FreeGoodsListResponse;

import java.util.List;

public class FreeOfChargeExitConfirmDialog$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        FreeOfChargeExitConfirmDialog substitute = (FreeOfChargeExitConfirmDialog) target;
        //The field 'recordsBeans' need autowired from intent, its type[List<FreeGoodsListResponse.RecordsBean>]
        if (null != serializationService) {
            // The anonymous TypeWrapper subclass keeps the full List<RecordsBean> type at runtime
            // so the service can build typed elements; getArguments must be non-null here or this
            // line throws.
            substitute.recordsBeans = (List<FreeGoodsListResponse.RecordsBean>)serializationService.parseObject(substitute.getArguments().getString("recordsBeans"),new TypeWrapper<List<FreeGoodsListResponse.RecordsBean>>(){}.getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'recordsBeans' in class 'FreeOfChargeExitConfirmDialog' , then you should implement 'SerializationService' to support object auto inject!");
        }
    }
}
