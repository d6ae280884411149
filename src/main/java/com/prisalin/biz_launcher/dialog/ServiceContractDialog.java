/*
 * Shows a non-cancellable service-agreement prompt whose text contains two clickable document
 * titles and whose buttons store the user's choice. setTipsColorAndClick finds the two bracketed
 * titles in the layout's text and makes each a colored ClickableSpan. Each span opens
 * WebViewActivity with the matching H5 address built from IpController. Confirm and disagree write
 * true or false under AGREE_SERVICE_CONTRACT, notify the optional AgreeListener, then dismiss.
 */
package com.prisalin.biz_launcher.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.TimeUtils;
import com.github.codesniper.poplayer.custom.PopDialog;
import com.prisalin.biz_launcher.R;
import com.prisalin.commonsdk.constant.SpContants;
import com.prisalin.commonsdk.h5.WebViewActivity;
import com.prisalin.commonsdk.net.IpController;
import com.prisalin.commonsdk.net.UrlConstant;
import com.prisalin.commonsdk.utils.LogUtils;
import com.prisalin.commonsdk.utils.SPController;

/**
 * 服务协议对话框
 */
public class ServiceContractDialog extends PopDialog {
    AgreeListener agreeListener;

    public AgreeListener getAgreeListener() {
        return agreeListener;
    }

    public void setAgreeListener(AgreeListener agreeListener) {
        this.agreeListener = agreeListener;
    }

    TextView tv_content;
    TextView tv_disagree;
    Button bt_confirm;
    Context context;
    /**
     * Last-open timestamps in milliseconds, one per link, so each link has its own 2000 ms
     * debounce.
     */
    long lastClickTime;
    long lastClickTime1;

    public ServiceContractDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        setContentView(R.layout.launcher_dialog_service_contract);

        Window window = getWindow();
        window.getDecorView().setBackgroundResource(android.R.color.transparent);
        setCancelable(false);
        tv_content = findViewById(R.id.tv_content);
        tv_disagree = findViewById(R.id.tv_disagree);
        bt_confirm = findViewById(R.id.bt_confirm);
        initListener();
        initData();
    }

    private void initData() {
        setLink();
    }

    private void setLink() {
        setTipsColorAndClick();
    }

    /**
     * 服务协议、隐私政策设置颜色和点击
     *
     */
    public void setTipsColorAndClick() {
        // The span positions come from indexOf on the text already set from the layout, so both
        // titles must appear there verbatim.
        String content = tv_content.getText().toString();
        String content1 = "《服务协议》";
        int startIndex1 = content.indexOf(content1);
        String content2 = "《隐私政策》";
        int startIndex2 = content.indexOf(content2);
        SpannableString spanStr = new SpannableString(content);

        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                toAgreementActivity(true);
            }

            // Overriding without calling super skips the default link styling and leaves only the
            // color set here.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                //去掉下划线
                ds.setColor(Color.parseColor("#FABE00"));
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                toAgreementActivity(false);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                //去掉下划线
                ds.setColor(Color.parseColor("#FABE00"));
            }
        };
        // INCLUSIVE_INCLUSIVE means text inserted at either edge of a title would also become part
        // of the clickable span.
        spanStr.setSpan(clickableSpan1, startIndex1, startIndex1 + content1.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spanStr.setSpan(clickableSpan2, startIndex2, startIndex2 + content2.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // LinkMovementMethod routes taps on the text to the ClickableSpans; without it the spans
        // would only be colored.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        tv_content.setText(spanStr);
        // A fully transparent highlight removes the colored background that would otherwise flash
        // behind a tapped link.
        tv_content.setHighlightColor(Color.parseColor("#00000000"));
    }


    private void toAgreementActivity(boolean type) {
        String ip = IpController.getNewH5Ip();
        Intent intent = new Intent(context, WebViewActivity.class);
        if (type) {
            // Both timestamps start at 0, so the first click always passes; e.g. a second tap 1500
            // ms later is ignored, while one 2100 ms later opens the page again.
            if ((TimeUtils.getNowMills() - lastClickTime) > 2000) {
                lastClickTime = TimeUtils.getNowMills();
                intent.putExtra("URL", ip + UrlConstant.SERVICE_AGREEMENT);
                LogUtils.e("隐私协议地址" + ip + "h5/html/serviceAgreement.html");
                context.startActivity(intent);
            }
        } else {
            if ((TimeUtils.getNowMills() - lastClickTime1) > 2000) {
                lastClickTime1 = TimeUtils.getNowMills();
                intent.putExtra("URL", ip + UrlConstant.PRIVACY_AGREEMENT);
                context.startActivity(intent);
            }
        }
    }

    /**
     * The PopDialog touch callback is a no-op in this dialog.
     */
    @Override
    public void onPopTouch(int what) {

    }

    private void initListener() {
        bt_confirm.setOnClickListener(v -> {
            // The choice is saved before the listener is told, so a listener that reads the
            // preference already sees the new value.
            SPController.getInstance().setBooleanValue(SpContants.id.AGREE_SERVICE_CONTRACT, true);
            if (null != agreeListener)
                agreeListener.agreeResult(true);
            dismiss();
        });

        tv_disagree.setOnClickListener(v -> {
            SPController.getInstance().setBooleanValue(SpContants.id.AGREE_SERVICE_CONTRACT, false);
            if (null != agreeListener)
                agreeListener.agreeResult(false);
            dismiss();
        });
    }


    public interface AgreeListener {
        void agreeResult(boolean result);
    }
}
