/*
 * Shows one row holding a horizontally scrolling grid of menu entries, each with a title and an
 * image loaded by Glide; tapping an entry hands it to YdRouterUtils.doAction. Binding passes the
 * adapter's entries to HomeIndicatorHolder, which builds a fresh grid and IndexMenuAdapter, sizes
 * the row and hides it when empty. The adapter then sets the row's final height and side margins.
 * A thin line under the grid moves with horizontal scrolling as a progress marker, and its
 * container is hidden when the entries exactly fill the visible width.
 */
package com.prisalin.biz_launcher.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.umeng.biz_res_com.YdRouterUtils;
import com.umeng.biz_res_com.bean.HomeAdsBean;
import com.prisalin.biz_launcher.R;
import com.prisalin.biz_launcher.bean.HomeStyleBean;
import com.prisalin.commonsdk.utils.AndroidUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeIndicatorAdapter extends DelegateAdapter.Adapter<HomeIndicatorAdapter.HomeIndicatorHolder> {

    private Context mContext;
    private LayoutHelper mHelper;
    /**
     * Entries for the grid; setMdatas may set this to null, which every reader here treats as
     * empty.
     */
    List<HomeAdsBean.DataBean.ConfigListBean> mdatas = new ArrayList<>();

    public HomeIndicatorAdapter(Context context, LayoutHelper mHelper) {
        this.mContext = context;
        this.mHelper = mHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the helper passed in, so the caller decides how this row is laid out.
        return mHelper;
    }

    public void setMdatas(List<HomeAdsBean.DataBean.ConfigListBean> data) {
        this.mdatas = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HomeIndicatorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.launcher_home_tab_item, parent, false);
        return new HomeIndicatorHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeIndicatorHolder holder, int position) {
        // Order matters: the holder sets zero margins, then setItemView runs last and overrides
        // them with 10 dp side margins when there are entries.
        holder.setMdatas(mdatas);
        setItemView(holder.itemView, mdatas == null || mdatas.size() == 0);
        List<HomeStyleBean> dataBeans = new ArrayList<>();
        int size = mdatas != null ? mdatas.size() : 0;
        for (int i = 0; i < size; i++) {
            dataBeans.add(new HomeStyleBean("淘宝", R.drawable.launcher_home_taobao));
        }
    }

    private void setItemView(View itemView, boolean color) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // Empty gives height 0 and no margins, so the row takes no space; otherwise the row wraps
        // its grid.
        layoutParams.height = color ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;

        if (color) {
            layoutParams.setMargins(0, 0, 0, 0);
        } else {
            int padding = SizeUtils.dp2px(10);
            layoutParams.setMargins(padding, 0, padding, 0);
        }
        itemView.setLayoutParams(layoutParams);
    }

    private int getSpanCount() {
        if (mdatas != null && mdatas.size() > 10) {
            return 2;
        }
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 21;
    }

    @Override
    public int getItemCount() {
        // One row; the entries are shown by the inner grid, not as separate items here.
        return 1;
    }

    /**
     * Holds the inner grid, the container of the scroll line, and the line itself.
     */
    public static class HomeIndicatorHolder extends RecyclerView.ViewHolder {
        private final RecyclerView mRecyclerView;
        private final RelativeLayout mLayout;
        private final View mLineView;
        List<HomeAdsBean.DataBean.ConfigListBean> mdatas = new ArrayList<>();

        public HomeIndicatorHolder(@NonNull View itemView) {
            super(itemView);
            mRecyclerView = itemView.findViewById(R.id.recycle);
            mLayout = itemView.findViewById(R.id.parent_layout);
            mLineView = itemView.findViewById(R.id.main_line);
        }

        /**
         * Rebuilds the grid before sizing, so the inner adapter and span count match the new list.
         * Height is 0 for null or empty, otherwise wrap content.
         */
        public void setMdatas(List<HomeAdsBean.DataBean.ConfigListBean> mdatas) {
            this.mdatas = mdatas;
            initRecycle();
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            boolean empty = EmptyUtils.isEmpty(this.mdatas);
            layoutParams.height = empty ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
            if (empty) {
                layoutParams.setMargins(0, 0, 0, 0);
            } else {
                int padding = SizeUtils.dp2px(10);
                layoutParams.setMargins(0, 0, 0, 0);
            }
            itemView.setLayoutParams(layoutParams);

            if (EmptyUtils.isEmpty(mdatas)) {
                itemView.setVisibility(View.GONE);
            } else {
                itemView.setVisibility(View.VISIBLE);
            }

        }

        private void initRecycle() {
            // In a horizontal grid the span count is the number of rows. Example: 12 entries give
            // 2 rows of 6 columns, and 7 entries give 1 row of 7.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(itemView.getContext(), getSpanCount());
            mRecyclerView.setLayoutManager(gridLayoutManager);
            gridLayoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
            IndexMenuAdapter indexMenuAdapter = new IndexMenuAdapter(mdatas, itemView.getContext());
            mRecyclerView.setAdapter(indexMenuAdapter);
            // Clearing first stops each rebind from adding another scroll listener, which would
            // move the line once per stacked listener.
            mRecyclerView.clearOnScrollListeners();
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Moves the line by the fraction scrolled. Example: range 1600, extent 1000
                    // and offset 300 give 300 / 600 = 0.5; with a 100 px container and a 40 px
                    // line, the line shifts 30 px.
                    int range = mRecyclerView.computeHorizontalScrollRange();
                    range = range > 0 ? range : 0;
                    int offset = mRecyclerView.computeHorizontalScrollOffset();
                    int extent = mRecyclerView.computeHorizontalScrollExtent();
                    // When the content fits (range not above extent) the fraction is 0, which also
                    // avoids dividing by zero.
                    float span = range > extent ? (float) (offset * 1.0 / (range - extent)) : 0f;
                    float maxWidth = mLayout.getWidth() - mLineView.getWidth();
                    mLineView.setTranslationX(maxWidth * span);
                }
            });

            if (mdatas != null) {
                // Each cell is a fifth of the usable screen width, so 5 entries fill one row and
                // 10 fill two rows exactly. Nothing scrolls in those cases, so the line's
                // container is hidden.
                if (mdatas.size() == 5 || mdatas.size() == 10) {
                    mLayout.setVisibility(View.GONE);
                } else {
                    mLayout.setVisibility(View.VISIBLE);
                }
            }
        }

        private int getSpanCount() {
            // More than 9 entries switch the grid to two rows.
            if (mdatas != null && mdatas.size() > 9) {
                return 2;
            }
            return 1;
        }
    }

    public static class IndexMenuAdapter extends RecyclerView.Adapter<IndexMenuAdapter.HomeIndicatorVholder> {
        List<HomeAdsBean.DataBean.ConfigListBean> data;
        Context mContext;
        private int widths;

        IndexMenuAdapter(@Nullable List<HomeAdsBean.DataBean.ConfigListBean> data, Context context) {
            this.data = data;
            this.mContext = context;
            // Cell width is the screen width minus 20 dp, split in five. Example: a 1080 px screen
            // at density 3 gives (1080 - 60) / 5 = 204 px.
            widths = (AndroidUtil.getScreenSize(context).x - SizeUtils.dp2px(20)) / 5;
        }

        @NonNull
        @Override
        public HomeIndicatorVholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.launcher_item_home_style, parent, false);
            HomeIndicatorVholder holder = new HomeIndicatorVholder(view);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Applied at creation so every cell has the same fixed width, whatever width the
            // inflated layout asks for.
            layoutParams.width = widths;
            view.setLayoutParams(layoutParams);
            return holder;
        }

        @Override
        public void onBindViewHolder(HomeIndicatorVholder holder, int position) {
            if (!TextUtils.isEmpty(data.get(position).getTitle())) {
                String title = data.get(position).getTitle();
                // Titles longer than 5 characters keep their first 4 plus "...": a 6-character
                // title becomes 4 characters and "...", while a 5-character title is shown whole.
                if (title.length() > 5) {
                    title = title.substring(0, 4) + "...";

                }
                holder.mTextView.setText(title);
            }
            // Glide loads the entry's image into the cell's image view.
            Glide.with(mContext).load(data.get(position).getImageUrl()).into(holder.mImageView);
            setListener(holder, position);
        }

        @Override
        public int getItemCount() {
            // Null data shows no cells.
            if (data != null) {
                return data.size();
            }
            return 0;
        }

        private void setListener(HomeIndicatorVholder holder, int pos) {
            HomeAdsBean.DataBean.ConfigListBean configListBean = data.get(pos);
            String title = configListBean.getTitle();
            // The click handler captures this position's entry and passes it, with the context, to
            // the router.
            holder.itemView.setOnClickListener(v -> YdRouterUtils.doAction(configListBean, mContext));
        }

        private class HomeIndicatorVholder extends RecyclerView.ViewHolder {

            private final ImageView mImageView;
            private final TextView mTextView;

            HomeIndicatorVholder(@NonNull View itemView) {
                super(itemView);
                mImageView = itemView.findViewById(R.id.img_home_style);
                mTextView = itemView.findViewById(R.id.tv_home_style_name);
            }
        }
    }
}
