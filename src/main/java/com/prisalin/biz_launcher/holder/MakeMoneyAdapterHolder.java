/*
 * Binds one earnings-summary list item. It shows card and fan counts, settlement, withdrawable and
 * total amounts, order statistics, and an optional review-rebate entry. It also offers four
 * selectable time-range tabs. The constructor looks up every view once and wires all click
 * handlers. setData fills the views from a MakeMoneyBean.DataBean and finally calls updateUi to
 * highlight the tab named by the bean's time flag. A tab tap reports its flag string to the
 * adapter's ItemClick and re-highlights immediately; the next setData then applies whatever flag
 * the data carries.
 */
package com.prisalin.biz_launcher.holder;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.umeng.biz_res_com.BaseItemHolder;
import com.umeng.biz_res_com.bean.MakeMoneyBean;
import com.umeng.biz_res_com.bean.UserInfoExRes;
import com.umeng.biz_res_com.dialog.IncomeDescriptionDialog;
import com.prisalin.biz_launcher.R;
import com.prisalin.biz_launcher.adapter.MakeMoneyAdapter;
import com.prisalin.commonsdk.constant.SpContants;
import com.prisalin.commonsdk.entitiy.MessageModel;
import com.prisalin.commonsdk.net.IpController;
import com.prisalin.commonsdk.utils.PushUtils;
import com.prisalin.commonsdk.utils.SPController;
import com.prisalin.commonsdk.utils.YdUtils;
import com.prisalin.commonservice.route.RouterUtils;

public class MakeMoneyAdapterHolder extends BaseItemHolder {
    private TextView tvCardNumber;
    private TextView tvFansNumber;
    private TextView mTvDjs;// 待结算
    private TextView mTvKtx;// 可提现
    private TextView mTvLjsy;// 累计收益
    private final ImageView mIvToday;// 今天
    private final TextView mTvToday;//今天
    private final ImageView mIvYestoday;// 昨天
    private final TextView mTvYestoday;// 昨天
    private final ImageView mIvLastMonth;// 上月
    private final TextView mTvLastMonth;//上月
    private final ImageView mIvMonth;// 本月
    private final TextView mTvMonth;//本月
    private MakeMoneyAdapter.ItemClick mItemClick;
    private MakeMoneyBean.DataBean mBean;

    private TextView mTvDdl;
    private TextView mTvDdje;
    private TextView mTvYgsy;

    private final TextView tv_get_fans;
    private final TextView tv_good_reputation_value;
    int goodReputationReword = 0;
    private final ConstraintLayout mConstraintLayout;

    /**
     * Raw integer amount from the bean, refreshed on every non-null setData; it is only ever
     * displayed through YdUtils.m2YuanByInt.
     */
    private int mWithdrawableAmount;//可提现

    /**
     * Re-parses the stored user-info JSON on every call rather than caching, so a role change made
     * after this holder was built is seen by later clicks and binds. An empty stored value yields
     * false.
     */
    private boolean isExtensionAgent() {
        boolean isExtensionAgent = false;
        String json = SPController.getInstance().getValue(SpContants.id.APP_USER_INFO, "");
        if (!TextUtils.isEmpty(json)) {
            UserInfoExRes.UserInfoExResBean data;
            data = gson.fromJson(json, UserInfoExRes.UserInfoExResBean.class);
            // Only role type 1 counts as an agent; any other value leaves the result false.
            isExtensionAgent = (data.getRoleType() == 1);
        }
        return isExtensionAgent;
    }

