/*
 * Supplies a single-row section for a vlayout DelegateAdapter that shows a grid of channel
 * shortcuts. onCreateViewHolder inflates the channel layout into a HomeChanelHolder, and
 * onBindViewHolder calls its setData, which builds a fixed list of HomeStyleBean entries and hands
 * it to a new ChanelItemsAdapter inside a five-column RecyclerView. Tapping an entry routes
 * through RouterUtils to a screen chosen by comparing the entry's display name with fixed labels.
 * The Context given to the constructor is passed to each holder, and from there to the grid's
 * layout manager and item adapter.
 */
package com.prisalin.biz_launcher.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.umeng.biz_res_com.BaseItemHolder;
import com.prisalin.biz_launcher.R;
import com.prisalin.biz_launcher.bean.HomeStyleBean;
import com.prisalin.commonsdk.constant.SpContants;
import com.prisalin.commonsdk.utils.SPController;
import com.prisalin.commonsdk.utils.UtilsLog;
import com.prisalin.commonsdk.widget.RecyclerViewScrollBar;
import com.prisalin.commonservice.route.RouterUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class HomeChanelAdapter extends DelegateAdapter.Adapter<BaseItemHolder> {


    /**
     * Handed to every holder created here, which uses it for the grid's layout manager and item
     * adapter.
     */
    private Context mContext;
    /**
     * Returned unchanged by onCreateLayoutHelper, so the caller decides how this section is laid
     * out among the DelegateAdapter's other sections.
     */
    private LayoutHelper mHelper;

    public HomeChanelAdapter(Context context, LayoutHelper helper) {
        mContext = context;
        mHelper = helper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @Override
    public BaseItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.launcher_home_chanel_item, parent, false);
        return new HomeChanelHolder(layout, mContext);
    }

    @Override
    public void onBindViewHolder(BaseItemHolder holder, int position) {
        // Passing null is fine because HomeChanelHolder.setData ignores its argument and builds
        // its own list, so each bind creates a fresh item adapter.
        holder.setData(null);
    }


    @Override
    public int getItemCount() {
        // Exactly one row: the whole grid lives inside that single holder, so onBindViewHolder
        // only ever sees position 0.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // A constant type, since the only row always uses the one layout inflated in
        // onCreateViewHolder.
        return 100;
    }


    /**
     * Binds each HomeStyleBean to an icon and a name in the item layout and gives every row a
     * click handler. HomeChanelPagerAdapter also reuses it, one instance per page.
     */
    public static class ChanelItemsAdapter extends BaseQuickAdapter<HomeStyleBean, BaseViewHolder> {

        private static final int LAYOUT_ID = R.layout.launcher_item_home_style;
        List<HomeStyleBean> data;
        private HomeStyleBean preSelectedItem;
        Context mContext;

        public ChanelItemsAdapter(@Nullable List<HomeStyleBean> data, Context context) {
            super(LAYOUT_ID, data);
            this.data = data;
            this.mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder holder, final HomeStyleBean item) {

            holder.setImageResource(R.id.img_home_style, item.getImageRes())
                    .setText(R.id.tv_home_style_name, item.getName());

            // The destination is picked by an exact string match on the bean's name. A label
            // changed in setData without a matching branch here leaves the tap doing nothing
            // beyond the log call.
            holder.itemView.setOnClickListener(view -> {
                UtilsLog.e(item.getName());
                if ("品牌清仓".equals(item.getName())) {
                    // The first three branches open the same route and differ only in the category
                    // value stored under TODAOFADDISH_ACTIVITY_CATEGORY.
                    Bundle bundle = new Bundle();
                    bundle.putString("TODAOFADDISH_ACTIVITY_CATEGORY", "goods_clearn");
                    RouterUtils.startActivity("/pin/launcher_today_faddish_activity", bundle);
                } else if ("1.9包邮".equals(item.getName())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("TODAOFADDISH_ACTIVITY_CATEGORY", "FreePostage");
                    RouterUtils.startActivity("/pin/launcher_today_faddish_activity", bundle);
                } else if ("今日爆款".equals(item.getName())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("TODAOFADDISH_ACTIVITY_CATEGORY", "TODAOFADDISH");
                    RouterUtils.startActivity("/pin/launcher_today_faddish_activity", bundle);
                } else if ("拼多多".equals(item.getName())) {
                    // These four branches share one route: PINDUODUO_MAIN_ACTIVITY_TYPE selects
                    // the source, and the title key carries the label text.
                    Bundle bundle = new Bundle();
                    bundle.putString("PINDUODUO_MAIN_ACTIVITY_TYPE", "pinduoduo");
                    bundle.putString("title", "拼多多");
                    RouterUtils.startActivity("/pin/pin_main_activity", bundle);

                } else if ("唯品会".equals(item.getName())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("PINDUODUO_MAIN_ACTIVITY_TYPE", "weipinhui");
                    bundle.putString("title", "唯品会");
                    RouterUtils.startActivity("/pin/pin_main_activity", bundle);

                } else if ("京东".equals(item.getName())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("PINDUODUO_MAIN_ACTIVITY_TYPE", "jindon");
                    bundle.putString("title", "京东");
                    RouterUtils.startActivity("/pin/pin_main_activity", bundle);

                } else if ("淘宝".equals(item.getName())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("PINDUODUO_MAIN_ACTIVITY_TYPE", "taobao");
                    bundle.putString("title", "淘宝");
                    RouterUtils.startActivity("/pin/pin_main_activity", bundle);

                } else if ("携程".equals(item.getName())) {

                    // Only this branch checks login. When no token is stored, or the stored token
                    // is empty, the login route opens instead of the target.
                    if (TextUtils.isEmpty(SPController.getInstance().getValue(SpContants.id.USER_LOGIN_TOKEN, ""))) {
                        RouterUtils.startActivity("/login/login_activity");
                    } else {
                        RouterUtils.startActivity("/launcher/xiechen");
                    }
                }


            });
        }
    }


    public static class HomeChanelHolder extends BaseItemHolder {
        private RecyclerView recyclerView;
        private RecyclerViewScrollBar recyclerviewscrollbar;
        /**
         * Package-visible so HomeChanelHolderCircleListener can switch its page. It stays null
         * until setData has run.
         */
        ViewPager itemView1;

        public HomeChanelHolder(View itemView, Context context) {
            super(itemView, context);
        }

        @Override
        public void setData(Object data) {
            // The data argument is never read, so the grid always shows these seven entries in
            // this order.
            List<HomeStyleBean> datas = new ArrayList<>();
            datas.add(new HomeStyleBean("淘宝", R.drawable.launcher_home_pingdd));
            datas.add(new HomeStyleBean("拼多多", R.drawable.launcher_home_pingdd));
            datas.add(new HomeStyleBean("京东", R.drawable.launcher_home_jd));
            datas.add(new HomeStyleBean("唯品会", R.drawable.launcher_home_weipinghui));
            datas.add(new HomeStyleBean("携程", R.drawable.launcher_xiechen_icon));
            datas.add(new HomeStyleBean("1.9包邮", R.drawable.launcher_home_pinkage));
            datas.add(new HomeStyleBean("今日爆款", R.drawable.launcher_home_today_hot));


            //模拟多个分页
            List<List<HomeStyleBean>> paginationlist = new ArrayList<>();
            //第一页
            paginationlist.add(datas);
            // Looked up again on every bind and kept in the field for the circle listener.
            itemView1 = itemView.findViewById(R.id.viewpager);

            recyclerView = itemView.findViewById(R.id.recyclerView);
            recyclerviewscrollbar = itemView.findViewById(R.id.recyclerviewscrollbar);

            //解决嵌套滚动
            recyclerView.setNestedScrollingEnabled(false);
            // Bound right after the lookup so the scroll bar follows this grid's scrolling.
            recyclerviewscrollbar.bindRecyclerView(recyclerView);
            // Five columns: the seven entries fill a first row of five and a second row of two, in
            // the order they were added above.
            GridLayoutManager layoutManager = new GridLayoutManager(context, 5);
            layoutManager.setSpanCount(5);
            recyclerView.setLayoutManager(layoutManager);
            // A new adapter over the freshly built list on every bind, so no item state survives
            // from one bind to the next.
            ChanelItemsAdapter adapter = new ChanelItemsAdapter(datas, context);
            recyclerView.setAdapter(adapter);
        }
    }
}
