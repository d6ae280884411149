/*
 * Keeps the footer row in step with a FreeingOfChargeGoodsFooterModel: footerName sets the label
 * text, imageRes sets the arrow drawable, and drawerAction becomes the click handler of the whole
 * row. setViewModel, invalidateAll and the two LiveData change handlers set bits in mDirtyFlags
 * and request a rebind; executeBindings takes and clears the bits under the lock, re-reads only
 * the fields whose masks meet them and then writes the views. drawerAction has no listener and is
 * re-read only when the model changes or everything is invalidated.
 */
package com.umeng.biz_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.umeng.biz_mine.BR;
import com.umeng.biz_mine.R;

/**
 * Binds FreeingOfChargeGoodsFooterModel to the footer: label, arrow and the toggle command.
 */
public class MineItemFreeingOfChargeFooterBindingImpl extends MineItemFreeingOfChargeFooterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MineItemFreeingOfChargeFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root (0), the tagged views and the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * By the base constructor's parameter order, slot 1 becomes tvFooterName and slot 2
     * ivFooterArrow; the casts throw ClassCastException if the layout holds other view types
     * there.
     */
    private MineItemFreeingOfChargeFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed fields (local ids 0 to 1 in onFieldChange).
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags used to locate bound views.
        this.ivFooterArrow.setTag(null);
        // The root ConstraintLayout is kept because executeBindings attaches the drawerAction
        // click command to it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFooterName.setTag(null);
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 sits in each section mask (0xd, 0xe, 0xc), so the next pass rewrites label,
                // arrow and click handler; pending bits are overwritten, but that pass covers
                // them.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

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
     * Only BR.viewModel is handled; any other id returns false with no change, and an object of
     * another type throws ClassCastException on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.umeng.biz_mine.sharefreeofcharge.FreeingOfChargeGoodsFooterModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.umeng.biz_mine.sharefreeofcharge.FreeingOfChargeGoodsFooterModel ViewModel) {
        // Stored before the flag is raised so the scheduled rebind reads the new model; with null,
        // the label becomes empty, the arrow image is cleared and null is passed as the click
        // command.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The view-model flag is in every mask, so a new model re-reads every field.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the registration calls in executeBindings: 0 footerName, 1 imageRes.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFooterName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelImageRes((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only on BR._all, returning false for any other field id; the imageRes handler
     * does the same with 0x2.
     */
    private boolean onChangeViewModelFooterName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFooterName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageRes(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewModelImageRes, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and zeroes the flags in one locked step, so a change during the view writes
            // sets a new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.umeng.biz_mine.sharefreeofcharge.FreeingOfChargeGoodsFooterModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFooterName = null;
        java.lang.String viewModelFooterNameGet = null;
        androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> viewModelImageRes = null;
        android.graphics.drawable.Drawable viewModelImageResGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelDrawerAction = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is footerName 0x1 plus model 0x4 and full 0x8; an imageRes-only change (0x2)
            // skips it and leaves the label alone.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.footerName
                        viewModelFooterName = viewModel.footerName;
                    }
                    // Registering null removes the observer from the previous model's footerName;
                    // LiveData is observed only while the binding has a lifecycle owner.
                    updateLiveDataRegistration(0, viewModelFooterName);

                    if (viewModelFooterName != null) {
                        // read viewModel.footerName.getValue()
                        viewModelFooterNameGet = viewModelFooterName.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageRes
                        viewModelImageRes = viewModel.imageRes;
                    }
                    updateLiveDataRegistration(1, viewModelImageRes);

                    if (viewModelImageRes != null) {
                        // read viewModel.imageRes.getValue()
                        viewModelImageResGet = viewModelImageRes.getValue();
                    }
            }
            // 0xc holds only the model and full bits, since drawerAction is not observed.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.drawerAction
                        viewModelDrawerAction = viewModel.drawerAction;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFooterName, viewModelFooterNameGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null drawable removes the arrow image rather than keeping the previous one.
            this.ivFooterArrow.setImageDrawable(viewModelImageResGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelDrawerAction, false);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.footerName
        flag 1 (0x2L): viewModel.imageRes
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
