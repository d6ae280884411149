/*
 * A vlayout section that inflates one search_table_item row per string in its list; callers fill
 * that list through getList, and the item count follows its size.
 */
package com.umeng.biz_search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.umeng.biz_search.R;

import java.util.ArrayList;
import java.util.List;

public class SearcTabAdapter extends DelegateAdapter.Adapter<SearcTabAdapter.SearchTabHolder> {
    private Context mContext;
    private LayoutHelper mHelper;
    /**
     * The adapter's only data; it starts empty and is never reassigned, so getList always returns
     * the same instance for callers to edit.
     */
    private List<String> mList = new ArrayList<>();

    public SearcTabAdapter(Context mContext, LayoutHelper mHelper) {
        this.mContext = mContext;
        this.mHelper = mHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return this.mHelper;
    }

    @NonNull
    @Override
    public SearcTabAdapter.SearchTabHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the context given to the constructor rather than the parent's, so that
        // context's theme applies to each row.
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.search_table_item, parent, false);
        return new SearchTabHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchTabHolder holder, int position) {
        System.out.println(holder);
    }

    @Override
    public int getItemViewType(int position) {
        // Constant 100 keeps these holders in their own recycled pool, apart from the other
        // adapters' view types.
        return 100;
    }

    public List<String> getList() {
        return this.mList;
    }

    @Override
    public int getItemCount() {
        return this.mList.size();
    }

    public class SearchTabHolder extends RecyclerView.ViewHolder {
        public SearchTabHolder(View itemView) {
            super(itemView);
        }
    }
}
