/*
 * Lists free-order activity records: each row shows a goods image with rounded corners, its title,
 * and one of several state panels picked by the record's activity status. Callers append pages
 * with addList or edit the list from getRecordList, then notify the adapter. Binding reads the
 * record at the position, loads or clears the image, and for status 1 to 4 shows one panel, hides
 * the others, sets the badge background and fills that panel's text. Any other status leaves the
 * panels and badge as the recycled view last had them.
 */
package com.umeng.biz_mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.biz_mine.R;
import com.umeng.biz_res_com.bean.MineFreeOrderList;
import com.youth.banner.util.BannerUtils;
import com.prisalin.commonsdk.utils.image.RoundedCornersTransform;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MineFreeOrderAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutHelper mHelper;
    List<MineFreeOrderList.DataBean.RecordsBean> mRecordList = new ArrayList<>();

    public MineFreeOrderAdapter(Context context, LayoutHelper layoutHelper){
        this.mContext = context;
        this.mHelper = layoutHelper;

    }

    /**
     * Appends without clearing, so repeated calls build up pages in order; a null argument makes
     * addAll throw, and notifying the adapter is left to the caller.
     */
    public void addList(List<MineFreeOrderList.DataBean.RecordsBean> recordList){
        mRecordList.addAll(recordList);
    }


    public List<MineFreeOrderList.DataBean.RecordsBean> getRecordList() {
        return mRecordList;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }


    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_free_order_item, parent, false);
        MineFreeOrderSuccessViewHolder holder = new MineFreeOrderSuccessViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        // The size check guards get(position) against an empty list; a null record is skipped and
        // leaves the recycled row unchanged.
        if (mRecordList.size() > 0){
            if (mRecordList.get(position) != null){
                MineFreeOrderList.DataBean.RecordsBean bean = mRecordList.get(position);

                MineFreeOrderSuccessViewHolder mHolder = (MineFreeOrderSuccessViewHolder) holder;
                // A new transform is built on each bind with a radius of 5 dp in pixels, for
                // example 15 px on a screen with a density of 3.0.
                RoundedCornersTransform transform = new RoundedCornersTransform(mContext, BannerUtils.dp2px(5.0F));
                // All four corners are rounded.
                transform.setNeedCorner(true,true,true,true);
                RequestOptions options = new RequestOptions().transform(transform);

                String iconPic = bean.getGoodsImageUrl();
                String goodName = bean.getGoodsTitle();

                // A null or empty image URL clears the recycled image.
                if (!TextUtils.isEmpty(iconPic)){
                    Glide.with(mContext).load(iconPic).apply(options).into(mHolder.mImageView);

                } else {
                    // Clearing the view cancels any load still pending for it and removes the
                    // previous row's image, so an empty URL does not show a stale picture.
                    Glide.with(mContext).clear(mHolder.mImageView);
                }

                goodName = goodName == null ? "" : goodName;
                mHolder.mTvName.setText(goodName);

                // Status 1 shows the expired panel with start time and invite counts, 2 shows only
                // the state text, 3 shows the success panel with courier details, and 4 shows the
                // exception panel with its note.
                int status = bean.getActivityStatus();
                if (status == 1){
                    mHolder.mConsException.setVisibility(View.INVISIBLE);
                    mHolder.mConsOutDate.setVisibility(View.VISIBLE);
                    mHolder.mConsSuccess.setVisibility(View.INVISIBLE);
                    mHolder.mTvOrderState.setVisibility(View.INVISIBLE);
                    // Only status 1 uses the expired badge background; statuses 2, 3 and 4 share
                    // the success background.
                    mHolder.mIvState.setBackgroundResource(R.drawable.mine_free_order_out_state_bg);

                    // An empty or null start time gives an empty label, so the prefix never
                    // appears alone.
                    String startTime = TextUtils.isEmpty(bean.getStartTime()) ? "" : "发起时间: "+ bean.getStartTime();
                    // Counts are joined into the label as they are; a pull total of 5 gives a
                    // label ending in "5人".
                    String pullTotal = "需要邀请人数：" + bean.getPullTotal() + "人";
                    String alreadyNum = "实际邀请人数：" + bean.getAlreadyPullNumber() + "人";

                    mHolder.mTvOrderDate.setText(startTime);
                    mHolder.mTvOrderNeed.setText(pullTotal);
                    mHolder.mTvOrderReal.setText(alreadyNum);

                } else if (status == 2){
                    mHolder.mConsException.setVisibility(View.INVISIBLE);
                    mHolder.mConsOutDate.setVisibility(View.INVISIBLE);
                    mHolder.mConsSuccess.setVisibility(View.INVISIBLE);
                    // The state text is never set here, so what it shows comes from the layout.
                    mHolder.mTvOrderState.setVisibility(View.VISIBLE);
                    mHolder.mIvState.setBackgroundResource(R.drawable.mine_free_order_success_state_bg);


                } else if (status == 3){
                    mHolder.mConsOutDate.setVisibility(View.INVISIBLE);
                    mHolder.mConsSuccess.setVisibility(View.VISIBLE);
                    mHolder.mTvOrderState.setVisibility(View.INVISIBLE);
                    mHolder.mConsException.setVisibility(View.INVISIBLE);
                    mHolder.mIvState.setBackgroundResource(R.drawable.mine_free_order_success_state_bg);

                    // Each courier label is blank when its value is empty, so a missing company or
                    // tracking number does not leave a bare prefix.
                    String companyName = TextUtils.isEmpty(bean.getExpressageCompany()) ? "" : "物流公司："+ bean.getExpressageCompany();
                    String nun = TextUtils.isEmpty(bean.getExpressageNumber()) ?
                            "" : "快递单号："+ bean.getExpressageNumber();

                    mHolder.mTvOrderCompanyName.setText(companyName);
                    mHolder.mTvOrderId.setText(nun);

                }else if (status == 4){
                    // Status 4 reuses the success badge background, and its visibilities are set
                    // after the badge, unlike the other branches.
                    mHolder.mIvState.setBackgroundResource(R.drawable.mine_free_order_success_state_bg);

                    mHolder.mConsException.setVisibility(View.VISIBLE);
                    mHolder.mConsOutDate.setVisibility(View.INVISIBLE);
                    mHolder.mConsSuccess.setVisibility(View.INVISIBLE);
                    mHolder.mTvOrderState.setVisibility(View.INVISIBLE);

                    // A missing note shows as empty text rather than clearing the panel.
                    String text = TextUtils.isEmpty(bean.getScalpNote()) ? "" : bean.getScalpNote();
                    mHolder.mTvException.setText(text);

                }
            }

        }

    }

    @Override
    public int getItemViewType(int position) {

        // Every row reports the same fixed view type.
        return 24;
    }

    @Override
    public int getItemCount() {

        return mRecordList.size();
    }


    /**
     * Static holder that finds all row views once; the three ConstraintLayouts and the state text
     * are the panels the adapter shows and hides per status.
     */
    public static class MineFreeOrderSuccessViewHolder extends RecyclerView.ViewHolder{

        private final ImageView mImageView;
        private final TextView mTvName;
        private final TextView mTvOrderState;
        private final ConstraintLayout mConsSuccess;
        private final TextView mTvOrderCompanyName;
        private final TextView mTvOrderId;
        private final ConstraintLayout mConsOutDate;
        private final TextView mTvOrderDate;
        private final TextView mTvOrderNeed;
        private final TextView mTvOrderReal;
        private final ImageView mIvState;
        private final ConstraintLayout mConsException;
        private final TextView mTvException;


        MineFreeOrderSuccessViewHolder(@NonNull View itemView) {
            super(itemView);
            mImageView =  itemView.findViewById(R.id.iv_free_order_icon);
            mIvState = itemView.findViewById(R.id.iv_free_order_tag);


            mTvName = itemView.findViewById(R.id.tv_free_order_good_name);

            mTvOrderState = itemView.findViewById(R.id.tv_free_order_state);
            mConsSuccess = itemView.findViewById(R.id.cons_free_order_success_complete);
            mConsOutDate = itemView.findViewById(R.id.cons_free_order_outdate);


            mTvOrderCompanyName = itemView.findViewById(R.id.tv_free_order_name);
            mTvOrderId = itemView.findViewById(R.id.tv_free_order_id);


            mTvOrderDate = itemView.findViewById(R.id.tv_free_order_date);
            mTvOrderNeed = itemView.findViewById(R.id.tv_free_order_need);
            mTvOrderReal = itemView.findViewById(R.id.tv_free_order_real);


            mConsException = itemView.findViewById(R.id.cons_free_order_exception);
            mTvException = itemView.findViewById(R.id.tv_exception);


        }
    }




}
