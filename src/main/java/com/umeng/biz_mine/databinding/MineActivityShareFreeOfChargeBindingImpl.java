/*
 * Binds a ShareFreeOfChargeViewModel to the screen's views: two LiveData Booleans become view
 * visibilities, three click commands are attached, and a merged observable list feeds the
 * RecyclerView adapter. Setting the model, or a change reported by an observed field, ORs a bit
 * into mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under
 * the lock, then updates only the views whose bits were set. Field slots 0 to 2 tie the observed
 * objects to this binding through updateRegistration and updateLiveDataRegistration, and
 * onFieldChange maps each slot number back to its flag bit.
 */
package com.umeng.biz_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.umeng.biz_mine.BR;
import com.umeng.biz_mine.R;

public class MineActivityShareFreeOfChargeBindingImpl extends MineActivityShareFreeOfChargeBinding {

    /**
     * Null because the layout has no included layouts with bindings of their own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its index in the bindings array that mapBindings fills; views listed here
     * are found by id only, while the eight views that the bindings update take indexes 0 to 7.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 8);
        sViewsWithIds.put(R.id.fl_fragment_container, 9);
        sViewsWithIds.put(R.id.iv_activity_over, 10);
        sViewsWithIds.put(R.id.tv_activity_over, 11);
        sViewsWithIds.put(R.id.bt_activity_over, 12);
        sViewsWithIds.put(R.id.coordinatorlayout, 13);
        sViewsWithIds.put(R.id.app_bar_layout, 14);
        sViewsWithIds.put(R.id.iv_banner, 15);
        sViewsWithIds.put(R.id.toolbar, 16);
        sViewsWithIds.put(R.id.magicindicator, 17);
        sViewsWithIds.put(R.id.nestedscrollview, 18);
        sViewsWithIds.put(R.id.viewpager, 19);
        sViewsWithIds.put(R.id.cl_fake_header_container, 20);
        sViewsWithIds.put(R.id.iv_back1, 21);
        sViewsWithIds.put(R.id.tv_title1, 22);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;

    /**
     * mapBindings walks the root view and fills an array of 23 entries, indexes 0 to 22, covering
     * every index named in the super call and in sViewsWithIds.
     */
    public MineActivityShareFreeOfChargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private MineActivityShareFreeOfChargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable field slots: 0 for freeingActivityVisible, 1 for
        // headFooterItems and 2 for activityVisible, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[14]
            , (android.widget.Button) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[22]
            , (androidx.viewpager.widget.ViewPager) bindings[19]
            );
        // The tags on the bound views served only to locate them during mapBindings; they are
        // cleared once each view is held in a field.
        this.clEmptyContainer.setTag(null);
        this.clFreeingActiviytContainer.setTag(null);
        this.ivMine.setTag(null);
        this.ivRule1.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerView.setTag(null);
        this.tvMineActivity.setTag(null);
        // Links this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks everything dirty so that the first pass fills every bound view, even before a view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs flag 4 (0x10); every mask tested in executeBindings
                // (0x1f, 0x1a, 0x18, 0x19, 0x1c) contains 0x10, so the next pass runs all
                // sections.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any source bit is still waiting for executeBindings, which clears the
            // field to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id returns false so the caller can tell that
        // the variable is not part of this layout, and a value of the wrong type fails on the
        // cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.umeng.biz_mine.sharefreeofcharge.ShareFreeOfChargeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.umeng.biz_mine.sharefreeofcharge.ShareFreeOfChargeViewModel ViewModel) {
        // A null model is allowed; on the next pass every read is skipped, so both Booleans unbox
        // to false, clFreeingActiviytContainer, ivMine and mboundView3 become GONE, and
        // clEmptyContainer becomes VISIBLE.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 3 (0x8) appears in every mask except the one for the pure view-model fields, so
            // replacing the model refreshes every view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to the registration calls in executeBindings; an
        // unknown slot returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFreeingActivityVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelHeadFooterItems((me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object>) object, fieldId);
            case 2 :
                return onChangeViewModelActivityVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFreeingActivityVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFreeingActivityVisible, int fieldId) {
        // Only a notification carrying BR._all marks bit 0 dirty; any other field id is ignored
        // and returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeadFooterItems(me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> ViewModelHeadFooterItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActivityVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelActivityVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means a change that arrives during this
        // pass sets new bits and leads to a further pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelFreeingActivityVisibleViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelActivityVisibleGetValue = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<java.lang.Object> viewModelOnItemBind = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelToRulesActivity = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelToMineFreeOrderActivity = null;
        int viewModelActivityVisibleViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelFreeingActivityVisible = null;
        me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> viewModelHeadFooterItems = null;
        com.umeng.biz_mine.sharefreeofcharge.ShareFreeOfChargeViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelActivityVisible = null;
        int viewModelActivityVisibleViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelFreeingActivityVisibleGetValue = null;

        // 0x1f covers bits 0 to 4, so the model is read only when at least one source has changed.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x1a is bits 1, 3 and 4: the list changed, the model was replaced, or invalidateAll
            // ran.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onItemBind
                        viewModelOnItemBind = viewModel.onItemBind;
                        // read viewModel.headFooterItems
                        viewModelHeadFooterItems = viewModel.headFooterItems;
                    }
                    // Moves slot 1 onto the current list, or clears it when the list is null, so
                    // that later edits to that list set bit 1.
                    updateRegistration(1, viewModelHeadFooterItems);
            }
            // 0x18 is bits 3 and 4 only; these fields are read without observation, so assigning
            // new commands on the same model shows no effect until setViewModel or invalidateAll
            // runs again.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toRulesActivity
                        viewModelToRulesActivity = viewModel.toRulesActivity;
                        // read viewModel.toMineFreeOrderActivity
                        viewModelToMineFreeOrderActivity = viewModel.toMineFreeOrderActivity;
                    }
            }
            // 0x19 is bits 0, 3 and 4: the LiveData's value changed, the model was replaced, or
            // everything was invalidated.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.freeingActivityVisible
                        viewModelFreeingActivityVisible = viewModel.freeingActivityVisible;
                    }
                    // Registers slot 0 on the current LiveData so that changes to its value come
                    // back through onFieldChange as bit 0.
                    updateLiveDataRegistration(0, viewModelFreeingActivityVisible);


                    if (viewModelFreeingActivityVisible != null) {
                        // read viewModel.freeingActivityVisible.getValue()
                        viewModelFreeingActivityVisibleGetValue = viewModelFreeingActivityVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.freeingActivityVisible.getValue())
                    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelFreeingActivityVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFreeingActivityVisibleGetValue);
                if ((dirtyFlags & 0x19L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelFreeingActivityVisibleGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.freeingActivityVisible.getValue()) ? View.VISIBLE : View.GONE
                    viewModelFreeingActivityVisibleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelFreeingActivityVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1c is bits 2, 3 and 4, the sources of activityVisible.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.activityVisible
                        viewModelActivityVisible = viewModel.activityVisible;
                    }
                    // Registers slot 2 on activityVisible so that a change to its value sets bit
                    // 2.
                    updateLiveDataRegistration(2, viewModelActivityVisible);


                    if (viewModelActivityVisible != null) {
                        // read viewModel.activityVisible.getValue()
                        viewModelActivityVisibleGetValue = viewModelActivityVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.activityVisible.getValue())
                    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelActivityVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelActivityVisibleGetValue);
                if ((dirtyFlags & 0x1cL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelActivityVisibleGetValue) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.activityVisible.getValue()) ? View.GONE : View.VISIBLE
                    viewModelActivityVisibleViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelActivityVisibleGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.activityVisible.getValue()) ? View.VISIBLE : View.GONE
                    viewModelActivityVisibleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelActivityVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {

            // When activityVisible holds true, clEmptyContainer is GONE and ivMine and mboundView3
            // are VISIBLE; false or null reverses all three.
            this.clEmptyContainer.setVisibility(viewModelActivityVisibleViewGONEViewVISIBLE);
            this.ivMine.setVisibility(viewModelActivityVisibleViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(viewModelActivityVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // For example, when freeingActivityVisible holds true the container is VISIBLE, and
            // when it holds false or null the container is GONE.
            this.clFreeingActiviytContainer.setVisibility(viewModelFreeingActivityVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // ivMine and tvMineActivity both run the same toMineFreeOrderActivity command, and
            // ivRule1 runs toRulesActivity; with a null model all three receive a null command.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivMine, viewModelToMineFreeOrderActivity, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivRule1, viewModelToRulesActivity, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvMineActivity, viewModelToMineFreeOrderActivity, false);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The item binding is built from onItemBind and paired with the merged head and footer
            // list; the four null arguments pass no adapter, item ids, view holder factory or diff
            // config.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelOnItemBind), viewModelHeadFooterItems, ((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<java.lang.Object>)null), ((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds<java.lang.Object>)null), ((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null), ((androidx.recyclerview.widget.AsyncDifferConfig<java.lang.Object>)null));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.freeingActivityVisible
        flag 1 (0x2L): viewModel.headFooterItems
        flag 2 (0x4L): viewModel.activityVisible
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
