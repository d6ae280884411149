/*
 * Fills SetPasswordActicity's mobile, sign, code and updatePwd from the launching Intent's extras,
 * and looks up the user manager service by its route path.
 */
package com.prisalin.biz_login.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.prisalin.commonservice.service.UserManagerService;

public class SetPasswordActicity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SetPasswordActicity substitute = (SetPasswordActicity)target;
    substitute.mobile = substitute.getIntent().getStringExtra("mobile");
    substitute.sign = substitute.getIntent().getStringExtra("sign");
    substitute.code = substitute.getIntent().getStringExtra("code");
    // The field's own value is the fallback, so updatePwd stays false when the extra is absent.
    substitute.updatePwd = substitute.getIntent().getBooleanExtra("updatePwd", substitute.updatePwd);
    substitute.userManagerService = (UserManagerService) ARouter.getInstance().build("/user/usermanagerservice").navigation();
  }
}
