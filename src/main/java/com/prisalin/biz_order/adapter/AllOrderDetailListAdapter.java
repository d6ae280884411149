/*
 * Turns a list of order records into RecyclerView rows for a vlayout DelegateAdapter. Each
 * record's product channel picks one of three row layouts: channel 4 gets the XieChen layout,
 * channel 7 the TuanYou layout, and every other channel the generic goods layout. getItemViewType
 * and onBindViewHolder test the channel the same way, so each holder class always meets the bind
 * method that casts to it. The adapter shares one record list, which setRecords replaces and
 * addRecords appends to, plus one lazily created tips dialog and an optional listener for the
 * appeal button on TuanYou rows. Money values pass through YdUtils conversion helpers before
 * display.
 */
package com.prisalin.biz_order.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.umeng.biz_res_com.bean.EbusinessInfo;
import com.umeng.biz_res_com.bean.OrderBeanV3;
import com.umeng.biz_res_com.dialog.AppAllOrderDialog;
import com.prisalin.biz_order.R;
import com.prisalin.biz_order.bean.PindduoduoItemsBean;
import com.prisalin.biz_order.holder.FleetingRecycleViewItemHolder;
import com.prisalin.biz_order.holder.XieChenRecyclerViewItemHolder;
import com.prisalin.biz_order.utils.MoneyUtils;
import com.prisalin.commonsdk.image_loader.ImageConfigImpl;
import com.prisalin.commonsdk.image_loader.ImageLoader;
import com.prisalin.commonsdk.utils.ToastUtils;
import com.prisalin.commonsdk.utils.YdUtils;
import com.prisalin.commonsdk.utils.clipboard.ClipboardUtils;
import com.prisalin.commonsdk.widget.CenteredImageSpan;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The layout helper given to the constructor is returned unchanged from onCreateLayoutHelper, so
 * the caller decides how the rows are arranged.
 */
