/*
 * Shows the outcome of buying a physical card from the intent extras paystate and order; success
 * means paystate is "1". After success the bottom button opens the main launcher screen. After
 * failure it opens the order detail for that order number. It closes this screen in both cases.
 */
package com.umeng.biz_mine.mvp;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.biz_mine.R;
import com.prisalin.commonsdk.base.BaseActivity;
import com.prisalin.commonservice.route.RouterUtils;

@Route(path = "/mine/mine_buy_card_result_activity")
public class BuyCarResultActivity extends BaseActivity {

    private ImageView mImageView;
    private TextView mTvState;
    private TextView mTvDesc;
    private TextView mTvButton;
    private boolean mState = false;
    private String mOrderNumber;

    @Override
    public int getLayoutId() {
        setNeedSetStatusBarFlag(false, false);
        return R.layout.mine_activity_buy_card_result;
    }

    @Override
    public void initView() {
        findViewById(R.id.img_sell_title_close).setOnClickListener(v -> finish());
        TextView textView = findViewById(R.id.tv_bar_title);
        textView.setText("购买实物卡");
        mImageView = findViewById(R.id.iv_icon);
        mTvState = findViewById(R.id.tv_state);
        mTvDesc = findViewById(R.id.tv_desc);
        mTvButton = findViewById(R.id.tv_button);
        String paystate = getIntent().getStringExtra("paystate");
        mOrderNumber = getIntent().getStringExtra("order");
        // A missing, empty or other value such as "0" keeps mState false, the failure view.
        if (!TextUtils.isEmpty(paystate) && paystate.equals("1")) {
            mState = true;
        }
        updateUi(mState);

        mTvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mState) {

                    RouterUtils.startActivity("/launcher/launcher_main_activity");
                    finish();
                } else {
                    // Opens the order detail with the order number from the intent, which is null
                    // when that extra was absent. It also passes a null object under the
                    // shoppingcardorderdtail key.
                    ARouter.getInstance()
                            .build("/order/shoppingcardorderdtail").withString("orderNo", mOrderNumber)
                            .withObject("shoppingcardorderdtail", null).navigation();
                    finish();
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * Sets the icon, status, hint and button text for the two states. The button's action is
     * chosen separately, by mState in the click handler.
     */
    private void updateUi(boolean state) {
        if (state) {
            mImageView.setBackground(getResources().getDrawable(R.drawable.mine_buy_card_success));
            mTvState.setText("支付成功");
            mTvDesc.setText("请在订单中查看购卡状态");
            mTvButton.setText("去购物/分享");
        } else {
            mImageView.setBackground(getResources().getDrawable(R.drawable.mine_buy_card_fail));
            mTvState.setText("支付失败");
            mTvDesc.setText("请在15分钟内完成支付");
            mTvButton.setText("重新支付");
        }
    }
}
