/*
 * Concrete binding that keeps the activity's views in step with its view model. setViewModel,
 * invalidateAll and changes in the three observed values each set a bit in mDirtyFlags and request
 * a rebind; executeBindings later takes and clears the bits under the lock and updates only the
 * views whose bits were set. The task list is an ObservableArrayList and the two flags are
 * MutableLiveData, registered as local fields 0 to 2 so their changes come back through
 * onFieldChange.
 */
package com.prisalin.biz_order.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisalin.biz_order.BR;
import com.prisalin.biz_order.R;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class OrderActivityGoodReputationRetrunCashBindingImpl extends OrderActivityGoodReputationRetrunCashBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids with no binding expression to slots 4 to 10 of the bindings array; slots 0
        // to 3 hold the root, the scroll view, the list and the button, which do have expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head, 4);
        sViewsWithIds.put(R.id.iv_order, 5);
        sViewsWithIds.put(R.id.tv_order_description, 6);
        sViewsWithIds.put(R.id.tv_price, 7);
        sViewsWithIds.put(R.id.tv_count, 8);
        sViewsWithIds.put(R.id.tv_ordet_time, 9);
        sViewsWithIds.put(R.id.tv_des, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Scroll view held here because its visibility is bound to rootViewVisible.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView1;

    public OrderActivityGoodReputationRetrunCashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 11 views, one per slot read by the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private OrderActivityGoodReputationRetrunCashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of tracked observable fields: task list, enable-commit flag and root
        // visibility. Casts follow slot numbers, e.g. slot 2 is the RecyclerView and slot 3 the
        // commit button.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (com.hedan.textdrawablelibrary.TextViewDrawable) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags on the views that take binding expressions; setRootTag then ties this
        // binding to the root.
        this.btCommit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.core.widget.NestedScrollView) bindings[1];
        this.mboundView1.setTag(null);
        this.rv.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4, which every mask in executeBindings includes, so this one bit
                // forces all three view updates; it overwrites rather than ORs.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is known; any other id returns false and changes nothing.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.prisalin.biz_order.activity.goodreputationreturncash.GoodReputationRetrunCashViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.prisalin.biz_order.activity.goodreputationreturncash.GoodReputationRetrunCashViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 3 is in all three update masks, so a new view model refreshes the list, the
            // button and the visibility.
            mDirtyFlags |= 0x8L;
        }
        // Raises the Bindable change for viewModel, then schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration; true
        // asks for a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTaskList((androidx.databinding.ObservableArrayList<com.prisalin.biz_order.activity.goodreputationreturncash.GoodReputationItemViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelEnableCommit((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelRootViewVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTaskList(androidx.databinding.ObservableArrayList<com.prisalin.biz_order.activity.goodreputationreturncash.GoodReputationItemViewModel> ViewModelTaskList, int fieldId) {
        // Only a whole-object change (BR._all) sets flag 0; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnableCommit(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEnableCommit, int fieldId) {
        // Same pattern for the enable-commit LiveData, setting flag 1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRootViewVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRootViewVisible, int fieldId) {
        // Same pattern for root visibility, setting flag 2.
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
        // Copy and clear under the lock so changes arriving during the update set fresh bits for
        // the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableArrayList<com.prisalin.biz_order.activity.goodreputationreturncash.GoodReputationItemViewModel> viewModelTaskList = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEnableCommit = null;
        java.lang.Boolean viewModelEnableCommitGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEnableCommitGetValue = false;
        java.lang.Boolean viewModelRootViewVisibleGetValue = null;
        com.prisalin.biz_order.activity.goodreputationreturncash.GoodReputationRetrunCashViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRootViewVisible = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.prisalin.biz_order.activity.goodreputationreturncash.GoodReputationItemViewModel> viewModelItemBinding = null;

        // 0x1f covers flags 0 to 4, so nothing is read when no bit is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is flags 0, 3 and 4: the task list changed, the view model was replaced, or all
            // was invalidated.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.taskList
                        viewModelTaskList = viewModel.taskList;
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                    }
                    // Re-registers slot 0 on the current list, or drops it when the view model is
                    // null.
                    updateRegistration(0, viewModelTaskList);
            }
            // 0x1a is flags 1, 3 and 4.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enableCommit
                        viewModelEnableCommit = viewModel.enableCommit;
                    }
                    updateLiveDataRegistration(1, viewModelEnableCommit);


                    // safeUnbox below turns a null value into false, so with no view model or no
                    // value the button is disabled.
                    if (viewModelEnableCommit != null) {
                        // read viewModel.enableCommit.getValue()
                        viewModelEnableCommitGetValue = viewModelEnableCommit.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.enableCommit.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelEnableCommitGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnableCommitGetValue);
            }
            // 0x1c is flags 2, 3 and 4; here the Boolean, possibly null, is passed on without
            // unboxing.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rootViewVisible
                        viewModelRootViewVisible = viewModel.rootViewVisible;
                    }
                    updateLiveDataRegistration(2, viewModelRootViewVisible);


                    if (viewModelRootViewVisible != null) {
                        // read viewModel.rootViewVisible.getValue()
                        viewModelRootViewVisibleGetValue = viewModelRootViewVisible.getValue();
                    }
            }
        }
        // Views are touched only after all reads, each guarded by the same mask as its read.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.btCommit.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelEnableCommitGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            ViewAdapter.isVisible(this.mboundView1, viewModelRootViewVisibleGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The list and item binding go to the RecyclerView together, with no custom adapter,
            // item ids, holder factory or diff config.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rv, viewModelItemBinding, viewModelTaskList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<com.prisalin.biz_order.activity.goodreputationreturncash.GoodReputationItemViewModel>) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds<com.prisalin.biz_order.activity.goodreputationreturncash.GoodReputationItemViewModel>) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (androidx.recyclerview.widget.AsyncDifferConfig<com.prisalin.biz_order.activity.goodreputationreturncash.GoodReputationItemViewModel>) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.taskList
        flag 1 (0x2L): viewModel.enableCommit
        flag 2 (0x4L): viewModel.rootViewVisible
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
