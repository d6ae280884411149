/*
 * Keeps one goods card in step with its FreeingOfChargeGoodsItemModel through dirty-bit
 * bookkeeping. setViewModel, invalidateAll and LiveData callbacks routed through onFieldChange
 * each set a bit in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the object lock and redoes only the view updates whose masks match. It reads imageUrl
 * and dividerLineVisible from the model's LiveData and re-registers listeners on them. It also
 * hands toChooseSuccessActivity to the click handling of both the button and the root.
 */
package com.umeng.biz_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.umeng.biz_mine.BR;
import com.umeng.biz_mine.R;

/**
 * Binds FreeingOfChargeGoodsItemModel to one invite-progress card; the invite text, bar and countdown are set by the activity.
 */
public class MineItemFreeingOfChargeGoodsBindingImpl extends MineItemFreeingOfChargeGoodsBinding {

    /**
     * This card has no included layouts, so mapBindings has nothing to expand.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression; the value is the view's slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_has_invited_count, 4);
        sViewsWithIds.put(R.id.iv_processbar, 5);
        sViewsWithIds.put(R.id.view_process, 6);
        sViewsWithIds.put(R.id.countdownview, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MineItemFreeingOfChargeGoodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root (0), the tagged views and the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * bindings[i] is the view in slot i, so each cast below must match the view type in that slot.
     * For example, slot 2 is the invite TextView and slot 7 is the countdown.
     */
    private MineItemFreeingOfChargeGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed fields (local ids 0 to 1 in onFieldChange).
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (cn.iwgang.countdownview.CountdownView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[6]
            );
        // Clears the tags used to locate bound views.
        this.btInvite.setTag(null);
        this.ivGoods.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewDividerLine.setTag(null);
        // Links the root view back to this binding so that bind(view) can find it again.
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    /**
     * This assigns 0x8 instead of ORing it in, so pending bits are dropped. That is harmless
     * because 0x8 lies in every mask (0xd, 0xe, 0xc), so the next pass redoes all views anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until the first executeBindings, because mDirtyFlags starts
     * with all bits set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than BR.viewModel, so a generic caller can tell the variable
     * was not taken. A value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.umeng.biz_mine.sharefreeofcharge.FreeingOfChargeGoodsItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.umeng.biz_mine.sharefreeofcharge.FreeingOfChargeGoodsItemModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The view-model flag is in every mask, so a new model re-reads every field.
            mDirtyFlags |= 0x4L;
        }
        // Tells listeners of this binding that viewModel changed; requestRebind then schedules
        // executeBindings instead of running it immediately.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Local ids match the slots given to updateLiveDataRegistration: 0 is imageUrl and 1 is
     * dividerLineVisible. Returning true makes the base class schedule a rebind, and any other id
     * is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDividerLineVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelImageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelImageUrl, int fieldId) {
        // Only BR._all sets the flag; a more specific field id leaves the views unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as for imageUrl, but it sets 0x2 so that only the divider is updated.
     */
    private boolean onChangeViewModelDividerLineVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDividerLineVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change arriving while views are
        // being updated sets new bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so every view in this pass comes from the same
        // model.
        com.umeng.biz_mine.sharefreeofcharge.FreeingOfChargeGoodsItemModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelImageUrl = null;
        java.lang.String viewModelImageUrlGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelDividerLineVisible = null;
        java.lang.Boolean viewModelDividerLineVisibleGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelToChooseSuccessActivity = null;

        // 0xf is the union of all four flags.
        if ((dirtyFlags & 0xfL) != 0) {

            // For example, if only imageUrl changed, dirtyFlags is 0x1. Since 0x1 & 0xd is
            // nonzero, the image is reloaded, while 0x1 & 0xe and 0x1 & 0xc are zero, so the
            // divider and click handler stay as they are.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageUrl
                        viewModelImageUrl = viewModel.imageUrl;
                    }
                    // Re-points listener slot 0 to the current model's imageUrl; with a null
                    // model, null is passed and the old listener is dropped.
                    updateLiveDataRegistration(0, viewModelImageUrl);

                    if (viewModelImageUrl != null) {
                        // read viewModel.imageUrl.getValue()
                        viewModelImageUrlGet = viewModelImageUrl.getValue();
                    }
            }
            // Mask 0xe matches dividerLineVisible's own flag, a new model, or invalidateAll.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dividerLineVisible
                        viewModelDividerLineVisible = viewModel.dividerLineVisible;
                    }
                    updateLiveDataRegistration(1, viewModelDividerLineVisible);

                    if (viewModelDividerLineVisible != null) {
                        // read viewModel.dividerLineVisible.getValue()
                        viewModelDividerLineVisibleGet = viewModelDividerLineVisible.getValue();
                    }
            }
            // Mask 0xc has no LiveData flag, so the command is re-read only for a new model or
            // invalidateAll.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toChooseSuccessActivity
                        viewModelToChooseSuccessActivity = viewModel.toChooseSuccessActivity;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // No placeholder, error drawable or load listener is passed, and a null URL is still
            // handed to the adapter.
            me.goldze.mvvmhabit.binding.viewadapter.image.ImageViewBindingAdapter.setImageUrl(this.ivGoods, viewModelImageUrlGet, (android.graphics.drawable.Drawable)null, (android.graphics.drawable.Drawable)null, (me.goldze.mvvmhabit.binding.viewadapter.image.ImageViewBindingAdapter.ImageLoadSuccessListener)null, (me.goldze.mvvmhabit.binding.viewadapter.image.ImageViewBindingAdapter.ImageLoadFailureListener)null);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // safeUnbox turns a null Boolean into false, so a null model, a null LiveData or an
            // unset value all give GONE.
            this.viewDividerLine.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewModelDividerLineVisibleGet) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The invite button and the whole card run the same command, and a null model passes a
            // null command to both.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btInvite, viewModelToChooseSuccessActivity, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelToChooseSuccessActivity, false);
        }
    }
    /**
     * All bits start set, so the first executeBindings matches every mask and fills every view.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.imageUrl
        flag 1 (0x2L): viewModel.dividerLineVisible
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
