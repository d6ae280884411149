package com.prisalin.biz_launcher;

import android.content.Intent;
import android.view.View;

import com.prisalin.biz_launcher.activity.MainActivity;
import com.prisalin.commonsdk.base.BaseActivity;

/**
 * First-start guide, opened by SplashActivity when the marker file PrisaLin/splashinfos.txt was
 * missing (the splash creates that file before opening this screen, so the guide shows once).
 * The enter button opens MainActivity the same way the splash does and closes the guide.
 */
public class GuideActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        setNeedSetStatusBarFlag(true, false);
        return R.layout.launcher_activity_guide;
    }

    @Override
    public void initView() {
        findViewById(R.id.btn_guide_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toMainActivity();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        // Like the splash, the guide shows no clipboard search dialog.
        callSuperResume = false;
        showClipBoardDialog = false;
        super.onResume();
    }

    private void toMainActivity() {
        Intent intent = new Intent(GuideActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
