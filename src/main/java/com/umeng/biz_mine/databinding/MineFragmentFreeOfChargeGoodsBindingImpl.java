/*
 * Keeps one free-goods tab in step with a FreeOfChargeGoodsListViewModel: a total-points line, a
 * per-item points line, a plus icon, a get-points text with a click command, and a RecyclerView of
 * goods. Setting the model, a full invalidation or a change in one of four observed fields sets a
 * bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits
 * under the lock, re-reads only the model fields whose masks meet them, moves listeners onto the
 * fields just read, and then writes the views outside the lock. Every access to mDirtyFlags after
 * field initialization is inside synchronized(this).
 */
package com.umeng.biz_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.umeng.biz_mine.BR;
import com.umeng.biz_mine.R;

/**
 * Binds FreeOfChargeGoodsListViewModel to one free-goods tab: the points header and the goods grid.
 */
public class MineFragmentFreeOfChargeGoodsBindingImpl extends MineFragmentFreeOfChargeGoodsBinding {

    /**
     * Both are null: there are no included layouts and no views found by id alone, so mapBindings
     * has only the tagged views to place in the slots.
     */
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

    /**
     * Public entry point used when the layout is inflated; it only maps the views and leaves all
     * setup to the private constructor.
     */
    public MineFragmentFreeOfChargeGoodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root (0), the tagged views and the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast assumes the view type the layout holds at that slot; a different type there throws
     * ClassCastException before any field is set.
     */
    private MineFragmentFreeOfChargeGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed fields (local ids 0 to 3 in onFieldChange).
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags used to locate bound views.
        this.ivPlus.setTag(null);
        // The root ConstraintLayout in slot 0 is kept only here; no value is bound to it in this
        // class.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.tvGetPoint.setTag(null);
        this.tvNeedPoint.setTag(null);
        this.tvTotalPoint.setTag(null);
        // Records this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced; 0x20 sits in every
                // section mask (0x31, 0x32, 0x34, 0x38, 0x30), so the next executeBindings
                // re-reads every field and rewrites every view anyway.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True from any change or setViewModel until executeBindings clears the flags; with no
     * included layouts there are no child bindings to consult.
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
     * Accepts only BR.viewModel and returns false for any other id without touching state; a value
     * of the wrong type throws ClassCastException on the cast, while null is passed on and clears
     * the model.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.umeng.biz_mine.sharefreeofcharge.FreeOfChargeGoodsListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.umeng.biz_mine.sharefreeofcharge.FreeOfChargeGoodsListViewModel ViewModel) {
        // The reference is stored before the flag is raised, so the rebind that requestRebind
        // schedules reads the new model; notifyPropertyChanged tells listeners on this binding
        // that viewModel changed. With a null model every field reads as null in the next pass, so
        // the plus icon is hidden.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The view-model flag is in every mask, so a new model re-reads every field.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration or updateLiveDataRegistration in
     * executeBindings: 0 goods list, 1 plusVisible, 2 needPoint, 3 totlaPoint. A true result makes
     * the base class request a rebind; an unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFreeOfChargeGoods((androidx.databinding.ObservableArrayList<com.umeng.biz_mine.sharefreeofcharge.FreeOfChargeGoodsItemModel>) object, fieldId);
            case 1 :
                return onChangeViewModelPlusVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelNeedPoint((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelTotlaPoint((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported as BR._all sets bit 0x1; any other field id returns false, so no
     * rebind follows.
     */
    private boolean onChangeViewModelFreeOfChargeGoods(androidx.databinding.ObservableArrayList<com.umeng.biz_mine.sharefreeofcharge.FreeOfChargeGoodsItemModel> ViewModelFreeOfChargeGoods, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern with bit 0x2; the needPoint and totlaPoint handlers below use 0x4 and 0x8.
     */
    private boolean onChangeViewModelPlusVisible(androidx.databinding.ObservableBoolean ViewModelPlusVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNeedPoint(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelNeedPoint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotlaPoint(androidx.lifecycle.MutableLiveData<java.lang.Long> ViewModelTotlaPoint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags in one locked step, so a change that arrives while views are
        // being written sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so every section below works on the same reference even if
        // setViewModel runs meanwhile.
        com.umeng.biz_mine.sharefreeofcharge.FreeOfChargeGoodsListViewModel viewModel = mViewModel;
        androidx.databinding.ObservableArrayList<com.umeng.biz_mine.sharefreeofcharge.FreeOfChargeGoodsItemModel> viewModelFreeOfChargeGoods = null;
        androidx.databinding.ObservableBoolean viewModelPlusVisible = null;
        boolean viewModelPlusVisibleGet = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelNeedPoint = null;
        java.lang.Integer viewModelNeedPointGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Long> viewModelTotlaPoint = null;
        java.lang.Long viewModelTotlaPointGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelToGetPoint = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;

        // 0x3f covers all six flag bits; with none set, no field is read.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x31 is the list bit 0x1 plus the model bit 0x10 and the full-rebind bit 0x20. If
            // only plusVisible changed, the flags are 0x2, 0x2 & 0x31 is 0, and the list and
            // adapter are left alone.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.freeOfChargeGoods
                        viewModelFreeOfChargeGoods = viewModel.freeOfChargeGoods;
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                    }
                    // Runs even with a null model: registering null drops the listener from the
                    // previous list, so an old model's list stops triggering rebinds.
                    updateRegistration(0, viewModelFreeOfChargeGoods);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.plusVisible
                        viewModelPlusVisible = viewModel.plusVisible;
                    }
                    // plusVisibleGet stays false when the model or the field is null, which hides
                    // the icon below.
                    updateRegistration(1, viewModelPlusVisible);

                    if (viewModelPlusVisible != null) {
                        // read viewModel.plusVisible.get()
                        viewModelPlusVisibleGet = viewModelPlusVisible.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.needPoint
                        viewModelNeedPoint = viewModel.needPoint;
                    }
                    // Moves the observer to this needPoint; LiveData changes reach this binding
                    // only while it has a lifecycle owner, though the current value is read below
                    // either way.
                    updateLiveDataRegistration(2, viewModelNeedPoint);

                    if (viewModelNeedPoint != null) {
                        // read viewModel.needPoint.getValue()
                        viewModelNeedPointGet = viewModelNeedPoint.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totlaPoint
                        viewModelTotlaPoint = viewModel.totlaPoint;
                    }
                    updateLiveDataRegistration(3, viewModelTotlaPoint);

                    if (viewModelTotlaPoint != null) {
                        // read viewModel.totlaPoint.getValue()
                        viewModelTotlaPointGet = viewModelTotlaPoint.getValue();
                    }
            }
            // 0x30 holds only the model and full bits because toGetPoint has no listener;
            // assigning a new command to the same model's field is not picked up until the model
            // is set again or everything is invalidated.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toGetPoint
                        viewModelToGetPoint = viewModel.toGetPoint;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x38L) != 0) {

            // A total of 1500 gives the label followed by 1500; an unset value or a null model
            // puts null after the label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalPoint, "我的积分：" + viewModelTotlaPointGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // GONE rather than INVISIBLE, so the hidden icon takes no space in the
            // ConstraintLayout.
            this.ivPlus.setVisibility(viewModelPlusVisibleGet ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNeedPoint, "每件需" + viewModelNeedPointGet + "积分");
        }
        if ((dirtyFlags & 0x30L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvGetPoint, viewModelToGetPoint, false);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Uses the list and item binding read together in the 0x31 section; the null arguments
            // leave the adapter, item ids, view holder factory and diff config unset here.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelFreeOfChargeGoods, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (androidx.recyclerview.widget.AsyncDifferConfig) null);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x20. The
     * mapping below names each bit.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.freeOfChargeGoods
        flag 1 (0x2L): viewModel.plusVisible
        flag 2 (0x4L): viewModel.needPoint
        flag 3 (0x8L): viewModel.totlaPoint
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
