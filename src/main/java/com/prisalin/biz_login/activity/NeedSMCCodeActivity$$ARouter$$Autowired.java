/*
 * Fills a NeedSMCCodeActivity's @Autowired fields from its Intent, reading each field under the
 * key named in its annotation. The target is cast, so it must be that activity. Primitive fields
 * keep their current value when the extra is absent, so type stays 1. String fields become null
 * when their extra is missing.
 */
package com.prisalin.biz_login.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NeedSMCCodeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NeedSMCCodeActivity substitute = (NeedSMCCodeActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.authorCode = substitute.getIntent().getStringExtra("authorCode");
    substitute.oldMobile = substitute.getIntent().getStringExtra("oldMobile");
    substitute.oldMobileSmsCode = substitute.getIntent().getStringExtra("oldMobileSmsCode");
    substitute.oldSign = substitute.getIntent().getStringExtra("oldSign");
    substitute.updatePwd = substitute.getIntent().getBooleanExtra("updatePwd", substitute.updatePwd);
  }
}
