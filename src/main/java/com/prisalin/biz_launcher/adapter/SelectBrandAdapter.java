/*
 * Shows hot goods as a vlayout section. Each row has an image with 5dp rounded corners, the
 * best-buy price and the sales tip. A tap opens goods detail through YdRouterUtils with only the
 * channel and goods id. The list is held by reference; setRecords replaces it and addRecords
 * appends to it, and each triggers a full rebind. The section is placed by whatever LayoutHelper
 * the constructor received.
 */
package com.prisalin.biz_launcher.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.biz_res_com.YdRouterUtils;
import com.umeng.biz_res_com.bean.CommonGoodBean;
import com.umeng.biz_res_com.bean.SelfSelectionInfoBean;
import com.youth.banner.util.BannerUtils;
import com.prisalin.biz_launcher.R;
import com.prisalin.biz_launcher.bean.FleetinListResBean;
import com.prisalin.commonsdk.utils.image.RoundedCornersTransform;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SelectBrandAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private static final int LAYOUT_ID = R.layout.launcher_self_buying_item;

        private List<SelfSelectionInfoBean.DataBean.HotGoodsListBean> records;
    private FleetinListListener mListener;
    private String unit = "¥";

    DecimalFormat df = new DecimalFormat("0.00");
    Context mContext;
    private LayoutHelper mHelper;


    /**
     * This constructor leaves mHelper null, so onCreateLayoutHelper returns null for adapters
     * built this way.
     */
    public SelectBrandAdapter(@Nullable List<SelfSelectionInfoBean.DataBean.HotGoodsListBean> data, Context context) {
        // The list is kept by reference, not copied, so addRecords later appends to the caller's
        // own list.
        records=data;
        mContext=context;
    }
    public SelectBrandAdapter(@Nullable List<SelfSelectionInfoBean.DataBean.HotGoodsListBean> data, Context context,LayoutHelper mHelper) {
        records=data;
        mContext=context;
        this.mHelper=mHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LAYOUT_ID, parent, false);
        return new RecyclerViewItemHolder(view);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A null element is skipped, so the recycled holder keeps the content of its previous
        // bind.
        if (records.get(position)==null){
            return;
        }

        RecyclerViewItemHolder fleetHolder=(RecyclerViewItemHolder)holder;

         // The price is shown in its plain string form, without the DecimalFormat or the unit.
         String ss = "" + records.get(position).getBestBuyPrice();
        if (!TextUtils.isEmpty(ss)) {
            fleetHolder.mTvOriginPrice.setText(ss);
        }

         Object salesTip = records.get(position).getSalesTip();
         // A null sales tip becomes "", so the text is left as it was; a recycled holder then
         // keeps its old sales text.
         String salCount = salesTip == null ? "" : "" + salesTip;
        if (!TextUtils.isEmpty(salCount)) {
            fleetHolder.mTvSaleCount.setText(salCount);
        }

        //图片
         String image = records.get(position).getGoodsThumbnailUrl();
         // The thumbnail is preferred, and the full image URL is used when the thumbnail is null
         // or empty.
         if (TextUtils.isEmpty(image)){
             image=records.get(position).getGoodsImageUrl();
        }
         // Built on each bind: the radius is 5dp converted to pixels, applied to all four corners.
         RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(mContext,BannerUtils.dp2px(5));
         roundedCornersTransform.setNeedCorner(true, true, true, true);
         RequestOptions options = new RequestOptions().transform(roundedCornersTransform);
        Glide.with(mContext)
                .load(image)
                .apply(options)
                .into(fleetHolder.mImageView);
        // The listener uses the position captured at bind, and the detail bean carries only the
        // channel and goods id.
        fleetHolder.itemView.setOnClickListener(v -> {
            CommonGoodBean commonGoodBean=new CommonGoodBean();
            commonGoodBean.setChannel(records.get(position).getChannel());
            commonGoodBean.setGoodsId(records.get(position).getGoodsId());
            YdRouterUtils.toDeail(commonGoodBean);

        });

    }

    /**
     * Keeps the given reference; null is allowed and gives zero rows.
     */
    public void setRecords(List<SelfSelectionInfoBean.DataBean.HotGoodsListBean> records) {
        this.records = records;
        notifyDataSetChanged();
    }


    /**
     * Null input is ignored, and a list is created if none is held; for example, 10 held plus 5
     * given gives 15 rows after the rebind.
     */
    public void addRecords(List<SelfSelectionInfoBean.DataBean.HotGoodsListBean> records) {
    if (records==null){
        return;
    }
    if (this.records == null) {
        this.records = new ArrayList<>();
    }
    this.records.addAll(records);
       notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        if (records==null)
            return 0;
        return records.size();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the helper passed to the three-argument constructor.
        return mHelper;
    }
    private class RecyclerViewItemHolder extends RecyclerView.ViewHolder {
      private ImageView mImageView;
        private TextView mTvOriginPrice;
        private TextView mTvSaleCount;
        RecyclerViewItemHolder(View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.iv_goods);
            mTvOriginPrice=itemView.findViewById(R.id.tv_price);
            mTvSaleCount=itemView.findViewById(R.id.tv_sale);
        }
    }
    public interface FleetinListListener {
        void itemClick(FleetinListResBean.DataBean.RecordsBean record);
        void navClick(FleetinListResBean.DataBean.RecordsBean record);
    }
    public void setListener(FleetinListListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Constant type 5, the same value that SelectGoodImageAdapter and SelectGoodListAdapter
        // return.
        return 5;
    }
}
