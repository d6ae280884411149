/*
 * Renders gas station records as cards for a vlayout DelegateAdapter: name, logo, address,
 * distance, the station's oil price with grade, the struck-through standard price and, when
 * cheaper, the saving per litre. Taps on the card and on its cons_btn area reach the
 * FleetinListListener as itemClick and navClick, with the record at that position. A null entry
 * blanks the recycled card instead of binding it. The record list may be null, giving zero rows;
 * setRecords replaces it and addRecords appends in place, each followed by a full refresh.
 */
package com.prisalin.biz_launcher.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.util.BannerUtils;
import com.prisalin.biz_launcher.R;
import com.prisalin.biz_launcher.bean.FleetinListResBean;
import com.prisalin.commonsdk.utils.AndroidUtil;
import com.prisalin.commonsdk.utils.YdUtils;
import com.prisalin.commonsdk.utils.image.RoundedCornersTransform;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class FleetinListAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private static final int LAYOUT_ID = R.layout.launcher_fleetin_list_item;
    private String unit = "¥";
    /**
     * Formats distances to two fixed decimals; for example, 3.456 becomes "3.46".
     */
    DecimalFormat df = new DecimalFormat("0.00");
    private List<FleetinListResBean.DataBean.RecordsBean> records;
    Context mContext;
    private LayoutHelper mHelper;
    private FleetinListListener mListener;

    public FleetinListAdapter(@Nullable List<FleetinListResBean.DataBean.RecordsBean> records, Context context, LayoutHelper helper) {
        this.records = records;
        this.mContext = context;
        mHelper = helper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LAYOUT_ID, parent, false);
        RecyclerViewItemHolder holder = new RecyclerViewItemHolder(view);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A null entry clears the recycled row's content and tap handlers.
        if (records.get(position) == null) {
            RecyclerViewItemHolder emptyHolder = (RecyclerViewItemHolder) holder;
            emptyHolder.mTvName.setText("");
            emptyHolder.mTvLoc.setText("");
            emptyHolder.mTvDistance.setText("");
            emptyHolder.mTvRealPrice.setText("");
            emptyHolder.mTvOriginPrice.setText("");
            emptyHolder.mTvDiscount.setText("");
            emptyHolder.consDis.setVisibility(View.INVISIBLE);
            // Clearing the Glide request stops a pending image load for the previous record from
            // landing in this row.
            Glide.with(mContext).clear(emptyHolder.mImageView);
            emptyHolder.itemView.setOnClickListener(null);
            emptyHolder.mConsBtn.setOnClickListener(null);
            return;
        }
        RecyclerViewItemHolder fleetHolder = (RecyclerViewItemHolder) holder;
        String gassName = records.get(position).getGasName();
        // A null or empty name skips setText, leaving the TextView's current text in place.
        if (!TextUtils.isEmpty(gassName)) {
            fleetHolder.mTvName.setText(gassName);
        }
        // Uses the small logo first and falls back to the big logo when the small one is null or
        // empty.
        String url = records.get(position).getGasLogoSmall();
        if (TextUtils.isEmpty(url)) {
            url = records.get(position).getGasLogoBig();
        }
        RoundedCornersTransform transform = new RoundedCornersTransform(mContext, BannerUtils.dp2px(5));
        //设置圆角的方向，如果是四周都是圆角，如果只有上边两个角是圆角，改为 transform.setNeedCorner(true,true,false,false);
        transform.setNeedCorner(true, true, true, true);
        RequestOptions options = new RequestOptions().transform(transform);
        Glide.with(mContext).load(url).apply(options).into(fleetHolder.mImageView);
        fleetHolder.mTvLoc.setText(records.get(position).getGasAddress() == null ? "" : records.get(position).getGasAddress());
        //距离
        double djld = records.get(position).getDist();
        // Distances under 0.005 show as "0" and others get two decimals; for example, 1.2 gives
        // "1.20". The unit from the record's distMetrics is appended as it is.
        String djldStr = djld >= 0.005 ? df.format(djld) : "0";
        // This local unit holds the distance unit and shadows the currency field, which is why the
        // currency is read as this.unit below.
        String unit = records.get(position).getDistMetrics();
        String oilPrice = records.get(position).getOilPrice();
        String oilName = records.get(position).getOilNo();
        oilPrice = YdUtils.m2YuanStr(oilPrice, false);
        String standOilPrice = records.get(position).getStandardOilPrice();
        // Built as currency sign, price, "/L/", grade and "#"; for example "¥6.50/L/92#" when the
        // formatted price is "6.50" and the grade is "92".
        String priceSum = this.unit + oilPrice + "/L/" + oilName + "#";
        SpannableString sp = new SpannableString(priceSum);
        // Index 0 is the currency sign at 8sp, and the span on the next line covers indices 1 up
        // to 1 plus the price length at 18sp. With "6.50" that is characters 1 to 5, so "/L/92#"
        // keeps the TextView's own size.
        sp.setSpan(new AbsoluteSizeSpan(AndroidUtil.sp2px(mContext, 8)), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//第二个参数为开始位置(从0数)，第三个为结束位置
        sp.setSpan(new AbsoluteSizeSpan(AndroidUtil.sp2px(mContext, 18)), 1, ("￥" + oilPrice).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);//第二个参数为开始位置(从0数)，第三个为结束位置
        fleetHolder.mTvOriginPrice.setText("国标价" + this.unit + YdUtils.m2YuanStr(standOilPrice, false));
        // ORs the strike-through flag into the existing paint flags so the other flags stay set;
        // the flag is applied again on every bind.
        fleetHolder.mTvOriginPrice.getPaint().setFlags(fleetHolder.mTvOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        fleetHolder.mTvDistance.setText("距您" + djldStr + unit);
        fleetHolder.mTvRealPrice.setText(sp);
        // 价格差（折扣差）
        try {
            // Both prices are parsed as whole numbers, and the saving is the standard price minus
            // the station price; for example, 750 and 700 give 50, which shows the badge. A null
            // or non-integer string throws, and the catch hides the badge.
            int intStandPrice = Integer.parseInt(records.get(position).getStandardOilPrice());
            int intGasPrice = Integer.parseInt(records.get(position).getOilPrice());
            int disCountInt = intStandPrice - intGasPrice;
            String disCountPrice = YdUtils.m2YuanByIntForInt(disCountInt, false);

            // A zero or negative saving hides the badge with INVISIBLE, so the card keeps its
            // layout.
            if (disCountInt > 0) {
                fleetHolder.mTvDiscount.setText("省" + this.unit + disCountPrice + "/L");
                fleetHolder.consDis.setVisibility(View.VISIBLE);
            } else {
                fleetHolder.consDis.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            fleetHolder.consDis.setVisibility(View.INVISIBLE);
        }

        // Both lambdas look up the record at the bind-time position when tapped, and do nothing
        // while no listener is set.
        fleetHolder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.itemClick(records.get(position));
            }
        });
        fleetHolder.mConsBtn.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.navClick(records.get(position));
            }
        });
    }

    public void setRecords(List<FleetinListResBean.DataBean.RecordsBean> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    /**
     * A null argument is ignored, and a null list is first replaced by an empty ArrayList.
     * Otherwise the existing list object, possibly the caller's, is extended in place.
     */
    public void addRecords(List<FleetinListResBean.DataBean.RecordsBean> records) {
        if (records == null) {
            return;
        }
        if (this.records == null) {
            this.records = new ArrayList<FleetinListResBean.DataBean.RecordsBean>();
        }
        this.records.addAll(records);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (records == null) {
            return 0;
        }
        return records.size();

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    public void setListener(FleetinListListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Every card reports the same view type, 1.
        return 1;
    }

    private class RecyclerViewItemHolder extends RecyclerView.ViewHolder {
        private ImageView mImageView;
        private TextView mTvName;
        private TextView mTvDistance;
        private TextView mTvLoc;
        private TextView mTvRealPrice;
        private TextView mTvOriginPrice;
        private TextView mTvDiscount;
        private ConstraintLayout mConsBtn;
        private ConstraintLayout consDis;

        RecyclerViewItemHolder(View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.iv_icon);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvOriginPrice = itemView.findViewById(R.id.tv_origin_price);
            consDis = itemView.findViewById(R.id.cl_discounts_container);
            mTvDiscount = itemView.findViewById(R.id.tv_home_discounts_content);
            mTvDistance = itemView.findViewById(R.id.tv_dis);
            mTvLoc = itemView.findViewById(R.id.tv_loc);
            mTvRealPrice = itemView.findViewById(R.id.tv_real_price);
            mConsBtn = itemView.findViewById(R.id.cons_btn);
        }
    }

    /**
     * Receives card taps and navigation-button taps along with the tapped record.
     */
    public interface FleetinListListener {
        void itemClick(FleetinListResBean.DataBean.RecordsBean goodBean);

        void navClick(FleetinListResBean.DataBean.RecordsBean goodBean);
    }


}
