/*
 * Binds a list of order records into vlayout card rows, with one inflated sub-row per goods item
 * inside each card. onBindViewHolder fills the card's header fields and hands off to helpers:
 * addGoods and getGoodsDescription build the goods rows, setGoodReputaitonTv sets the
 * review-reward label, and updateCouponUi sets the discount rows. It then attaches the click
 * handlers. The records list and the ebusinessInfo given to the constructor are read on every
 * bind, so the channel type in ebusinessInfo affects visibility and placeholder choices for all
 * rows. The tips dialog is a single lazily created instance shared by every row.
 */
package com.prisalin.biz_order.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.umeng.biz_res_com.bean.EbusinessInfo;
import com.umeng.biz_res_com.dialog.AppAllOrderDialog;
import com.prisalin.biz_order.R;
import com.prisalin.biz_order.bean.FleetinOrderRespone;
import com.prisalin.biz_order.bean.PindduoduoItemsBean;
import com.prisalin.biz_order.utils.MoneyUtils;
import com.prisalin.commonsdk.image_loader.ImageConfigImpl;
import com.prisalin.commonsdk.image_loader.ImageLoader;
import com.prisalin.commonsdk.utils.ToastUtils;
import com.prisalin.commonsdk.utils.YdUtils;
import com.prisalin.commonsdk.utils.clipboard.ClipboardUtils;
import com.prisalin.commonsdk.widget.CenteredImageSpan;

import java.util.ArrayList;
import java.util.List;

