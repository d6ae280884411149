/*
 * Dialog asking the user to accept the agreements. The confirm and disagree controls report true
 * or false to the registered AgreeListener, and both then dismiss the dialog. The constructor
 * inflates the layout, clears the window background, binds the views, and then attaches the
 * listeners and runs setLink. toAgreementActivity opens WebViewActivity and picks the page from
 * its boolean flag.
 */
package com.prisalin.biz_login.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.prisalin.biz_login.R;
import com.prisalin.commonsdk.h5.WebViewActivity;

/**
 * 同意合同协议dialog
 */
public class ServiceContractDialog extends Dialog {
    TextView tv_content;
    TextView tv_disagree;
    Context context;
    Button bt_confirm;
    /**
     * The listener is optional. When it is null, taps still dismiss the dialog but no one receives
     * the choice.
     */
    AgreeListener agreeListener;

    public AgreeListener getAgreeListener() {
        return agreeListener;
    }

    public void setAgreeListener(AgreeListener agreeListener) {
        this.agreeListener = agreeListener;
    }

    public ServiceContractDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        // The content view must be set before the findViewById calls below, or those lookups
        // return null.
        setContentView(R.layout.login_dialog_service_contract);
        Window window = getWindow();
        // A transparent decor background removes the default window frame, so only the layout's
        // own background shows.
        window.getDecorView().setBackgroundResource(android.R.color.transparent);
        // Outside touches do not dismiss the dialog. Cancelable is left unchanged, so the back key
        // can still cancel it, and that path reaches no listener.
        setCanceledOnTouchOutside(false);
        tv_content = findViewById(R.id.tv_content);
        tv_disagree = findViewById(R.id.tv_disagree);
        bt_confirm = findViewById(R.id.bt_confirm);

        // Listeners are attached only after the buttons are bound, because they are set on those
        // view fields.
        initListener();
        initData();
    }


    private void initData() {
        setLink();
    }

    private void setLink() {
        String mContent = tv_content.getText().toString();
        String mServiceContract = "《服务协议》";
        String mContractContent = "《隐私协议》";
        // Each index is where the bracketed title starts in the content text, or -1 when the title
        // does not appear.
        int mServiceIndex = mContent.indexOf(mServiceContract);
        int mContractIndex = mContent.indexOf(mContractContent);
    }

    /**
     * 跳转进入合同详情页面
     *
     * @param serviceAgree 是否为服务协议
     */
    private void toAgreementActivity(boolean serviceAgree) {
        Intent intent = new Intent(context, WebViewActivity.class);
        // true selects the service-agreement page and false the privacy page. Both are passed to
        // WebViewActivity under the "URL" extra.
        if (serviceAgree) {
            intent.putExtra("URL", "http://203.0.113.10/bestbuy-pc/privacy_app_h5/serviceAgreement.html");
        } else {
            intent.putExtra("URL", "http://203.0.113.10/bestbuy-pc/privacy_app_h5/privacyClause.html");
        }
        context.startActivity(intent);
    }

    public interface Listener {
        void sure();
    }

    /**
     * 点击监听
     */
    private void initListener() {
        bt_confirm.setOnClickListener(v -> {
            if (agreeListener != null) {
                // The listener runs before dismiss, while the dialog is still showing.
                agreeListener.agreeResult(true);
            }
            dismiss();
        });
        tv_disagree.setOnClickListener(v -> {
            if (agreeListener != null) {
                agreeListener.agreeResult(false);
            }
            dismiss();
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * AgreeListener is package-private, so only classes in this package can implement it, even
     * though setAgreeListener is public.
     */
    interface AgreeListener {
        void agreeResult(boolean isAgree);
    }
}
