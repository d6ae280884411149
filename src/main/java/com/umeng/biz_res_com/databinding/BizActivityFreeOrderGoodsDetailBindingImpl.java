/*
 * Concrete binding for the free-order goods detail layout: it locates the layout's views, observes
 * four members of the bound view model and pushes their values into the views. Pending work is
 * kept as bits in mDirtyFlags: 0x1 task list, 0x2 description visibility, 0x4 to-top visibility,
 * 0x8 description text, 0x10 a new view model, 0x20 full invalidation. Setters and change
 * callbacks only set bits and request a rebind. executeBindings later takes and clears the bits,
 * refreshes the observer registrations and updates only the views whose mask matches.
 */
package com.umeng.biz_res_com.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.umeng.biz_res_com.BR;
import com.umeng.biz_res_com.R;

public class BizActivityFreeOrderGoodsDetailBindingImpl extends BizActivityFreeOrderGoodsDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array built by mapBindings; slots 6 to 25 come from
        // ids, while slots 0 to 5 hold the root and the five views that receive bound values,
        // which are found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_bottom, 6);
        sViewsWithIds.put(R.id.cons_all, 7);
        sViewsWithIds.put(R.id.banner, 8);
        sViewsWithIds.put(R.id.cons_num, 9);
        sViewsWithIds.put(R.id.tv_invite_number, 10);
        sViewsWithIds.put(R.id.cl_goods_des, 11);
        sViewsWithIds.put(R.id.tv_goods_content, 12);
        sViewsWithIds.put(R.id.cl_sales, 13);
        sViewsWithIds.put(R.id.tv_price_yuan, 14);
        sViewsWithIds.put(R.id.tv_tips, 15);
        sViewsWithIds.put(R.id.tv_home_original_cost, 16);
        sViewsWithIds.put(R.id.tv_home_sell_volume, 17);
        sViewsWithIds.put(R.id.iv_material, 18);
        sViewsWithIds.put(R.id.view_divider2, 19);
        sViewsWithIds.put(R.id.tv_goods_detail, 20);
        sViewsWithIds.put(R.id.view_divider3, 21);
        sViewsWithIds.put(R.id.cl_photo, 22);
        sViewsWithIds.put(R.id.tv_photos, 23);
        sViewsWithIds.put(R.id.view_palce, 24);
        sViewsWithIds.put(R.id.iv_back, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BizActivityFreeOrderGoodsDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the slot count, one for each index 0 to 25 that is referenced below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private BizActivityFreeOrderGoodsDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields, matching slots 0 to 3 used by the
        // registrations and onFieldChange; each array index must agree with the id table above, or
        // the casts put the wrong view in a field.
        super(bindingComponent, root, 4
            , (com.youth.banner.Banner) bindings[8]
            , (android.widget.Button) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[24]
            );
        // Clears the binding tags that were used to find the bound views once mapping is done.
        this.btToTop.setTag(null);
        this.clGoodsDetail.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerview.setTag(null);
        this.svContainer.setTag(null);
        this.tvGoodsDetailValue.setTag(null);
        // Marks the root as belonging to this binding, then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; 0x20 alone is enough because every update mask in
                // executeBindings includes it, so every view is refreshed.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means a binding pass is still
            // due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable belongs to this layout; any other id returns false so
        // generic callers can tell nothing was applied.
        if (BR.viewModel == variableId) {
            setViewModel((com.umeng.biz_res_com.freeorder.FreeOrderGoodsDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.umeng.biz_res_com.freeorder.FreeOrderGoodsDetailViewModel ViewModel) {
        // Bit 0x10 is part of every update mask, so a new model, or null, re-reads and
        // re-registers every observed member and refreshes every bound view.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration in
        // executeBindings; each cast holds only while that slot keeps its type.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTaskList((androidx.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelGoodsDesVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelToTopButtonVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelGoodsDesc((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTaskList(androidx.databinding.ObservableArrayList<java.lang.String> ViewModelTaskList, int fieldId) {
        // Only a whole-object notification (BR._all) counts: returning true makes the base class
        // schedule a rebind, while false ignores the event.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoodsDesVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelGoodsDesVisible, int fieldId) {
        // Same rule as the task list, marking bit 0x2 for the description visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelToTopButtonVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelToTopButtonVisible, int fieldId) {
        // Same rule, marking bit 0x4 for the to-top button visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoodsDesc(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGoodsDesc, int fieldId) {
        // Same rule, marking bit 0x8 for the description text.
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
        synchronized(this) {
            // Copying and resetting under the lock means a change that arrives while views are
            // being updated sets fresh bits and leads to another pass, instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelToTopButtonVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableArrayList<java.lang.String> viewModelTaskList = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelGoodsDesVisibleGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelGoodsDesVisible = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelToTopButtonVisible = null;
        java.lang.Boolean viewModelToTopButtonVisibleGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelToTopButtonVisibleGetValue = false;
        int viewModelGoodsDesVisibleViewVISIBLEViewGONE = 0;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        java.lang.String viewModelGoodsDescGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGoodsDesc = null;
        java.lang.Boolean viewModelGoodsDesVisibleGetValue = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnScrollChangeCommand = null;
        com.umeng.biz_res_com.freeorder.FreeOrderGoodsDetailViewModel viewModel = mViewModel;

        // 0x3f covers all six change bits; when none is set, every read is skipped and each local
        // keeps its null, false or zero default.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                        // A null view model leaves both the list and the item binding null, and
                        // they reach the adapter call that way.
                        if (viewModel != null) {
                            // read viewModel.taskList
                            viewModelTaskList = viewModel.taskList;
                            // read viewModel.itemBinding
                            viewModelItemBinding = viewModel.itemBinding;
                        }
                        // Moves slot 0's listener onto the current list, dropping the one on any
                        // previous list; a null list only removes the registration.
                        updateRegistration(0, viewModelTaskList);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.goodsDesVisible
                            viewModelGoodsDesVisible = viewModel.goodsDesVisible;
                        }
                        updateLiveDataRegistration(1, viewModelGoodsDesVisible);


                        // safeUnbox turns a null value into false, so a missing model, LiveData or
                        // value gives GONE and only true gives VISIBLE.
                        if (viewModelGoodsDesVisible != null) {
                            // read viewModel.goodsDesVisible.getValue()
                            viewModelGoodsDesVisibleGetValue = viewModelGoodsDesVisible.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.goodsDesVisible.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelGoodsDesVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGoodsDesVisibleGetValue);
                    if((dirtyFlags & 0x32L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelGoodsDesVisibleGetValue) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.goodsDesVisible.getValue()) ? View.VISIBLE : View.GONE
                        viewModelGoodsDesVisibleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelGoodsDesVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x34L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.toTopButtonVisible
                            viewModelToTopButtonVisible = viewModel.toTopButtonVisible;
                        }
                        // Slot 2 now follows whichever LiveData the current model holds.
                        updateLiveDataRegistration(2, viewModelToTopButtonVisible);


                        // Same null-to-false rule: btToTop shows only while the LiveData holds
                        // true.
                        if (viewModelToTopButtonVisible != null) {
                            // read viewModel.toTopButtonVisible.getValue()
                            viewModelToTopButtonVisibleGetValue = viewModelToTopButtonVisible.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.toTopButtonVisible.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelToTopButtonVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelToTopButtonVisibleGetValue);
                    if((dirtyFlags & 0x34L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelToTopButtonVisibleGetValue) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.toTopButtonVisible.getValue()) ? View.VISIBLE : View.GONE
                        viewModelToTopButtonVisibleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelToTopButtonVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x38L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.goodsDesc
                            viewModelGoodsDesc = viewModel.goodsDesc;
                        }
                        updateLiveDataRegistration(3, viewModelGoodsDesc);


                        // With no model or LiveData, the text stays null and the view is given
                        // null below.
                        if (viewModelGoodsDesc != null) {
                            // read viewModel.goodsDesc.getValue()
                            viewModelGoodsDescGetValue = viewModelGoodsDesc.getValue();
                        }
            }
            // onScrollChangeCommand is read as a plain field with no registration, so it is picked
            // up again only for a new model or a full invalidation (0x30).
            if ((dirtyFlags & 0x30L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.onScrollChangeCommand
                            viewModelOnScrollChangeCommand = viewModel.onScrollChangeCommand;
                        }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x34L) != 0) {

            // Example: a goodsDesc change alone leaves flags at 0x8; ANDed with 0x34, 0x32, 0x31
            // and 0x30 it gives zero, so only the text update at the end runs.
            this.btToTop.setVisibility(viewModelToTopButtonVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.clGoodsDetail.setVisibility(viewModelGoodsDesVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // No adapter, item-id source, view-holder factory or diff config is supplied; only the
            // model's item binding and task list reach the library.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerview, viewModelItemBinding, viewModelTaskList,
                (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null,
                (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null,
                (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null,
                (androidx.recyclerview.widget.AsyncDifferConfig) null);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Gives the scroll container the model's scroll command through the library binding
            // adapter.
            me.goldze.mvvmhabit.binding.viewadapter.scrollview.ViewAdapter.onScrollChangeCommand(this.svContainer, viewModelOnScrollChangeCommand);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Runs for a new description value, a new model or a full invalidation (mask 0x38).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsDetailValue, viewModelGoodsDescGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
