/*
 * Shows one banner cell that opens a route when tapped and can be collapsed. The visible field is
 * the single source of state. onBindViewHolder applies it to the holder and keeps that holder.
 * showBanner updates the field, resizes the kept holder at once, and then notifies so later binds
 * agree. The nested holder hides the banner by setting its height to 0 dp rather than changing its
 * visibility, and shows it at 98 dp.
 */
package com.prisalin.biz_launcher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.blankj.utilcode.util.SizeUtils;
import com.umeng.biz_res_com.BaseItemHolder;
import com.prisalin.biz_launcher.R;
import com.prisalin.commonservice.route.RouterUtils;

public class MakeMoneyBannerAdapter extends DelegateAdapter.Adapter<BaseItemHolder> {

    /**
     * Starts true, so the banner is shown until showBanner(false) is called.
     */
    private boolean visible = true;
    private Context mContext;
    private LayoutHelper mHelper;
    MakeMoneyBannerAdapterHolder makeMoneyBannerAdapterHolder;

    public MakeMoneyBannerAdapter(Context context, LayoutHelper helper) {
        this.mContext = context;
        this.mHelper = helper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @NonNull
    @Override
    public BaseItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.launcher_adapter_makemoney_banner, parent, false);
        return new MakeMoneyBannerAdapterHolder(inflate, mContext);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseItemHolder holder, int position) {
        // The holder is remembered so showBanner can resize the cell directly without waiting for
        // a rebind.
        makeMoneyBannerAdapterHolder = (MakeMoneyBannerAdapterHolder) holder;
        makeMoneyBannerAdapterHolder.showBanner(visible);
        // A new listener is set on every bind, and it always opens the same route path.
        makeMoneyBannerAdapterHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.startActivity("/mine/mine_promot_card_activity");
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return 10;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    public void showBanner(boolean visible) {
        this.visible = visible;
        // Before the first bind there is no holder; the stored flag is applied once binding
        // happens.
        if (makeMoneyBannerAdapterHolder == null) return;
        makeMoneyBannerAdapterHolder.showBanner(this.visible);
        notifyDataSetChanged();
    }

    public static class MakeMoneyBannerAdapterHolder extends BaseItemHolder {
        public final View view;

        public MakeMoneyBannerAdapterHolder(@NonNull View itemView, Context context) {
            super(itemView, context);
            view = itemView.findViewById(R.id.cl_banner);
        }

        @Override
        public void setData(Object data) {

        }

        public void showBanner(boolean visible) {
            // This cast requires cl_banner's layout params to be RecyclerView.LayoutParams. That
            // holds only when cl_banner is the item's root view attached directly to the
            // RecyclerView; otherwise the cast throws.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            // dp2px converts to device pixels. For example, true gives the pixels for 98 dp, and
            // false gives 0, so the row takes no space while the view stays attached.
            layoutParams.height = SizeUtils.dp2px(visible?98:0);
            view.setLayoutParams(layoutParams);
        }


    }


}
