/*
 * Keeps one dirty-flag word that setViewModel and invalidateAll set and executeBindings reads and
 * clears under the object lock, so a String handed in through setVariable or setViewModel reaches
 * the root ImageView on the next rebind. The constructor maps the single root view and ends with
 * invalidateAll, so the first binding pass always makes the image call, even before any view model
 * is set.
 */
package com.umeng.biz_res_com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.umeng.biz_res_com.BR;

/**
 * Binds one list item, a goods detail picture: the layout root is an ImageView that loads the view model String
 * (the picture URL) with Glide.
 */
public class BizItemGoodsDetailBindingImpl extends BizItemGoodsDetailBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view other than the root needs to be found, so mapBindings looks up nothing
     * else.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.ImageView mboundView0;

    public BizItemGoodsDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 sizes the bindings array to one slot; slot 0 is the root ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private BizItemGoodsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches; the String view model is
        // not observable, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.ImageView) bindings[0];
        // Clears the tag the layout left on the image view before setRootTag stores this binding
        // on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 is the invalidate-all bit, and executeBindings
                // tests the mask 0x3, so this bit alone re-runs the image call.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false to tell the caller this layout
        // has no such variable. A non-String value throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable java.lang.String ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a 0x2 that invalidateAll left pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Several sets before the rebind runs collapse into one pass because their bits OR
        // together.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting under the lock means a set that arrives during binding marks
            // the flags dirty again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModel = mViewModel;

        // The mask 0x3 covers both bits. For example, after setViewModel alone the flags are 0x1,
        // and 0x1 & 0x3 = 1, so the URL is applied. The four nulls pass no placeholder, no error
        // drawable and no listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            // read viewModel
            me.goldze.mvvmhabit.binding.viewadapter.image.ImageViewBindingAdapter.setImageUrl(this.mboundView0, viewModel, (android.graphics.drawable.Drawable)null, (android.graphics.drawable.Drawable)null, (me.goldze.mvvmhabit.binding.viewadapter.image.ImageViewBindingAdapter.ImageLoadSuccessListener)null, (me.goldze.mvvmhabit.binding.viewadapter.image.ImageViewBindingAdapter.ImageLoadFailureListener)null);
        }
    }
    /**
     * flag 0 (0x1L): viewModel
     * flag 1 (0x2L): null
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
