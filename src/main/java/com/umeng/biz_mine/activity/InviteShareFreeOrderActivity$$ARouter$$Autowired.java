/*
 * Copies the launching intent's "pullCode" string extra into the activity's pullCode field. The
 * target must be an InviteShareFreeOrderActivity, or the cast throws, and inject must run before
 * the field is read.
 */
package com.umeng.biz_mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class InviteShareFreeOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InviteShareFreeOrderActivity substitute = (InviteShareFreeOrderActivity)target;
    // A missing extra becomes null; the requests then send an empty pullCode.
    substitute.pullCode = substitute.getIntent().getStringExtra("pullCode");
  }
}