    public MakeMoneyAdapterHolder(View itemView, Context c, final MakeMoneyAdapter.ItemClick itemClick) {
        super(itemView, c);
        mItemClick = itemClick;
        tvCardNumber = itemView.findViewById(R.id.tv_card_number);
        tvFansNumber = itemView.findViewById(R.id.tv_fans_number);
        mTvDjs = itemView.findViewById(R.id.tv_djs);
        mTvKtx = itemView.findViewById(R.id.tv_ktx);
        mTvLjsy = itemView.findViewById(R.id.tv_ljsy);
        mIvToday = itemView.findViewById(R.id.iv_today);
        mTvToday = itemView.findViewById(R.id.tv_today);
        mIvYestoday = itemView.findViewById(R.id.iv_yestoday);
        mTvYestoday = itemView.findViewById(R.id.tv_yestoday);
        mIvLastMonth = itemView.findViewById(R.id.iv_lastmonth);
        mTvLastMonth = itemView.findViewById(R.id.tv_lastmonth);
        mIvMonth = itemView.findViewById(R.id.iv_month);
        mTvMonth = itemView.findViewById(R.id.tv_month);
        tv_get_fans = itemView.findViewById(R.id.tv_get_fans);
        tv_good_reputation_value = itemView.findViewById(R.id.tv_good_reputation_value);
        mConstraintLayout = itemView.findViewById(R.id.cl_good_reputation);

        // Initial visibility only; setData re-evaluates it at the end of every bind.
        tv_get_fans.setVisibility(isExtensionAgent() ? View.VISIBLE : View.GONE);
        tv_get_fans.setOnClickListener(v -> {
            // YdUtils.isMulitClick reports a repeated tap, and the handler then returns early so
            // the page is not opened twice.
            if (YdUtils.isMulitClick()) {
                return;
            }

            // The page address is the H5 host from IpController plus a fixed path, handed to the
            // generic web activity together with a title.
            String url = IpController.getH5Ip() + "h5/html/promoter.html";
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putString("title", "拉粉赚钱");

            RouterUtils.startActivity("/good/common_activity", bundle);
        });

        // Card and fan rows share one gate: agents open their management page, while anyone else
        // triggers the not-agent notice instead.
        itemView.findViewById(R.id.ll_card).setOnClickListener(v -> {
            boolean status = isExtensionAgent();
            if (status) {
                RouterUtils.startActivity("/earn/shopingcardmanager_activity");
            } else {
                showNotExtensionAgentDialog();
            }
        });

        mConstraintLayout.setOnClickListener(v -> {
            if (YdUtils.isMulitClick()) {
                return;
            }

            String url = IpController.getH5Ip() + "h5/html/commentRebate.html";
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putString("title", "好评返现");
            // The extra type value 3 is passed through unchanged to the target activity.
            bundle.putInt("type", 3);
            RouterUtils.startActivity("/good/express_discount_activity", bundle);
        });

        itemView.findViewById(R.id.ll_fands).setOnClickListener(v -> {
            boolean status = isExtensionAgent();
            if (status) {
                RouterUtils.startActivity("/earn/myfans_activity");
            } else {
                showNotExtensionAgentDialog();
            }
        });

        // Both this container and cons_detail lead to the same income-detail page; the debounce
        // lives inside toIncomeDetailActivity, so both listeners get it.
        View.OnClickListener llIncomeContianer = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toIncomeDetailActivity();
            }
        };
        itemView.findViewById(R.id.ll_income_contianer).setOnClickListener(llIncomeContianer);

        View.OnClickListener consDetail = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toIncomeDetailActivity();
            }
        };
        (itemView.findViewById(R.id.cons_detail)).setOnClickListener(consDetail);


        // Each tab first reports its flag to the adapter callback, then highlights itself locally
        // without waiting for new data. The flag strings here must match the mapping in updateUi.
        itemView.findViewById(R.id.cons_today).setOnClickListener(v -> {
            if (mItemClick != null) {
                mItemClick.onItemClick("0");
            }
            update0(context);

        });
        itemView.findViewById(R.id.cons_yestoday).setOnClickListener(v -> {

            if (mItemClick != null) {
                mItemClick.onItemClick("1");
            }
            update1(context);

        });
        // Note the flag order: this tab sends "3" and the month tab below sends "2", and
        // update3/update2 follow the same pairing.
        itemView.findViewById(R.id.cons_lastmonth).setOnClickListener(v -> {

            if (mItemClick != null) {
                mItemClick.onItemClick("3");
            }
            update3(context);

        });
        itemView.findViewById(R.id.cons_month).setOnClickListener(v -> {

            if (mItemClick != null) {
                mItemClick.onItemClick("2");
            }
            update2(context);

        });

        itemView.findViewById(R.id.tv_benfit_tips).setOnClickListener(v -> {
            if (YdUtils.isMulitClick()) return;
            showIncomeDescriptionDialog();
        });
        // These three are looked up after the listeners are wired. That order is harmless because
        // they are only read in setData.
        mTvDdl = (TextView) itemView.findViewById(R.id.tv_ddl);
        mTvDdje = (TextView) itemView.findViewById(R.id.tv_ddje);
        mTvYgsy = (TextView) itemView.findViewById(R.id.tv_ygsy);
    }

    /**
     * Stores the amount and shows it with a "¥" prefix, formatted like the other amounts. A later
     * setData with a null bean clears this text again.
     */
    public void setGoodReputationReword(int goodReputationReword) {
        this.goodReputationReword = goodReputationReword;
        if (tv_good_reputation_value != null) {
            tv_good_reputation_value.setText("¥" + YdUtils.m2YuanByInt(goodReputationReword, false));
        }
    }

    private void showIncomeDescriptionDialog() {
        IncomeDescriptionDialog incomeDescriptionDialog = new IncomeDescriptionDialog(context);
        incomeDescriptionDialog.show();
    }

    /**
     * Shared by both detail containers, so one debounce check covers taps on either.
     */
    private void toIncomeDetailActivity() {
        if (YdUtils.isMulitClick()) return;
        RouterUtils.startActivity("/earn/income_detail_activity");
    }

    /**
     * 显示非代言人的对话框
     */
    private void showNotExtensionAgentDialog() {
        // Does not build a dialog here. It posts a MessageModel of type SHOW_BE_POPULARIZE_DIALOG_
        // with no payload through PushUtils.
        PushUtils.pushMessage(new MessageModel(MessageModel.SHOW_BE_POPULARIZE_DIALOG_, null));
    }

    /**
     * Each updateN method sets all eight tab views. This way a previously selected tab never stays
     * highlighted. Unselected markers use INVISIBLE rather than GONE, so they keep their space and
     * the row layout does not shift.
     */
    private void update0(Context context) {
        mIvToday.setVisibility(View.VISIBLE);
        mTvToday.setTextColor(context.getResources().getColor(R.color.color_E0B875));
        mIvYestoday.setVisibility(View.INVISIBLE);
        mTvYestoday.setTextColor(context.getResources().getColor(R.color.white));
        mIvLastMonth.setVisibility(View.INVISIBLE);
        mTvLastMonth.setTextColor(context.getResources().getColor(R.color.white));
        mIvMonth.setVisibility(View.INVISIBLE);
        mTvMonth.setTextColor(context.getResources().getColor(R.color.white));
    }

    private void update1(Context context) {
        mIvToday.setVisibility(View.INVISIBLE);
        mTvToday.setTextColor(context.getResources().getColor(R.color.white));
        mIvYestoday.setVisibility(View.VISIBLE);
        mTvYestoday.setTextColor(context.getResources().getColor(R.color.color_E0B875));
        mIvLastMonth.setVisibility(View.INVISIBLE);
        mTvLastMonth.setTextColor(context.getResources().getColor(R.color.white));
        mIvMonth.setVisibility(View.INVISIBLE);
        mTvMonth.setTextColor(context.getResources().getColor(R.color.white));
    }

    private void update3(Context context) {
        mIvToday.setVisibility(View.INVISIBLE);
        mTvToday.setTextColor(context.getResources().getColor(R.color.white));
        mIvYestoday.setVisibility(View.INVISIBLE);
        mTvYestoday.setTextColor(context.getResources().getColor(R.color.white));
        mIvLastMonth.setVisibility(View.VISIBLE);
        mTvLastMonth.setTextColor(context.getResources().getColor(R.color.color_E0B875));
        mIvMonth.setVisibility(View.INVISIBLE);
        mTvMonth.setTextColor(context.getResources().getColor(R.color.white));
    }

    private void update2(Context context) {
        mIvToday.setVisibility(View.INVISIBLE);
        mTvToday.setTextColor(context.getResources().getColor(R.color.white));
        mIvYestoday.setVisibility(View.INVISIBLE);
        mTvYestoday.setTextColor(context.getResources().getColor(R.color.white));
        mIvLastMonth.setVisibility(View.INVISIBLE);
        mTvLastMonth.setTextColor(context.getResources().getColor(R.color.white));
        mIvMonth.setVisibility(View.VISIBLE);
        mTvMonth.setTextColor(context.getResources().getColor(R.color.color_E0B875));
    }


    @Override
    public void setData(Object object) {
        // Reset first so a failed cast below leaves mBean null instead of holding the previous
        // item's data.
        mBean = null;
        // Any object that is not a DataBean makes the cast throw. The exception is swallowed, and
        // the item is then rendered as empty.
        try {
            mBean = (MakeMoneyBean.DataBean) object;
        } catch (Exception e) {

        }
        // Default selection used only when there is no bean.
        String timeFlag = "0";
        // Empty item: every text is blanked, the rebate entry is hidden, and the "0" tab is
        // highlighted.
        if (mBean == null) {

            tvCardNumber.setText("");
            tvFansNumber.setText("");
            mTvDjs.setText("");
            mTvKtx.setText("");
            mTvLjsy.setText("");
            mTvDdl.setText("");
            mTvDdje.setText("");
            mTvYgsy.setText("");
            tv_good_reputation_value.setText("");
            mConstraintLayout.setVisibility(View.GONE);
            updateUi(timeFlag);

        } else {
            // Appending "" turns the int into text. Passing a bare int to setText would be treated
            // as a string resource id.
            tvCardNumber.setText(mBean.getCardNum() + "");
            tvFansNumber.setText(mBean.getFansNum() + "");

            int settlementAmount = mBean.getSettlementAmount();
            mWithdrawableAmount = mBean.getWithdrawableAmount();
            int totalAmount = mBean.getTotalAmount();

            // Each amount goes through m2YuanByInt and is prefixed with "¥", the same format used
            // by setGoodReputationReword.
            mTvDjs.setText("¥" + YdUtils.m2YuanByInt(settlementAmount, false));
            mTvKtx.setText("¥" + YdUtils.m2YuanByInt(mWithdrawableAmount, false));
            mTvLjsy.setText("¥" + YdUtils.m2YuanByInt(totalAmount, false));

            //订单量，订单总额，预估收益
            int orderAmtSum = mBean.getOrderAmtSum();
            int orderCount = mBean.getOrderCount();
            int orderIncomeSum = mBean.getOrderIncomeSum();

            // Same string conversion as the counts above, for the same reason.
            mTvDdl.setText("" + orderCount);
            mTvDdje.setText("¥" + YdUtils.m2YuanByInt(orderAmtSum, false));
            mTvYgsy.setText("¥" + YdUtils.m2YuanByInt(orderIncomeSum, false));

            // The highlighted tab follows the data rather than the last tap. A null or
            // unrecognised flag falls back to the "0" tab.
            updateUi(mBean.getTimeflag());
            // The review-rebate entry is shown only when the bean's comment-award switch is on,
            // and it is hidden otherwise.
            if (mBean.isCommentAwardSwitch()) {
                mConstraintLayout.setVisibility(View.VISIBLE);
            } else {
                mConstraintLayout.setVisibility(View.GONE);
            }

        }

        // Evaluated again on every bind, whether or not a bean was given, so the fan button tracks
        // the currently stored role.
        tv_get_fans.setVisibility(isExtensionAgent() ? View.VISIBLE : View.GONE);
    }

    /**
     * Calling "1".equals(timeFlag) with a constant receiver makes a null flag safe. For example,
     * null, "0" or "5" all reach update0, and "3" reaches update3.
     */
    private void updateUi(String timeFlag) {
        if ("1".equals(timeFlag)) {
            update1(context);
        } else if ("2".equals(timeFlag)) {
            update2(context);
        } else if ("3".equals(timeFlag)) {
            update3(context);
        } else {
            update0(context);
        }
    }


}
