/*
 * Shows a single header row whose inflated layout contains avatar, name, goods and date views, and
 * on each bind resizes one ConstraintLayout to a square as wide as the current activity's screen.
 * onBindViewHolder stores the bound holder in a field, and initUi then reads its views from that
 * field, so initUi only works after a bind has set it. onCreateLayoutHelper returns a fresh
 * StickyLayoutHelper rather than the helper passed to the constructor.
 */
package com.umeng.biz_mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.umeng.biz_mine.R;
import com.umeng.biz_res_com.BaseItemHolder;
import com.prisalin.commonsdk.utils.AndroidUtil;
import com.prisalin.commonsdk.utils.AppManager;

public class InviteFreeOrderHeadAdapter extends DelegateAdapter.Adapter<BaseItemHolder> {
    private Context mContext;
    private LayoutHelper mHelper;
    private InviteFreeOrderHolder mHolder;


    public InviteFreeOrderHeadAdapter(Context context, LayoutHelper layoutHelper){
        this.mContext = context;
        this.mHelper = layoutHelper;

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A new sticky helper is built on every call, so the constructor's layoutHelper plays no
        // part in how this row is laid out.
        StickyLayoutHelper mStickyLayoutHelper = new StickyLayoutHelper();
        return mStickyLayoutHelper;
    }

    @Override
    public BaseItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.biz_invite_free_order_head_item, parent, false);

        return new InviteFreeOrderHolder(view,mContext);
    }

    @Override
    public void onBindViewHolder(BaseItemHolder holder, int position) {
        // The holder is cached because initUi takes no parameter and reaches the views through
        // this field; the cast relies on onCreateViewHolder always returning an
        // InviteFreeOrderHolder.
        mHolder = (InviteFreeOrderHolder) holder;

        if (mHolder != null) {
            initUi();
        }

    }

    @Override
    public int getItemViewType(int position) {
        // The single row always reports the same fixed view type.
        return 10000;
    }

    private void initUi() {
        // Width comes from the activity AppManager reports as current, not from the parent view; a
        // 1080 px wide screen gives a height of 1080 px.
        int screenWidth = AndroidUtil.getScreenSize(AppManager.getAppManager().currentActivity()).x;
        int width = screenWidth;
        int height = width;
        // The cast requires mConsCup to sit directly inside a ConstraintLayout in the inflated
        // layout; only the height is changed, so the width keeps the value set in the layout.
        ConstraintLayout.LayoutParams head_params  = (ConstraintLayout.LayoutParams)mHolder.mConsCup.getLayoutParams();
        head_params.height = height;
        // Setting the params back on the view makes it lay out again with the new height.
        mHolder.mConsCup.setLayoutParams(head_params);

    }


    @Override
    public int getItemCount() {
        // The count is fixed at one and does not depend on any data.
        return 1;
    }


    /**
     * Inner holder that looks up the header's views by id once; only mConsCup is touched by the
     * adapter.
     */
    public class InviteFreeOrderHolder extends BaseItemHolder{

        private final ImageView mIvPerson;
        private final TextView mTvName;
        private final TextView mTvGoodName;
        private final ImageView mIvGoodIcon;
        private final TextView mTvDateClock;
        private final TextView mTvNumber;
        private final ConstraintLayout mConsCup;

        public InviteFreeOrderHolder(View itemView, Context context){
            super(itemView , context);
            mIvPerson = itemView.findViewById(R.id.iv_person);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvGoodName = itemView.findViewById(R.id.tv_good_name);
            mIvGoodIcon = itemView.findViewById(R.id.iv_good_icon);
            mTvDateClock = itemView.findViewById(R.id.tv_date);
            mTvNumber = itemView.findViewById(R.id.tv_num);
            mConsCup = itemView.findViewById(R.id.iv_cup);


        }
        /**
         * Empty, because the adapter does its binding in initUi instead of through setData.
         */
        @Override
        public void setData(Object o) {

        }
    }
}
