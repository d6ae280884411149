/*
 * Shows one placeholder row in a vlayout list, with a description text and an action button whose
 * wording and click action depend on two flags. Custom mode, set by setUserDefined, takes priority
 * and hands both the texts and the click to a UserDefinedListener. Otherwise setNotLogin chooses
 * between two texts. With it set, the button opens the login route; without it, the button
 * finishes the current Activity and posts a home position message. The flags are read again on
 * each click, so the click follows their current values even before the row is rebound.
 */
package com.prisalin.biz_order.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.prisalin.biz_order.R;
import com.prisalin.commonsdk.entitiy.MessageModel;
import com.prisalin.commonsdk.utils.PushUtils;
import com.prisalin.commonservice.route.RouterUtils;

public class DataEmptyAdapter1 extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private static final int LAYOUT_ID = R.layout.order_fragment_not_login_in;
    private LayoutHelper mHelper;
    Context mContext;
    /**
     * When true, the texts and the click go to userDefinedListener and notLogin is ignored.
     * Setting it does not notify the adapter, so a row already on screen keeps its old texts until
     * the next bind.
     */
    boolean userDefined;
    boolean notLogin;
    
    public void setUserDefined(boolean userDefined) {
        this.userDefined = userDefined;
    }
    
    public void setNotLogin(boolean notLogin) {
        this.notLogin = notLogin;
        // Unlike setUserDefined, this rebinds the row so the matching texts appear at once.
        notifyDataSetChanged();
    }
    
    /**
     * The context must be an Activity for the default button action, which casts it in order to
     * finish it.
     */
    public DataEmptyAdapter1(Context context, LayoutHelper helper) {
        mContext = context;
        this.mHelper = helper;
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LAYOUT_ID, parent, false);
        return new NoDataRecyclerViewItemHolder(view);
    }
    
    public void setUserDefinedListener(UserDefinedListener userDefinedListener) {
        this.userDefinedListener = userDefinedListener;
    }
    
    private UserDefinedListener userDefinedListener;
    
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        NoDataRecyclerViewItemHolder recyclerViewHolder = (NoDataRecyclerViewItemHolder) holder;
        if (userDefined) {
            // With custom mode on and no listener, the views keep whatever the layout or an
            // earlier bind left in them.
            if (userDefinedListener != null) {
                userDefinedListener.setText(recyclerViewHolder.tv_description,recyclerViewHolder.bt_action);
            }
        } else if (notLogin) {
            recyclerViewHolder.tv_description.setText("请登录后查看订单");
            recyclerViewHolder.bt_action.setText("立即登录");
        } else {
    
            recyclerViewHolder.tv_description.setText("快去购买/分享赚钱啦");
            recyclerViewHolder.bt_action.setText("去购物/分享");
        }
        
        recyclerViewHolder.bt_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userDefined) {
                    if (userDefinedListener != null) {
                        userDefinedListener.onclick(recyclerViewHolder.bt_action);
                    }
                } else if (!notLogin) {
                    
                    ((Activity) mContext).finish();
                    // This runs after the Activity from mContext is finished. If mContext is not
                    // an Activity, the cast above throws ClassCastException and no message is
                    // posted.
                    PushUtils.pushMessage(new MessageModel(MessageModel.HOME_CHANGE_POSITION, 0));
                } else {
                    // This branch is reached only when custom mode is off and notLogin is true.
                    RouterUtils.startActivity("/login/login_activity");
                }
            }
        });
    }
    
    public interface UserDefinedListener {
    
        void onclick(Button button);
    
        void setText(TextView tv_description,Button button);
        
    }
    
    @Override
    public int getItemCount() {
        // There is exactly one row, whatever the flags, so onBindViewHolder always sees position
        // 0.
        return 1;
    }
    
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }
    
    @Override
    public int getItemViewType(int position) {
        // Every position reports the same view type.
        return 101;
    }
    
    private class NoDataRecyclerViewItemHolder extends RecyclerView.ViewHolder {
        TextView tv_no_order;
        TextView tv_description;
        AppCompatButton bt_action;
        
        public NoDataRecyclerViewItemHolder(View itemView) {
            super(itemView);
            tv_no_order = (TextView) itemView.findViewById(R.id.tv_no_order);
            tv_description = (TextView) itemView.findViewById(R.id.tv_description);
            bt_action = (AppCompatButton) itemView.findViewById(R.id.bt_action);
        }
    }
}
