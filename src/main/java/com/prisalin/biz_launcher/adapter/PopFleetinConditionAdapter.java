/*
 * Lists FleetinDisBean options in a RecyclerView, showing each name on a selected or unselected
 * background, and keeps exactly one option selected after a tap. addList replaces the contents. A
 * tap sets the select flag on the beans themselves so that only the tapped index is true. It then
 * rebinds every row and reports the position to the optional FleetinConditionListener.
 */
package com.prisalin.biz_launcher.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prisalin.biz_launcher.R;
import com.prisalin.biz_launcher.bean.FleetinDisBean;

import java.util.ArrayList;
import java.util.List;

public class PopFleetinConditionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int LAYOUT_ID = R.layout.launcher_pop_fleetin_condition;


    private List<FleetinDisBean> mDisBeanList = new ArrayList<>();

    private FleetinConditionListener mListener;
    Context mContext;
    public PopFleetinConditionAdapter(Context context) {
        mContext = context;
    }

    public void addList(List<FleetinDisBean> records) {
        // A null argument leaves the current list untouched, while an empty list clears it.
        if (records == null) return;
        if (mDisBeanList == null) {
            mDisBeanList = new ArrayList<>();
        }
        // The adapter keeps its own list object, but the beans are shared, so setSelect on a tap
        // also changes the caller's beans.
        mDisBeanList.clear();
        mDisBeanList.addAll(records);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LAYOUT_ID, parent, false);
        return new ViewItemHolder(view);
    }

    @Override
    public int getItemCount() {
        if (mDisBeanList == null)
            return 0;
        return mDisBeanList.size();
    }

    public static class ViewItemHolder extends RecyclerView.ViewHolder {
        private final TextView mTextView;
        ViewItemHolder(View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.tv);
        }
    }

    @Override
    public int getItemViewType(int position) {
            // All rows use one layout, so the view type is constant.
            return 1;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Any exception while binding is printed and swallowed; the row then keeps whatever the
        // recycled view last showed.
        try {
            ViewItemHolder recyclerViewHolder = (ViewItemHolder) holder;
            FleetinDisBean fleetinDisBean = mDisBeanList.get(position);
            // An empty name clears the TextView's text.
            if (!TextUtils.isEmpty(fleetinDisBean.getName())){
                recyclerViewHolder.mTextView.setText(fleetinDisBean.getName());
            } else {
                recyclerViewHolder.mTextView.setText("");
            }

            // The background comes only from the bean's select flag, so the selection look follows
            // the data on every rebind.
            if (fleetinDisBean.isSelect()){
                recyclerViewHolder.mTextView.setBackgroundResource(R.drawable.launcher_fleetin_item_bg);
            }else {
                recyclerViewHolder.mTextView.setBackgroundResource(R.drawable.launcher_fleetin_item_unbg);
            }

            // The position is captured at bind time; each tap calls notifyDataSetChanged, so rows
            // rebind and the captured positions stay current. For example, tapping index 2 of 4
            // leaves the flags as false, false, true, false.
            recyclerViewHolder.itemView.setOnClickListener(v -> {
                for (int i = 0; i < mDisBeanList.size(); i++) {
                    if (i==position){
                        mDisBeanList.get(i).setSelect(true);
                    }else {
                        mDisBeanList.get(i).setSelect(false);
                    }
                }
               notifyDataSetChanged();
                // The listener is optional; with none set, a tap only changes the selection.
                if (mListener!=null){
                    mListener.onPopItemClick(position);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setListener(FleetinConditionListener listener) {
        mListener = listener;
    }

    public interface FleetinConditionListener {
        void onPopItemClick( int position );
    }
}
