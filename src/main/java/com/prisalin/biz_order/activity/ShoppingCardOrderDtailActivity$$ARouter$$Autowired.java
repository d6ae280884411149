/*
 * Fills the activity's recordsBean from the JSON string in the "shoppingcardorderdtail" intent
 * extra, using the serialization service obtained from ARouter. Without that service the field is
 * left as it was and an error is logged.
 */
package com.prisalin.biz_order.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.biz_res_com.bean.ShoppingCardItemsBean;

public class ShoppingCardOrderDtailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShoppingCardOrderDtailActivity substitute = (ShoppingCardOrderDtailActivity)target;
    if (null != serializationService) {
      // Parses the string into the nested RecordsBean type; the anonymous TypeWrapper subclass
      // keeps the generic type available at runtime for the parser.
      substitute.recordsBean = serializationService.parseObject(substitute.getIntent().getStringExtra("shoppingcardorderdtail"), new TypeWrapper<ShoppingCardItemsBean.RecordsBean>(){}.getType());
    }
    else {
      Log.e("ARouter::", "You want automatic inject the field 'recordsBean' in class 'ShoppingCardOrderDtailActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
