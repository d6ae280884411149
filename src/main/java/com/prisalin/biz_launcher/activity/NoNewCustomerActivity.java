/*
 * Shows the new-user free-order screen with a fixed title, where the button and the close icon
 * both finish the activity. It loads no data and hides the keyboard shortly after each resume.
 */
package com.prisalin.biz_launcher.activity;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prisalin.biz_launcher.R;
import com.prisalin.commonsdk.base.BaseActivity;

@Route(path = "/launcher/nocustomer")
public class NoNewCustomerActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        setNeedSetStatusBarFlag(false, true);
        return R.layout.launcher_activity_nocustomer;
    }

    @Override
    public void initView() {


        findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        this.findViewById(R.id.img_sell_title_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_bar_title)).setText("新用户免单");
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // hideInputs is posted on the button's view to run 200 ms after resume rather than during
        // onResume; the catch only prints an exception thrown while posting.
        try {
            findViewById(R.id.btn).postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideInputs();
                }
            }, 200);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
