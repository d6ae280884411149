package com.umeng.biz_mine.mine2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.prisalin.commonsdk.constant.SpContants;
import com.prisalin.commonsdk.utils.SPController;
import com.umeng.biz_mine.activity.MineCountSafeActivity;
import com.umeng.biz_mine.activity.MineSettingActivity;

import org.junit.Test;

/**
 * MINE2-3 account security's WeChat row (change password and phone are LOGIN's tests), reached
 * from the Mine tab's settings icon through the settings screen. WeChat is not installed here, so
 * binding stops at the app's own check; a bound account (WeChat's side done by the backend hook)
 * can be unbound.
 */
public class WeChatBindingTest extends Mine2Base {

    private void atAccountSecurity() {
        tap("iv_setting");
        awaitScreen(MineSettingActivity.class);
        tap("cl_count_safe");
        awaitScreen(MineCountSafeActivity.class);
    }

    @Test
    public void bindingNeedsWeChat() {
        loggedIn("13911110011");
        atAccountSecurity();
        tap("cl_content2");
        assertEquals("用户拒绝授权", toast());
    }

    @Test
    public void aBoundAccountIsUnboundAfterConfirming() {
        loggedIn("13911110012");
        backend.bindWeChat("13911110012");
        tap("tv_main_bottom_home");
        tap("tv_main_bottom_mine");                  // the Mine tab reloads the user
        await(() -> SPController.getInstance().getValue(SpContants.id.APP_USER_INFO, "").contains("\"isBingDingWeChat\":1"));
        atAccountSecurity();
        tap("cl_content2");
        await(() -> shows("此操作将取消微信账号和本账号的关联"));
        tap("确定");
        await(() -> "解绑成功".equals(toast()));
        assertFalse(SPController.getInstance().getValue(SpContants.id.APP_USER_INFO, "").contains("\"isBingDingWeChat\":1"));
    }
}
