/*
 * Copies the router extras from the target activity's launching Intent into its fields and looks
 * up the user service by route path. Because it reads getIntent(), inject must run after the
 * Intent is set and before those fields are used. For type and updatePwd, the field's current
 * value is the default when the extra is missing.
 */
package com.prisalin.biz_login.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.prisalin.commonservice.service.UserManagerService;

public class GetSmsCodeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GetSmsCodeActivity substitute = (GetSmsCodeActivity)target;
    substitute.oldMobile = substitute.getIntent().getStringExtra("oldMobile");
    substitute.oldMobileSmsCode = substitute.getIntent().getStringExtra("oldMobileSmsCode");
    substitute.oldSign = substitute.getIntent().getStringExtra("oldSign");
    substitute.mobile = substitute.getIntent().getStringExtra("mobile");
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.authorCode = substitute.getIntent().getStringExtra("authorCode");
    substitute.updatePwd = substitute.getIntent().getBooleanExtra("updatePwd", substitute.updatePwd);
    // The user service comes from the router by path, not from the Intent, so it is set even when
    // no extras were passed.
    substitute.userManagerService = (UserManagerService) ARouter.getInstance().build("/user/usermanagerservice").navigation();
  }
}