public class AllOrderDetailListAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private static final int LAYOUT_ID = R.layout.all_order_item;
    private static final int LAYOUT_TUANYOU_ID = R.layout.order_fleetin_order_item;
    //携程
    private static final int LAYOUT_XIEHEN_ID = R.layout.order_xiechen_order_item;
    /**
     * May be null until data arrives. getItemCount reports 0 in that case, so no bind or view-type
     * lookup runs against a null list.
     */
    List<OrderBeanV3.DataBean> records;
    Context mContext;
    private LayoutHelper mHelper;
    /**
     * These three values link getItemViewType to onCreateViewHolder. Changing one without the
     * other would inflate a layout that the bind method then casts to the wrong holder.
     */
    private int VIEWTYPE_NORMAL = 1;
    private int VIEWTYPE_TUANYOU = 2;
    private int VIEWTYPE_XIECHEN = 3;//携程

    /**
     * Created on the first tips click and then reused by every row. Each click refills it for the
     * clicked order's channel before showing it.
     */
    private AppAllOrderDialog mAppAllOrderDialog;
    EbusinessInfo ebusinessInfo;
    /**
     * Stays null until setOrderListener is called. Appeal taps on TuanYou rows do nothing while it
     * is null.
     */
    private AllOrderApplyListener mOrderApplyListener;

    public AllOrderDetailListAdapter(@Nullable List<OrderBeanV3.DataBean> data, Context context, LayoutHelper helper, EbusinessInfo info) {
        records = data;
        this.mContext = context;
        this.mHelper = helper;
        ebusinessInfo = info;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than the XieChen and TuanYou values falls through to the generic
        // goods layout and RecyclerViewItemHolder.
        if (viewType == VIEWTYPE_XIECHEN) {
            //携程布局
            View view = LayoutInflater.from(parent.getContext()).inflate(LAYOUT_XIEHEN_ID, parent, false);
            return new XieChenRecyclerViewItemHolder(view);
        } else if (viewType == VIEWTYPE_TUANYOU) {
            View view = LayoutInflater.from(parent.getContext()).inflate(LAYOUT_TUANYOU_ID, parent, false);
            return new FleetingRecycleViewItemHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(LAYOUT_ID, parent, false);
            return new RecyclerViewItemHolder(view);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This uses the same channel-to-branch mapping as getItemViewType, so channel 4 reaches
        // the XieChen binder and channel 7 the TuanYou binder, matching the holder created for
        // that type.
        int orderType = records.get(position).getProductChannel();

        // Any exception from a bind method is printed and swallowed, and the row is made invisible
        // so it shows no text or clicks left from a recycled order. This covers a parse failure or
        // an empty item list.
        try {
            // A recycled holder may still be INVISIBLE from an earlier failed bind, so visibility
            // is restored before each new attempt.
            holder.itemView.setVisibility(View.VISIBLE);
            if (orderType == 4) {
                onBindXieChenViewHolder(holder, position);
            } else if (orderType == 7) {
                onBindTuanYouViewHolder(holder, position);
            } else {
                onBindNormalView(holder, position);
            }

        } catch (Exception e) {
            e.printStackTrace();
            holder.itemView.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Binds a generic goods order. Every row gets a 10dp margin on the left, top and right, and
     * only the last row also gets it at the bottom, so the list ends with a gap but rows don't
     * double up their spacing. On a density-3 screen, for example, 10dp becomes 30px.
     */
    private void onBindNormalView(RecyclerView.ViewHolder holder, int position) {
        RecyclerView.LayoutParams itemLayoutParam = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        int px = SizeUtils.dp2px(10);
        if (position == getItemCount() - 1) {
            itemLayoutParam.setMargins(px, px, px, px);
        } else {
            itemLayoutParam.setMargins(px, px, px, 0);
        }
        holder.itemView.setLayoutParams(itemLayoutParam);
        final RecyclerViewItemHolder recyclerViewHolder = (RecyclerViewItemHolder) holder;
        final OrderBeanV3.DataBean recordsBean = records.get(position);
        LinearLayout linearLayout = recyclerViewHolder.ll_goods_container;
        // Holders are recycled, so the goods container is emptied first. Without this, sub-views
        // from the previous order would pile up under the new one.
        linearLayout.removeAllViews();
        addGoods(linearLayout, recordsBean.getItems(), recordsBean);
        setOrderTipsClickListener(recordsBean, linearLayout);
        recyclerViewHolder.tv_delivery_order_number_value.setText("" + recordsBean.getOrderSn());

        String orderStateStr = "";
        // Without commission back, the state text is "无效订单" only when the local status is 1 and is
        // blank for any other status. With commission back, the server-provided status string is
        // shown as is.
        if (!recordsBean.isHasCommissionBack()) {
            if (recordsBean.getLocOrderStatus() == 1) {
                orderStateStr = "无效订单";
            }
        } else {
            orderStateStr = recordsBean.getLocOrderStatusString();
        }

        recyclerViewHolder.tv_order_state.setText(orderStateStr);
        // The cashback block and both of its labels are shown together only when the self rebate
        // is positive. A zero or negative rebate hides all three.
        if (recordsBean.getSelfRebate() > 0) {
            recyclerViewHolder.mConShoppingCashBack.setVisibility(View.VISIBLE);
            recyclerViewHolder.tv_shopping_cashback_value.setVisibility(View.VISIBLE);
            recyclerViewHolder.tv_shopping_cashback.setVisibility(View.VISIBLE);
            recyclerViewHolder.tv_shopping_cashback_value.setText(" ¥" + YdUtils.m2YuanBylong(recordsBean.getSelfRebate(), false));
        } else {
            recyclerViewHolder.mConShoppingCashBack.setVisibility(View.GONE);
            recyclerViewHolder.tv_shopping_cashback_value.setVisibility(View.GONE);
            recyclerViewHolder.tv_shopping_cashback.setVisibility(View.GONE);
        }

        setGoodReputaitonTv(recordsBean, recyclerViewHolder);
        updateCouponUi(recyclerViewHolder, recordsBean);

        //预估收益
        recyclerViewHolder.tv_withdraw_value.setText("");
        recyclerViewHolder.tv_pay_value.setText("¥" + YdUtils.m2YuanBylong(recordsBean.getPayAmount(), false));
        // Copies whatever text the order-number view shows, which was set from getOrderSn just
        // above.
        recyclerViewHolder.tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardUtils.setText("Order", recyclerViewHolder.tv_delivery_order_number_value.getText());
                ToastUtils.showToastSafe("复制成功");
            }
        });

        //好评返现    点击
        recyclerViewHolder.tv_good_reputation_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps caught by the multi-click guard are ignored, so the reward screen
                // isn't opened twice.
                if (YdUtils.isMulitClick()) {
                    return;
                }

                // An order with no items has nothing to submit a review for, so the tap does
                // nothing.
                if (EmptyUtils.isEmpty(recordsBean.getItems())) {
                    return;
                }

                int commentStatus = recordsBean.getCommentStatus();
                // The user and goods limit messages apply only while no review has been uploaded
                // (status -1). Orders already in review, rewarded or rejected go straight to the
                // reward screen.
                if (recordsBean.isUserOverComment() && commentStatus == -1) {
                    com.blankj.utilcode.util.ToastUtils.showShort("当前的好评数量超出限制，请明天再来吧~");
                    return;
                }

                if (recordsBean.isGoodsOverComment() && commentStatus == -1) {
                    com.blankj.utilcode.util.ToastUtils.showShort("当前的商品太火爆了，请明天再来提交好评吧~");
                    return;
                }

                // Copies the order into the serializable bean the review screen expects. The `x +
                // ""` then parseInt steps convert through a string, so a value above
                // Integer.MAX_VALUE, or a local order id that isn't numeric, throws
                // NumberFormatException. This happens inside the click handler, outside the bind
                // try block.
                PindduoduoItemsBean.RecordsBean dataBean = new PindduoduoItemsBean.RecordsBean();
                dataBean.setChannel(recordsBean.getProductChannel());
                dataBean.setOrderId(recordsBean.getOrderSn());
                dataBean.setLocOrderId(Long.parseLong(recordsBean.getLocOrderId()));
                dataBean.setCoupon(Integer.parseInt(recordsBean.getCoupon() + ""));
                dataBean.setCommentRebate(Integer.parseInt(recordsBean.getCommentRebate() + ""));
                dataBean.setCommentStatus(recordsBean.getCommentStatus());
                dataBean.setGoodsLimitStatus(recordsBean.getGoodsLimitStatus());
                dataBean.setOrderAmount(Integer.parseInt(recordsBean.getPayAmount() + ""));
                dataBean.setOrderTime(recordsBean.getPayTime());
                dataBean.setTotalCoupon(Integer.parseInt(recordsBean.getTotalCoupon() + ""));
                dataBean.setShowComment(recordsBean.isShowComment());
                dataBean.setSelfReturn(Integer.parseInt(recordsBean.getSelfRebate() + ""));

                List<PindduoduoItemsBean.RecordsBean.ItemBean> item = new ArrayList<>();
                List<OrderBeanV3.DataBean.ItemsBean> items = recordsBean.getItems();
                // Each order item becomes one ItemBean with the same fields converted the same
                // way, keeping the items in their original order.
                for (int i = 0; i < items.size(); i++) {
                    PindduoduoItemsBean.RecordsBean.ItemBean itemBean = new PindduoduoItemsBean.RecordsBean.ItemBean();
                    OrderBeanV3.DataBean.ItemsBean itemBean1 = items.get(i);
                    itemBean.setGoodsCount(Integer.parseInt(itemBean1.getGoodsCount() + ""));
                    itemBean.setGoodsId(itemBean1.getGoodsId());
                    itemBean.setGoodsName(itemBean1.getGoodsName());
                    itemBean.setGoodsPrice(Integer.parseInt(itemBean1.getGoodsPrice() + ""));
                    itemBean.setOrderId(itemBean1.getOrderSn());
                    itemBean.setLocOrderId(Long.parseLong(itemBean1.getLocOrderId()));
                    itemBean.setId(Integer.parseInt(itemBean1.getId() + ""));
                    itemBean.setThumbnailUrl(itemBean1.getGoodsThumbnail());
                    item.add(itemBean);
                }
                dataBean.setItem(item);
                // The bean travels under the key "PindduoduoItemsBean.RecordsBean". The target
                // route has to read it back with exactly that key.
                ARouter.getInstance()
                        .build("/order/GoodReputationRetrunCash")
                        .withSerializable("PindduoduoItemsBean.RecordsBean", dataBean)
                        .navigation();
            }
        });

    }

    @SuppressLint("SetTextI18n")
    private void onBindTuanYouViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The TuanYou row shows only the first item of the order. An order with an empty item list
        // throws here, and onBindViewHolder then hides the row.
        FleetingRecycleViewItemHolder recyclerViewHolder = (FleetingRecycleViewItemHolder) holder;
        final OrderBeanV3.DataBean recordsBean = records.get(position);
        OrderBeanV3.DataBean.ItemsBean itemsBean = recordsBean.getItems().get(0);

        //赋值操作
        if (recordsBean != null) {
            recyclerViewHolder.mTvOilStationName.setText(TextUtils.isEmpty(itemsBean.getGoodsName()) ? "" : itemsBean.getGoodsName());
            recyclerViewHolder.mTvOrderNo.setText(TextUtils.isEmpty(itemsBean.getOrderSn()) ? "" : itemsBean.getOrderSn());

            //订单状态
            if (recordsBean.getLocOrderStatus() == 2) {
                recyclerViewHolder.mTvOrderState.setText("已申诉");
            } else {
                recyclerViewHolder.mTvOrderState.setText("已支付");
            }

            //油枪信息
            JSONObject jsonObject = null;
            // Extra info is expected to be a JSON object. If parsing fails, jsonObject stays null
            // and the gun number below becomes an empty string rather than failing the bind.
            try {
                jsonObject = new JSONObject(itemsBean.getExtraInfo());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // For extra info {"gunNo":"3"} this yields "3", so the description ends in "3号油枪". A
            // missing key gives "" and the text reads just "号油枪".
            String gunNo = (jsonObject == null ? "" : jsonObject.optString("gunNo", "")) + "";
            recyclerViewHolder.mTvOrderDate.setText(TextUtils.isEmpty(recordsBean.getPayTime()) ? "" : "下单时间：" + recordsBean.getPayTime());
            // The goods count is divided by 1000 before the "L" suffix is appended, and the
            // category and gun number go around it in one line of text.
            recyclerViewHolder.mTvOilDes.setText(itemsBean.getGoodsCategory() + " " + (itemsBean.getGoodsCount() / 1000) + "L " + gunNo + "号油枪");
            String payPrice = "¥";
            recyclerViewHolder.mTvOilPrice.setText(payPrice + YdUtils.m2YuanBylong( itemsBean.getGoodsPrice(), false));

            //优惠价格，实际支付

            if (Long.parseLong(recordsBean.getTotalCoupon() + "") <= 0) {
                recyclerViewHolder.mTvPromotPrice.setVisibility(View.GONE);
                recyclerViewHolder.mTvPromotPriceTag.setVisibility(View.GONE);
            } else {
                recyclerViewHolder.mTvPromotPrice.setVisibility(View.VISIBLE);
                recyclerViewHolder.mTvPromotPriceTag.setVisibility(View.VISIBLE);
            }
            recyclerViewHolder.mTvPromotPrice.setText("-" + payPrice + YdUtils.m2YuanStr(recordsBean.getTotalCoupon() + "", false));
            recyclerViewHolder.mTvRealPrice.setText(payPrice + YdUtils.m2YuanBylong(recordsBean.getPayAmount(), false));

            recyclerViewHolder.mTvOrderCopy.setOnClickListener(view -> {
                ClipboardUtils.setText("Order", recyclerViewHolder.mTvOrderNo.getText());
                com.prisalin.commonsdk.utils.ToastUtils.showToastSafe("复制成功");
            });

            if (recordsBean.getLocOrderStatus() == 2) {
                recyclerViewHolder.mTvApply.setText("查看申诉");
            } else {
                recyclerViewHolder.mTvApply.setText("订单申诉");
            }

            recyclerViewHolder.itemView.setOnClickListener(v -> {
            });

            // Both "查看申诉" and "订单申诉" call the same callback with the whole record. The listener
            // has to check the status itself to decide which flow to open.
            recyclerViewHolder.mTvApply.setOnClickListener(v -> {
                if (null != mOrderApplyListener) {
                    mOrderApplyListener.applyOrder(recordsBean);
                }
            });
            //设置订单卡片提示
            setOrderTipsClickListener(recordsBean, recyclerViewHolder.mLinearLayout);
        }

    }

    @SuppressLint("SetTextI18n")
    private void onBindXieChenViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binds a XieChen order. Sub-views come from addXieChenGoods, and the row header shows the
        // order number, the server state string and the pay time.
        final XieChenRecyclerViewItemHolder recyclerViewHolder = (XieChenRecyclerViewItemHolder) holder;
        final OrderBeanV3.DataBean recordsBean = records.get(position);
        LinearLayout linearLayout = recyclerViewHolder.ll_goods_container;
        linearLayout.removeAllViews();
        addXieChenGoods(linearLayout, recordsBean.getItems(), recordsBean);
        setOrderTipsClickListener(recordsBean, linearLayout);
        recyclerViewHolder.tv_delivery_order_number_value.setText("" + recordsBean.getOrderSn());
        recyclerViewHolder.tv_order_state.setText(recordsBean.getLocOrderStatusString());
        recyclerViewHolder.tv_order_time.setText("下单时间：" + recordsBean.getPayTime());
        long payAmount = recordsBean.getPayAmount();

        //单位分
        if (recordsBean.getItems().get(0).getSubType() == 5) {
            recyclerViewHolder.tv_total_price.setVisibility(View.GONE);
        } else {
            recyclerViewHolder.tv_total_price.setVisibility(View.VISIBLE);
            // Round-tripping through a string leaves the value unchanged. The amount is in fen, as
            // the comment above notes, and is converted to yuan for display.
            long totalPriceValue = Long.parseLong(payAmount + "");
            recyclerViewHolder.tv_total_price.setText("¥" + YdUtils.m2YuanBylong(totalPriceValue, false));
        }
        recyclerViewHolder.tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardUtils.setText("Order", recyclerViewHolder.tv_delivery_order_number_value.getText());
                ToastUtils.showToastSafe("复制成功");
            }
        });
    }

    /**
     * The first item's type chooses one sub-layout for every item in the order. Type 4 uses the
     * trip layout, type 6 the park layout, and type 5 or any other type the hotel layout.
     */
    private void addXieChenGoods(LinearLayout linearLayout, List<OrderBeanV3.DataBean.ItemsBean> item, OrderBeanV3.DataBean recordsBean) {
        int type = item.get(0).getType();
        int layoutId = R.layout.order_xiecheng_order_sub_hotel_item;
        if (type == 4) {
            //行程
            layoutId = R.layout.order_xiecheng_order_sub_trip_item;
        } else if (type == 5) {
            //酒店
            layoutId = R.layout.order_xiecheng_order_sub_hotel_item;
        } else if (type == 6) {
            layoutId = R.layout.order_xiecheng_order_sub_parkitem;
        }

        for (int i = 0; i < item.size(); i++) {
            OrderBeanV3.DataBean.ItemsBean itemBean = item.get(i);
            View view = LayoutInflater.from(mContext).inflate(layoutId, linearLayout, false);
            linearLayout.addView(view);
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_order);
            // Declared as Object because Glide's load accepts a drawable resource id. For trip
            // items, subType 1 gets the train icon, 2 the car icon, and any other value the plane
            // icon.
            Object orderSrcId = 0;
            if (type == 4) {
                //行程
                int subType = itemBean.getSubType();
                if (subType == 1) {
                    orderSrcId = R.drawable.order_train;
                } else if (subType == 2) {
                    orderSrcId = R.drawable.order_tiny_car;
                } else {
                    orderSrcId = R.drawable.order_air_plane;
                }
            } else if (type == 6) {
                //门票
                orderSrcId = R.drawable.order_men_piao;
            } else if (type == 5) {
                //酒店
                orderSrcId = R.drawable.order_hotel;
            }
            Glide.with(mContext).load(orderSrcId).into(imageView);
            // The texts follow the same type split as the layout. The name goes in the first text
            // view, and getFormatOrderInfo builds the detail line from the item's subType.
            if (type == 4) {
                TextView tv_start_address = (TextView) view.findViewById(R.id.tv_start_address);
                TextView tvEndAddress = (TextView) view.findViewById(R.id.tv_end_address);
                TextView tvTicketState = (TextView) view.findViewById(R.id.tv_tickt_state);
                TextView tv_trip_detail = (TextView) view.findViewById(R.id.tv_trip_detail);
                TextView tvPrice = (TextView) view.findViewById(R.id.tv_price);
                int subType = itemBean.getSubType();
                //1为火车2为汽车3为机票

                tv_start_address.setText(itemBean.getGoodsName());
                tv_trip_detail.setText(itemBean.getFormatOrderInfo(itemBean.getSubType()));
            } else if (type == 6) {

                TextView tv_scenic_area = (TextView) view.findViewById(R.id.tv_scenic_area);
                TextView tv_scenic_area_detail = (TextView) view.findViewById(R.id.tv_scenic_area_detail);
                TextView tvTicketCount = (TextView) view.findViewById(R.id.tv_ticket_count);
                TextView tvTicketState = (TextView) view.findViewById(R.id.tv_tickt_state);
                TextView tvPrice = (TextView) view.findViewById(R.id.tv_price);
                tv_scenic_area.setText(itemBean.getGoodsName());
                tv_scenic_area_detail.setText(itemBean.getFormatOrderInfo(itemBean.getSubType()));
            } else if (type == 5) {
                TextView tv_hotel_description = (TextView) view.findViewById(R.id.tv_hotel_description);
                TextView tv_time_range = (TextView) view.findViewById(R.id.tv_time_range);
                TextView tvOrderPrice = (TextView) view.findViewById(R.id.tv_order_price);


                tv_hotel_description.setText(itemBean.getGoodsName());
                tv_time_range.setText(itemBean.getFormatOrderInfo(itemBean.getSubType()));

            }


        }
    }

    /**
     * Tapping the given view opens the shared dialog filled for this order's channel. If the
     * dialog is already showing, its content is refreshed but show is not called a second time.
     */
    private void setOrderTipsClickListener(OrderBeanV3.DataBean dataBean, View linearLayout) {
        linearLayout.setOnClickListener(v -> {
            if (null == mAppAllOrderDialog) {
                mAppAllOrderDialog = new AppAllOrderDialog(mContext);
            }
            mAppAllOrderDialog.initContent(dataBean.getProductChannel());
            if (!mAppAllOrderDialog.isShowing()) {
                mAppAllOrderDialog.show();
            }
        });
    }

    /**
     * 设置好评计算
     * commentRebate
     */
    private void setGoodReputaitonTv(OrderBeanV3.DataBean recordsBean, RecyclerViewItemHolder recyclerViewHolder) {
        // Defaults are the yellow outline background and FAA700 text color. Only status -1
        // switches to the filled yellow background with dark text.
        TextView tv_good_reputation_state = recyclerViewHolder.tv_good_reputation_state;
        int drawableId = R.drawable.biz_shape_39_fff9ec_1_yellow_bg;
        int color = R.color.color_FAA700;

        // The button is visible only for channel 5 orders that have showComment set. It is hidden
        // for every other channel.
        if (recordsBean.getProductChannel() == 5 && recordsBean.isShowComment()) {
            tv_good_reputation_state.setVisibility(View.VISIBLE);
        } else {
            tv_good_reputation_state.setVisibility(View.GONE);
        }

        //好评返现
        String txt = "0";
        // Mapping per the status comment above: -1 invites an upload, 1 shows in review, 3 shows
        // rejected, and 2 shows the rebate converted to yuan inside "恭喜获得…现金". Any other status
        // leaves the text "0".
        int commentStatus = recordsBean.getCommentStatus();
        // -1未上传，1奖励审核中 2奖励已领取 3审核失败
        if (commentStatus == -1) {
            txt = "传好评，再得2元现金";
            drawableId = R.drawable.biz_share_20_yellow_bg;
            color = R.color.color_2E2A20;
        } else if (commentStatus == 1) {
            txt = "奖励审核中";
        } else if (commentStatus == 3) {
            txt = "审核失败";
        } else if (commentStatus == 2) {
            String yuanStr = YdUtils.m2YuanByIntForlong(recordsBean.getCommentRebate(), true);
            txt = "恭喜获得" + yuanStr + "现金";
        }
        tv_good_reputation_state.setText(txt);
        tv_good_reputation_state.setTextColor(ContextCompat.getColor(mContext, color));
        tv_good_reputation_state.setBackgroundResource(drawableId);
    }

    /**
     * The coupon row and the total-coupon row are independent. Each appears only when its own
     * value is positive, formatted as "¥" plus the yuan amount.
     */
    private void updateCouponUi(RecyclerViewItemHolder recyclerViewHolder, OrderBeanV3.DataBean recordsBean) {

        long mCouponValue = recordsBean.getCoupon();
        long mCouponAllValue = recordsBean.getTotalCoupon();
        if (mCouponValue > 0) {
            recyclerViewHolder.mTvCouponValue.setText("¥" + YdUtils.m2YuanBylong(mCouponValue, false));
            recyclerViewHolder.mConsCoupon.setVisibility(View.VISIBLE);
        } else {
            recyclerViewHolder.mConsCoupon.setVisibility(View.GONE);
        }
        if (mCouponAllValue > 0) {
            recyclerViewHolder.mTvCouponAllValue.setText("¥" + YdUtils.m2YuanBylong(mCouponAllValue, false));
            recyclerViewHolder.mConsCouponAll.setVisibility(View.VISIBLE);
        } else {
            recyclerViewHolder.mConsCouponAll.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the given list reference itself and redraws every row. Passing null empties the
     * adapter through getItemCount.
     */
    public void setRecords(List<OrderBeanV3.DataBean> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    /**
     * A null page is ignored. Otherwise the records are appended to the list the adapter already
     * holds, which is the same list object given to the constructor or setRecords, and all rows
     * are redrawn rather than only the new range.
     */
    public void addRecords(List<OrderBeanV3.DataBean> records) {
        if (records == null) return;
        if (this.records == null) {
            this.records = new ArrayList<>();
        }
        this.records.addAll(records);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, which also keeps getItemViewType and onBindViewHolder
        // from being called against it.
        if (null == records) {
            return 0;
        }
        return records.size();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    /**
     * Inflates one sub-view per item in list order. A non-empty thumbnail URL is loaded directly.
     * Without one, channel 9 gets its own placeholder and every other channel the default
     * placeholder.
     */
    private void addGoods(LinearLayout linearLayout, List<OrderBeanV3.DataBean.ItemsBean> item, OrderBeanV3.DataBean recordsBean) {
        for (OrderBeanV3.DataBean.ItemsBean itemBean : item) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.order_pinduoduo_order_subitem, linearLayout, false);
            ImageView imageView = view.findViewById(R.id.iv_order);
            if (!TextUtils.isEmpty(itemBean.getGoodsThumbnail())) {
                ImageConfigImpl imageConfig = ImageConfigImpl.builder().imageView(imageView).url(itemBean.getGoodsThumbnail()).build();
                ImageLoader.getInstance().loadImage(mContext, imageConfig);
            } else if (recordsBean.getProductChannel() == 9) {
                ImageConfigImpl imageConfig = ImageConfigImpl.builder().imageView(imageView).placeholder(R.drawable.order_meituan_goods_sample_default).build();
                ImageLoader.getInstance().loadImage(mContext, imageConfig);
            } else {
                ImageConfigImpl imageConfig = ImageConfigImpl.builder().imageView(imageView).placeholder(R.drawable.order_pinduoduo_goods_sample_default).build();
                ImageLoader.getInstance().loadImage(mContext, imageConfig);
            }
            TextView tv_description = view.findViewById(R.id.tv_order_description);
            String goodsName = itemBean.getGoodsName();
            getGoodsDescription(goodsName, recordsBean, tv_description);

            TextView tv_price = view.findViewById(R.id.tv_price);

            // MoneyUtils builds a styled price string from the item's price. The two numeric
            // arguments come before the amount.
            SpannableString price = MoneyUtils.formatPrice(10, 14, itemBean.getGoodsPrice());
            tv_price.setText(price);

            TextView tv_count = view.findViewById(R.id.tv_count);
            // A count of 3 shows "x3", and zero or less shows nothing. The count is hidden for
            // channel 8 and for channel 9 items whose count is zero or less.
            tv_count.setText(itemBean.getGoodsCount() <= 0 ? "" : "x" + itemBean.getGoodsCount());
            if (recordsBean.getProductChannel() == 8 || (recordsBean.getProductChannel() == 9 && itemBean.getGoodsCount() <= 0)) {
                tv_count.setVisibility(View.INVISIBLE);
            } else
                tv_count.setVisibility(View.VISIBLE);
            TextView tv_ordet_time = view.findViewById(R.id.tv_ordet_time);
            tv_ordet_time.setText("下单时间：" + recordsBean.getPayTime());
            linearLayout.addView(view);
        }
    }


    /**
     * Prefixes the goods name with a channel icon. An empty name falls back to a fixed sample
     * text.
     */
    private void getGoodsDescription(String goodsName, OrderBeanV3.DataBean recordsBean, TextView tvDesc) {
        String s_d = goodsName;
        if (TextUtils.isEmpty(goodsName)) {
            s_d = "香梨梨子新鲜净重8.5斤水果";
        }
        // Two leading spaces are added. The image span below replaces the first one, and the
        // second separates the icon from the name.
        SpannableString ss = new SpannableString("  " + s_d);

        // 设置图标
        int tagResId = R.drawable.biz_pdd_icon;
        // Channels 1 and 4 use the same icon as the default. Channels 2, 3, 5, 8 and 9 each get
        // their own icon, and any other channel keeps the default.
        if (recordsBean.getProductChannel() == 3) {
            tagResId = R.drawable.biz_wph_icon;
        } else if (recordsBean.getProductChannel() == 2) {
            tagResId = R.drawable.biz_jd_icon;
        } else if (recordsBean.getProductChannel() == 1) {
            tagResId = R.drawable.biz_pdd_icon;
        } else if (recordsBean.getProductChannel() == 4) {
            tagResId = R.drawable.biz_pdd_icon;
        } else if (recordsBean.getProductChannel() == 5) {
            tagResId = R.drawable.biz_tb_icon;
        } else if (recordsBean.getProductChannel() == 8) {
            tagResId = R.drawable.biz_elema_icon;
        } else if (recordsBean.getProductChannel() == 9) {
            // 美团
            tagResId = R.drawable.biz_meituan_icon;
        }

        CenteredImageSpan imageSpan = new CenteredImageSpan(mContext, tagResId);

        ss.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDesc.setText(ss);
    }

    @Override
    public int getItemViewType(int position) {
        int orderType = records.get(position).getProductChannel();
        if (orderType == 4) {
            return VIEWTYPE_XIECHEN;
        } else if (orderType == 7) {
            return VIEWTYPE_TUANYOU;
        }
        return VIEWTYPE_NORMAL;
    }

    /**
     * Caches the generic goods layout's views once per holder, so binding avoids repeated
     * findViewById calls. Note that the cashback container field is read from the
     * cl_order_container id.
     */
    private static class RecyclerViewItemHolder extends RecyclerView.ViewHolder {
        public LinearLayout ll_goods_container;
        public TextView tv_delivery_order_number_value, tv_copy, tv_order_state, tv_good_reputation_state, tv_shopping_cashback_value;
        private final ConstraintLayout mConShoppingCashBack;
        public TextView tv_shopping_cashback;
        public TextView tv_withdraw_value;
        public TextView tv_pay_value;
        private final LinearLayout mLlCouponAll;
        private final ConstraintLayout mConsCoupon;
        private final ConstraintLayout mConsCouponAll;
        private final TextView mTvCouponValue;
        private final TextView mTvCouponAllValue;

        public RecyclerViewItemHolder(View itemView) {
            super(itemView);
            ll_goods_container = (LinearLayout) itemView.findViewById(R.id.ll_goods_container);
            tv_delivery_order_number_value = (TextView) itemView.findViewById(R.id.tv_delivery_order_number_value);
            tv_copy = (TextView) itemView.findViewById(R.id.tv_copy);
            tv_order_state = (TextView) itemView.findViewById(R.id.tv_order_state);
            tv_good_reputation_state = (TextView) itemView.findViewById(R.id.tv_good_reputation_state);
            tv_shopping_cashback_value = (TextView) itemView.findViewById(R.id.tv_shopping_cashback_value);
            mConShoppingCashBack = (ConstraintLayout) itemView.findViewById(R.id.cl_order_container);
            tv_shopping_cashback = (TextView) itemView.findViewById(R.id.tv_shopping_cashback);
            tv_withdraw_value = (TextView) itemView.findViewById(R.id.tv_withdraw_value);
            tv_pay_value = (TextView) itemView.findViewById(R.id.tv_pay_value);
            mLlCouponAll = itemView.findViewById(R.id.ll_coupon_all);
            mConsCoupon = itemView.findViewById(R.id.cons_coupon);
            mConsCouponAll = itemView.findViewById(R.id.cons_coupon_all);
            mTvCouponValue = itemView.findViewById(R.id.tv_coupon_value);
            mTvCouponAllValue = itemView.findViewById(R.id.tv_coupon_all_value);
        }
    }

    /**
     * 查看申诉
     *
     * @param listener
     */
    public void setOrderListener(AllOrderApplyListener listener) {
        this.mOrderApplyListener = listener;
    }

    /**
     * Receives the full record of the tapped TuanYou order, whether its local status is 2 or not.
     */
    public interface AllOrderApplyListener {
        void applyOrder(OrderBeanV3.DataBean productsListBean);
    }

}
