/*
 * Binds the goods-clip search dialog layout to typed view fields and a single view-model variable.
 * The constructor maps the inflated view tree into a 13-slot array using the id table, passes the
 * cast views to the parent binding, tags the root and marks the binding dirty. Rebinding only
 * consumes the dirty flags: no view-model value is written to any view, and setting the view model
 * does not trigger a rebind.
 */
package com.umeng.biz_res_com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.umeng.biz_res_com.BR;
import com.umeng.biz_res_com.R;

public class BizMyDlgGoodsClipSearchBindingImpl extends BizMyDlgGoodsClipSearchBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a layout id to its slot in the bindings array; slot 0 is kept for the
        // root layout, so the twelve ids fill slots 1 to 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_head, 1);
        sViewsWithIds.put(R.id.tv_head, 2);
        sViewsWithIds.put(R.id.iv_delete, 3);
        sViewsWithIds.put(R.id.cl_find_parent, 4);
        sViewsWithIds.put(R.id.cl_find_sub_parent, 5);
        sViewsWithIds.put(R.id.iv_goods, 6);
        sViewsWithIds.put(R.id.goodslistitemview, 7);
        sViewsWithIds.put(R.id.bt_low_price, 8);
        sViewsWithIds.put(R.id.bt_search_goodes, 9);
        sViewsWithIds.put(R.id.cl_not_find_parent, 10);
        sViewsWithIds.put(R.id.tv_goodes_des, 11);
        sViewsWithIds.put(R.id.bt_goodes_des, 12);
    }

    public BizMyDlgGoodsClipSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: the root plus the twelve id slots listed in the static table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private BizMyDlgGoodsClipSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here must match the id table; for example, bt_goodes_des was put at 12,
        // so bindings[12] is cast to Button, and bindings[0] is the root ConstraintLayout itself.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.umeng.biz_res_com.wedget.ClipGoodsItemView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            );
        // The root's tag is reset, and then setRootTag attaches this binding to the root;
        // invalidateAll then schedules the first bind.
        this.clDlgParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set; with no observed fields, no other bit is ever raised, so
                // this single flag marks the whole binding dirty.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag value, including the all-ones start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false, which tells the caller the
        // variable is not part of this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.umeng.biz_res_com.dialog.GoodsClipSearchViewmodel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.umeng.biz_res_com.dialog.GoodsClipSearchViewmodel ViewModel) {
        // The value is only stored: no dirty bit is set and no rebind is requested, since
        // executeBindings reads nothing from it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed under the same lock invalidateAll uses, so a concurrent
        // invalidation is either consumed here or left for the next pass; nothing is then applied
        // to views.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the invalidateAll call in the constructor narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
