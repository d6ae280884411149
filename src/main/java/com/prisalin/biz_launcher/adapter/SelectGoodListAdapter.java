/*
 * Shows CommonGoodBean goods as a vlayout section. Each row hands its bean to a GoodsListItemView,
 * loads the thumbnail or the full image with 5dp rounded corners into ivSelf, and opens goods
 * detail on a tap through YdRouterUtils. The records list is held by reference; setRecords
 * replaces it and addRecords appends to it, each followed by a full rebind. Each holder hides the
 * share icon once, when it is created.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.biz_res_com.YdRouterUtils;
import com.umeng.biz_res_com.bean.CommonGoodBean;
import com.umeng.biz_res_com.wedget.GoodsListItemView;
import com.youth.banner.util.BannerUtils;
import com.prisalin.biz_launcher.R;
import com.prisalin.biz_launcher.bean.FleetinListResBean;
import com.prisalin.commonsdk.utils.image.RoundedCornersTransform;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SelectGoodListAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private static final int LAYOUT_ID = R.layout.select_good_list_item;

    private List<CommonGoodBean> records;
    private FleetinListListener mListener;
    private String unit = "¥";

    DecimalFormat df = new DecimalFormat("0.00");
    Context mContext;
    private LayoutHelper mHelper;


    /**
     * This constructor leaves mHelper null, so onCreateLayoutHelper returns null for adapters
     * built this way.
     */
    public SelectGoodListAdapter(@Nullable List<CommonGoodBean> data, Context context) {
        // The list is kept by reference, not copied, so addRecords later appends to the caller's
        // own list.
        records=data;
        mContext=context;
    }
    public SelectGoodListAdapter(@Nullable List<CommonGoodBean> data, Context context, LayoutHelper mHelper) {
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

        // The custom item view fills its own fields from the whole bean.
        fleetHolder.goodsListItemView.setDate(records.get(position));



        String salCount = "" + records.get(position).getSalesTip();
        // mTvSaleCount is never bound to a view in the holder
        if (!TextUtils.isEmpty(salCount) && fleetHolder.mTvSaleCount != null) {
            fleetHolder.mTvSaleCount.setText(salCount);
        }


        //图片
         String image = records.get(position).getGoodsThumbnailUrl();
        // The thumbnail is preferred, and the full image URL is used when the thumbnail is null or
        // empty.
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


        // The listener uses the position captured at bind, and the detail bean is new, copying
        // only the channel and goods id.
        fleetHolder.itemView.setOnClickListener(v -> {
            //商品详情

            CommonGoodBean commonGoodBean=new CommonGoodBean();
            commonGoodBean.setChannel(records.get(position).getChannel());
            commonGoodBean.setGoodsId(records.get(position).getGoodsId());
            YdRouterUtils.toDeail(commonGoodBean);

        });

    }

    /**
     * Keeps the given reference; null is allowed and gives zero rows.
     */
    public void setRecords(List<CommonGoodBean> records) {
        this.records = records;
        notifyDataSetChanged();
    }


    /**
     * Null input is ignored, and a list is created if none is held; for example, 10 held plus 5
     * given gives 15 rows after the rebind.
     */
    public void addRecords(List<CommonGoodBean> records) {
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
        // A null list counts as empty, which also keeps onBindViewHolder from being called on it.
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
        private TextView mTvGoodsContent;
        private TextView mTvSaleCount;
        private GoodsListItemView goodsListItemView;
        private ImageView mImageView;

        private ConstraintLayout mConsBtn;


        RecyclerViewItemHolder(View itemView) {
            super(itemView);

            // This is the Glide target for the rounded goods image.
            mImageView = itemView.findViewById(R.id.ivSelf);

            goodsListItemView=itemView.findViewById(R.id.goodslistitemview);

            mConsBtn=itemView.findViewById(R.id.cons_btn);

            // Hidden once per holder and never shown again here, so recycled holders keep the
            // share icon hidden.
            itemView.findViewById(R.id.img_home_share).setVisibility(View.GONE);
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
        // View type 5 is also returned by SelectBrandAdapter and SelectGoodImageAdapter.
        return 5;
    }
}
