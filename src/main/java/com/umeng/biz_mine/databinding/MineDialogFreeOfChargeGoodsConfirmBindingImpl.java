/*
 * Wires the confirmation dialog's view model to its layout, where the only bound value is the
 * click command on the inner panel mboundView1. Two dirty bits exist: 0x1 is set by setViewModel
 * and 0x2 by invalidateAll. Each setter marks its bit under the object lock and then asks for a
 * rebind. executeBindings later takes and clears the bits and reapplies the command if either is
 * set. No observable fields are tracked, so replacing the command inside a model that is already
 * set only shows after setViewModel or invalidateAll runs again.
 */
package com.umeng.biz_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.umeng.biz_mine.BR;
import com.umeng.biz_mine.R;

/**
 * Binds FreeOfChargeExitConfirmViewModel to the leave-confirmation dialog; only the panel click command is bound.
 */
public class MineDialogFreeOfChargeGoodsConfirmBindingImpl extends MineDialogFreeOfChargeGoodsConfirmBinding {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression; the value is the view's slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_first, 2);
        sViewsWithIds.put(R.id.iv_first, 3);
        sViewsWithIds.put(R.id.cl_second, 4);
        sViewsWithIds.put(R.id.iv_second, 5);
        sViewsWithIds.put(R.id.bt_confirm_exit, 6);
        sViewsWithIds.put(R.id.bt_continnue_free, 7);
        sViewsWithIds.put(R.id.iv_close, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public MineDialogFreeOfChargeGoodsConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root (0), the tagged views and the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * bindings comes from mapBindings with one entry per slot. The indexes used here must match
     * the slots in sViewsWithIds and the layout's tags.
     */
    private MineDialogFreeOfChargeGoodsConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the number of observed fields (local ids 0 to -1 in onFieldChange).
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            );
        // Clears the tags used to locate bound views.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 is the inner panel that executeBindings gives the click command. It has no public
        // field.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x2 alone is enough because the only mask in
                // executeBindings, 0x3, includes it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, and again after any
            // setter until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known here. Any other id is ignored and reported as
        // false. A value of the wrong class for viewModel throws ClassCastException from the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.umeng.biz_mine.sharefreeofcharge.FreeOfChargeExitConfirmViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.umeng.biz_mine.sharefreeofcharge.FreeOfChargeExitConfirmViewModel ViewModel) {
        // The model is assigned before the flag is set, so the next executeBindings reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The view-model flag is in every mask, so a new model re-reads every field.
            mDirtyFlags |= 0x1L;
        }
        // Property callbacks registered on this binding hear about BR.viewModel before the rebind
        // request.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields there is no case, so every call returns false and no rebind is
        // requested from here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a setter running during a pass
        // sets fresh bits for the following pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.umeng.biz_mine.sharefreeofcharge.FreeOfChargeExitConfirmViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelToChooseSuccessActivity = null;

        if ((dirtyFlags & 0x3L) != 0) {

            if ((dirtyFlags & 0x3L) != 0) {

                    // With a null model the command stays null, and that null is what the click
                    // adapter receives.
                    if (viewModel != null) {
                        // read viewModel.toChooseSuccessActivity
                        viewModelToChooseSuccessActivity = viewModel.toChooseSuccessActivity;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // This runs for either bit. For example, after setViewModel dirtyFlags is 0x1, and 0x1
            // & 0x3 = 0x1, so the command is reapplied.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelToChooseSuccessActivity, false);
        }
    }
    /**
     * All bits start set. The constructor's invalidateAll then narrows this to 0x2 before the
     * first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