public class PinduoduoOrderListAdapter1 extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each card is inflated from this layout, because the adapter reports only one view type.
     */
    private static final int LAYOUT_ID = R.layout.order_pinduoduo_order_item;
    Context mContext;
    /**
     * Held by reference. setRecords replaces it and addRecords appends into it, so a list passed
     * to setRecords is itself modified by later addRecords calls. It may be null, and getItemCount
     * then reports 0.
     */
    List<PindduoduoItemsBean.RecordsBean> records;
    /**
     * Its channel type is read while binding and on taps, so it must be non-null whenever rows are
     * bound or the goods area is tapped.
     */
    EbusinessInfo ebusinessInfo;
    private FleetinOrderListAdapter.OrderApplyListener mOrderApplyListener;
    private LayoutHelper mHelper;

    /**
     * Created on the first tap of any goods area and then reused by all rows.
     */
    private AppAllOrderDialog mAppAllOrderDialog;

    /**
     * data may be null. The adapter keeps the caller's list and helper as given rather than
     * copying them.
     */
    public PinduoduoOrderListAdapter1(@Nullable List<PindduoduoItemsBean.RecordsBean> data, Context context,
                                      LayoutHelper helper, EbusinessInfo ebusinessInfo) {
        records = data;
        this.mContext = context;
        this.mHelper = helper;
        this.ebusinessInfo = ebusinessInfo;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LAYOUT_ID, parent, false);
        return new PinduoduoOrderListAdapter1.RecyclerViewItemHolder(view);
    }

    // 3.优化ViewHolder，使用ViewHolder来减少findViewById的次数
    private class RecyclerViewItemHolder extends RecyclerView.ViewHolder {
        public LinearLayout ll_goods_container;   // 订单的商品容器
        public TextView tv_delivery_order_number_value;  // 派件单号
        public TextView tv_copy;  // 复制
        public TextView tv_order_state;  // 订单状态
        public TextView tv_good_reputation_state;  // 传好评送2元现金
        public TextView tv_shopping_cashback_value;  // 自返
        private final ConstraintLayout mConShoppingCashBack;  // 自返布局
        public TextView tv_shopping_cashback;  // 自返-文字
        public TextView tv_withdraw_value;  // 撤回返佣
        public TextView tv_pay_value;  // 实付金额文字

        private final LinearLayout mLlCouponAll;  // 优惠金额-总布局
        private final ConstraintLayout mConsCoupon;  // 优惠金额
        private final ConstraintLayout mConsCouponAll;  // 优惠金额-全部加上
        private final TextView mTvCouponValue;  // 优惠金额
        private final TextView mTvCouponAllValue;  // 优惠金额-全部加上
        /**
         * Looks up every child view once, so each bind reuses the references. The cashback
         * container is the view with id cl_order_container.
         */
        public RecyclerViewItemHolder(View itemView) {
            super(itemView);
            ll_goods_container = (LinearLayout)itemView.findViewById(R.id.ll_goods_container);
            tv_delivery_order_number_value=(TextView)itemView.findViewById(R.id.tv_delivery_order_number_value);
            tv_copy=(TextView)itemView.findViewById(R.id.tv_copy);
            tv_order_state=(TextView)itemView.findViewById(R.id.tv_order_state);
            tv_good_reputation_state=(TextView)itemView.findViewById(R.id.tv_good_reputation_state);
            tv_shopping_cashback_value=(TextView)itemView.findViewById(R.id.tv_shopping_cashback_value);  // 自返
            mConShoppingCashBack=(ConstraintLayout)itemView.findViewById(R.id.cl_order_container);  // 自返布局
            tv_shopping_cashback=(TextView)itemView.findViewById(R.id.tv_shopping_cashback);  // 自返-文字
            tv_withdraw_value=(TextView)itemView.findViewById(R.id.tv_withdraw_value);  // 撤回返佣
            tv_pay_value=(TextView)itemView.findViewById(R.id.tv_pay_value);  // 实付
            mLlCouponAll = itemView.findViewById(R.id.ll_coupon_all);
            mConsCoupon = itemView.findViewById(R.id.cons_coupon);
            mConsCouponAll = itemView.findViewById(R.id.cons_coupon_all);
            mTvCouponValue = itemView.findViewById(R.id.tv_coupon_value);
            mTvCouponAllValue = itemView.findViewById(R.id.tv_coupon_all_value);
        }
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The layout params are edited in place and then reassigned so the new margins take
        // effect. With margin = dp2px(10), every card gets 10dp on the left, top and right. Only
        // the last card (position == getItemCount() - 1) also gets 10dp at the bottom. Gaps
        // between cards therefore come from the top margin alone, and the list ends with a gap.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        int margin = SizeUtils.dp2px(10);
        if (position == getItemCount() - 1) {
            layoutParams.setMargins(margin, margin, margin, margin);
        } else {
            layoutParams.setMargins(margin, margin, margin, 0);
        }
        holder.itemView.setLayoutParams(layoutParams);

        RecyclerViewItemHolder recyclerViewHolder = (RecyclerViewItemHolder)holder;
        PindduoduoItemsBean.RecordsBean recordsBean = records.get(position);
        LinearLayout linearLayout = recyclerViewHolder.ll_goods_container;
        // A recycled holder still carries the previous record's goods rows, so clearing first
        // stops rows from piling up.
        linearLayout.removeAllViews();
        // getItem() must be non-null here, because addGoods iterates it directly.
        addGoods(linearLayout, recordsBean.getItem(), recordsBean);  // 添加商品
        // The handler goes on the goods container, so tapping any goods row opens the shared tips
        // dialog.
        setOrderTipsClickListener(recordsBean, linearLayout);
        recyclerViewHolder.tv_delivery_order_number_value.setText(recordsBean.getOrderId()+""); // 派件单号
        recyclerViewHolder.tv_order_state.setText(recordsBean.getLocOrderStatusString());
        // The cashback block is shown only for a positive amount; zero or negative hides the
        // container and both texts. Because the else branch resets visibility, a recycled row does
        // not keep an earlier record's state.
        if(recordsBean.getSelfReturn() > 0){
            recyclerViewHolder.mConShoppingCashBack.setVisibility(View.VISIBLE);
            recyclerViewHolder.tv_shopping_cashback_value.setVisibility(View.VISIBLE);
            recyclerViewHolder.tv_shopping_cashback.setVisibility(View.VISIBLE);
            recyclerViewHolder.tv_shopping_cashback_value.setText(" ¥"+YdUtils.m2YuanByInt(recordsBean.getSelfReturn(), false));
        } else {
            recyclerViewHolder.mConShoppingCashBack.setVisibility(View.GONE);
            recyclerViewHolder.tv_shopping_cashback_value.setVisibility(View.GONE);
            recyclerViewHolder.tv_shopping_cashback.setVisibility(View.GONE);
        }
        setGoodReputaitonTv(recordsBean, recyclerViewHolder);

        // 显示优惠金额
        updateCouponUi(recyclerViewHolder, recordsBean);
        // Cleared on each bind so a recycled holder shows no leftover text.
        recyclerViewHolder.tv_withdraw_value.setText("");
        recyclerViewHolder.tv_pay_value.setText("¥"+YdUtils.m2YuanByInt(recordsBean.getOrderAmount(), false));
        // 复制
        recyclerViewHolder.tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the text the view currently shows, which is the order id set above.
                ClipboardUtils.setText("Order", recyclerViewHolder.tv_delivery_order_number_value.getText());
                ToastUtils.showToastSafe("复制成功");
            }
        });
        // 好评返现
        recyclerViewHolder.tv_good_reputation_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops rapid repeat taps, as judged by YdUtils.isMulitClick.
                if(YdUtils.isMulitClick()){
                    return;
                }
                if(EmptyUtils.isEmpty(recordsBean.getItem())){
                    return;
                }
                int commentStatus = recordsBean.getCommentStatus();

                // Both limit checks apply only while commentStatus is -1. The user-limit check
                // runs first, so when both limits hold only its toast appears.
                if(recordsBean.isUserOverComment() && commentStatus == -1){
                    com.blankj.utilcode.util.ToastUtils.showShort("当前的好评数量超出限制，请明天再来吧~");
                    return;
                }
                if(recordsBean.isGoodsOverComment() && commentStatus == -1){
                    com.blankj.utilcode.util.ToastUtils.showShort("当前的商品太火爆了，请明天再来提交好评吧~");
                    return;
                }
                // The whole record travels as a Serializable extra under this key, and the target
                // page has to read the same key.
                ARouter.getInstance().build("/order/GoodReputationRetrunCash").
                        withSerializable("PindduoduoItemsBean.RecordsBean", recordsBean).navigation();
            }
        });
    }

    /**
     * 订单提示
     * @param recordsBean
     * @param linearLayout
     */
    private void setOrderTipsClickListener(PindduoduoItemsBean.RecordsBean recordsBean, LinearLayout linearLayout) {
        linearLayout.setOnClickListener(v -> {
            // Content is re-initialised from the channel type on every tap. show() is skipped when
            // the dialog is already visible, so repeated taps do not stack dialogs.
            if(mAppAllOrderDialog == null){
                mAppAllOrderDialog = new AppAllOrderDialog(mContext);
            }
            mAppAllOrderDialog.initContent(ebusinessInfo.getChanelType());
            if(!mAppAllOrderDialog.isShowing()){
                mAppAllOrderDialog.show();
            }

        });
    }

    /**
     * 好评返现
     */
    private void setGoodReputaitonTv(PindduoduoItemsBean.RecordsBean recordsBean, RecyclerViewItemHolder recyclerViewHolder) {
        TextView tv_good_reputation_state = recyclerViewHolder.tv_good_reputation_state;

        // The label is visible only for channel type 5 with isShowComment true. The text and style
        // below are set either way, so they are ready if visibility changes on a later bind.
        if(ebusinessInfo.getChanelType() == 5 && recordsBean.isShowComment()){
            tv_good_reputation_state.setVisibility(View.VISIBLE);
        }else {
            tv_good_reputation_state.setVisibility(View.GONE);
        }
        // These defaults apply to every status except -1, which switches to a different background
        // and text colour. Statuses 1, 2 and 3 each get their own text, and any other value leaves
        // the literal "0" as the text.
        int backGroundResource = R.drawable.biz_shape_39_fff9ec_1_yellow_bg;
        int resource = R.color.color_FAA700;
        String goodReputationState = "0";
        int commentStatus = recordsBean.getCommentStatus();
        if(commentStatus ==  -1){
            goodReputationState = "传好评，再得2元现金";
            backGroundResource = R.drawable.biz_share_20_yellow_bg;
            resource = R.color.color_2E2A20;
        }else if(commentStatus == 1){
            goodReputationState = "奖励审核中";
        }else if(commentStatus == 3){
            goodReputationState = "审核失败";
        }else if(commentStatus == 2){
            // The reward amount uses m2YuanByIntForInt with true, unlike the m2YuanByInt(...,
            // false) calls used for the other amounts in this adapter.
            String money = YdUtils.m2YuanByIntForInt(recordsBean.getCommentRebate(), true);
            goodReputationState = "恭喜获得" + money +"现金";
        }
        tv_good_reputation_state.setText(goodReputationState);
        tv_good_reputation_state.setTextColor(ContextCompat.getColor(mContext, resource));
        tv_good_reputation_state.setBackgroundResource(backGroundResource);
    }

    /**
     * 显示优惠金额
     */
    private void updateCouponUi(RecyclerViewItemHolder recyclerViewHolder, PindduoduoItemsBean.RecordsBean recordsBean) {
        // Each discount row is shown only for a positive amount and hidden otherwise. The two rows
        // are independent, so either, both or neither may appear. For example, coupon 0 with
        // totalCoupon 500 hides the single row and shows the total row with 500 formatted.
        int coupon = recordsBean.getCoupon();
        int totalCoupon = recordsBean.getTotalCoupon();
        if (coupon > 0) {
            recyclerViewHolder.mTvCouponValue.setText("¥" + YdUtils.m2YuanByInt(coupon, false));
            recyclerViewHolder.mConsCoupon.setVisibility(View.VISIBLE);
        } else {
            recyclerViewHolder.mConsCoupon.setVisibility(View.GONE);
        }

        if (totalCoupon > 0) {
            recyclerViewHolder.mTvCouponAllValue.setText("¥" + YdUtils.m2YuanByInt(totalCoupon, false));
            recyclerViewHolder.mConsCouponAll.setVisibility(View.VISIBLE);
        } else {
            recyclerViewHolder.mConsCouponAll.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the list by reference and redraws every row. Null is allowed and gives an empty
     * list.
     */
    public void setRecords(List<PindduoduoItemsBean.RecordsBean> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    /**
     * Null input is ignored. A null current list is replaced with a new one before appending, and
     * the refresh covers the whole list rather than only the inserted range.
     */
    public void addRecords(List<PindduoduoItemsBean.RecordsBean> records){
        if (records == null) return;
        if (this.records == null){
            this.records = new ArrayList<>();
        }
        this.records.addAll(records);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return records == null ? 0: records.size();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the helper given to the constructor, which the outer DelegateAdapter uses to lay
        // out these rows.
        return mHelper;
    }

    private void addGoods(LinearLayout ll_goods_container, List<PindduoduoItemsBean.RecordsBean.ItemBean> item, PindduoduoItemsBean.RecordsBean recordsBean) {

        // Inflates one sub-row per goods item without attaching it, then appends it at the end of
        // the loop. An empty list leaves the container empty.
        for(PindduoduoItemsBean.RecordsBean.ItemBean itemBean : item){
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.order_pinduoduo_order_subitem, ll_goods_container, false);
            ImageView imageView = itemView.findViewById(R.id.iv_order);
            // A non-empty thumbnail URL is loaded. Otherwise only a placeholder drawable is set,
            // chosen by whether the channel type is 9.
            if(!TextUtils.isEmpty(itemBean.getThumbnailUrl())){
                ImageConfigImpl imageLoaderConfig_neededWidth = ImageConfigImpl
                        .builder()
                        .imageView(imageView)
                        .url(itemBean.getThumbnailUrl()).build();
                ImageLoader.getInstance().loadImage(mContext, imageLoaderConfig_neededWidth);
            }else {
                if (ebusinessInfo.getChanelType() == 9) {
                    ImageConfigImpl imageLoaderConfig_neededWidth = ImageConfigImpl
                            .builder()
                            .imageView(imageView)
                            .placeholder(R.drawable.order_meituan_goods_sample_default).build();
                    ImageLoader.getInstance().loadImage(mContext, imageLoaderConfig_neededWidth);
                } else {
                    ImageConfigImpl imageLoaderConfig_neededWidth = ImageConfigImpl
                            .builder()
                            .imageView(imageView)
                            .placeholder(R.drawable.order_pinduoduo_goods_sample_default).build();
                    ImageLoader.getInstance().loadImage(mContext, imageLoaderConfig_neededWidth);
                }
            }

            TextView tv_description=(TextView)itemView.findViewById(R.id.tv_order_description);
            String goodsName = itemBean.getGoodsName();
            getGoodsDescription(goodsName, recordsBean, tv_description);

            TextView tv_price=(TextView)itemView.findViewById(R.id.tv_price);
            int priceStr = itemBean.getGoodsPrice();
            // MoneyUtils formats the price into a spannable using the two sizes 10 and 14.
            SpannableString spannableString_price = MoneyUtils.formatPrice(10, 14, priceStr);
            tv_price.setText(spannableString_price);
            TextView tv_count=(TextView)itemView.findViewById(R.id.tv_count);
            tv_count.setText("x" + itemBean.getGoodsCount());

            //1.饿了么订单不显示数量
            //2.美团团购，当数量大于0的时候显示数量，当为0的时候不显示数量
            if (recordsBean.getChannel() == 8
                    || (ebusinessInfo.getChanelType() == 9 && itemBean.getGoodsCount() <= 0)) {
                // INVISIBLE, rather than GONE, keeps the count's space in the layout. The check
                // mixes the record's own channel with the adapter-wide channel type. A record with
                // channel 8 hides its count whatever the quantity. Under channel type 9, a count
                // of 0 is hidden while a count of 2 is shown.
                tv_count.setVisibility(View.INVISIBLE);
            } else {
                tv_count.setVisibility(View.VISIBLE);
            }

            TextView tv_ordet_time=(TextView)itemView.findViewById(R.id.tv_ordet_time);
            // The order time belongs to the record, so every goods row in one card repeats the
            // same time.
            tv_ordet_time.setText("下单时间："+recordsBean.getFormatOrderTime());
            ll_goods_container.addView(itemView);
        }
    }

    private void getGoodsDescription(String goodsName, PindduoduoItemsBean.RecordsBean recordsBean, TextView tv_description) {
        // An empty or null name falls back to a fixed sample name, so the description is never
        // blank.
        if (TextUtils.isEmpty(goodsName)) {
            goodsName = "香梨梨子新鲜净重8.5斤水果";
        }
        // The two leading spaces let the icon span take the first one while the second stays as a
        // gap before the name. For example, name "A" becomes "  A"; the span covers index 0 to 1,
        // and the text reads icon, space, A.
        SpannableString spannableString = new SpannableString("  " + goodsName);
        // The default icon is kept for channels 1 and 4 and for any channel not listed below.
        int iconImgResID = R.drawable.biz_pdd_icon;
        int channel = recordsBean.getChannel();
        if (channel == 3) {
            iconImgResID = R.drawable.biz_wph_icon;
        } else if (channel == 2) {
            iconImgResID = R.drawable.biz_jd_icon;
        } else if (channel == 1) {
            iconImgResID = R.drawable.biz_pdd_icon;
        } else if (channel == 4) {
            iconImgResID = R.drawable.biz_pdd_icon;
        } else if (channel == 5) {
            iconImgResID = R.drawable.biz_tb_icon;
        }else if (channel == 8) {
            iconImgResID = R.drawable.biz_elema_icon;
        } else if (channel == 9) {
            iconImgResID = R.drawable.biz_meituan_icon;
        }
        // 用渠道图标替换开头的空格
        CenteredImageSpan span2 = new CenteredImageSpan(mContext, iconImgResID);
        // SPAN_EXCLUSIVE_EXCLUSIVE means text inserted later at either edge of the span is not
        // covered by the icon.
        spannableString.setSpan(span2, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_description.setText(spannableString);
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type, so every row uses the same holder class and layout.
        return 1;
    }

    /**
     * 申请代办点 回调
     */
    public interface OrderTipListener {
        /**
         * 申请代办点 点击事件
         *
         * @param recordsBean
         */
        void applyOrder(FleetinOrderRespone.DataBean.RecordsBean recordsBean);
    }

    /**
     * 申请代办点 回调
     */
    public void setOrderApplyListener(FleetinOrderListAdapter.OrderApplyListener listener) {
        mOrderApplyListener = listener;
    }

}
