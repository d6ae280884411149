/*
 * The main screen, routed at /app/app_main_activity; it supplies only its layout, and its view and
 * data hooks are empty.
 */
package com.prisalin.ruyigou;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prisalin.commonsdk.base.BaseActivity;

/*
 * 主页面
 */
@Route(path = "/app/app_main_activity")
public class MainActivity extends BaseActivity {

    private long mPressedTime;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_main;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }
}
