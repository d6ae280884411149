/*
 * Keeps the task income tab in step with a TaskIncomeDetailViewModel: its itemBinding and dataList
 * feed the RecyclerView adapter, and the Boolean held in dataEmpty controls whether the TextView
 * is visible. Setting the view model, or a change to the watched list or LiveData, sets one bit in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears the bits under the
 * lock, re-reads only the sources whose masks match, moves the listeners to the current list and
 * LiveData, and pushes the values to the views. The constructor ends with invalidateAll, so the
 * first pass runs every branch.
 */
package com.example.biz_earn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.biz_earn.BR;
import com.example.biz_earn.R;

/**
 * Binds TaskIncomeDetailViewModel to the task income tab: the records list and the empty hint.
 * Each observed source has one dirty bit, as listed in the flag mapping at the end of the class.
 */
public class EarnFragmentTaskIncomeDetailBindingImpl extends EarnFragmentTaskIncomeDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 3 is found by id only; slots 0 to 2 are the tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.smartrefreshlayout, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public EarnFragmentTaskIncomeDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: the views tagged 0 to 2, plus slot 3 for
        // smartrefreshlayout, which is found through sViewsWithIds. The private constructor below
        // casts those slots by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EarnFragmentTaskIncomeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, ids 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags the layout used to find these views gives the tags back to normal use;
        // setRootTag then puts this binding on the root.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerview.setTag(null);
        setRootTag(root);
        // At this point the field initializer has set every bit; invalidateAll narrows that to
        // flag 3 and requests the first pass.
        invalidateAll();
    }

    /**
     * This assigns rather than ORs. Any pending bits are replaced by 0x8, which alone matches both
     * 0xd and 0xe, so everything is refreshed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 (0x8) is part of every mask in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one from a change that has not been bound yet, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the only variable this layout declares. Other ids return false so the
        // caller can tell the variable was not used.
        if (BR.viewModel == variableId) {
            setViewModel((com.example.biz_earn.income.TaskIncomeDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.example.biz_earn.income.TaskIncomeDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 2 (0x4) lies in both 0xd and 0xe, so a new model rebuilds the adapter and
            // recomputes the empty hint.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 and 1 are the slots used by updateRegistration(0, …) and
        // updateLiveDataRegistration(1, …) in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDataList((androidx.databinding.ObservableArrayList<com.example.biz_earn.income.UserIncomeItemModel>) object, fieldId);
            case 1 :
                return onChangeViewModelDataEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDataList(androidx.databinding.ObservableArrayList<com.example.biz_earn.income.UserIncomeItemModel> ViewModelDataList, int fieldId) {
        // Only a change reported as BR._all sets flag 0; any other field id is ignored and returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDataEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDataEmpty, int fieldId) {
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
            // The bits are copied and zeroed under the same lock that the setters use. A change
            // that arrives during this pass sets fresh bits and triggers another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        androidx.databinding.ObservableArrayList<com.example.biz_earn.income.UserIncomeItemModel> viewModelDataList = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelDataEmpty = null;
        java.lang.Boolean viewModelDataEmptyGetValue = null;
        com.example.biz_earn.income.TaskIncomeDetailViewModel viewModel = mViewModel;

        // 0xf covers all four flags. With none set, there is nothing to read or write.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is flags 0, 2 and 3. When only dataEmpty changed, dirtyFlags is 0x2: this check
            // fails, the 0xe check passes, and the adapter is left alone.
            if ((dirtyFlags & 0xdL) != 0) {

                    // With a null model, itemBinding and dataList stay null, the list listener is
                    // dropped, and the adapter receives null.
                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                        // read viewModel.dataList
                        viewModelDataList = viewModel.dataList;
                    }
                    // This moves the list listener from the previous list to the current one.
                    // Without it, later edits to the new list would never set flag 0.
                    updateRegistration(0, viewModelDataList);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dataEmpty
                        viewModelDataEmpty = viewModel.dataEmpty;
                    }
                    // This ties slot 1 to the current LiveData, so its updates set flag 1 through
                    // onChangeViewModelDataEmpty.
                    updateLiveDataRegistration(1, viewModelDataEmpty);


                    // A null LiveData leaves the value null, which the visibility adapter receives
                    // as it is.
                    if (viewModelDataEmpty != null) {
                        // read viewModel.dataEmpty.getValue()
                        viewModelDataEmptyGetValue = viewModelDataEmpty.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // The empty hint shows only while dataEmpty is true; null counts as false.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView2, viewModelDataEmptyGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The four trailing nulls stand for adapter attributes the layout does not set.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerview, viewModelItemBinding, viewModelDataList, ((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<com.example.biz_earn.income.UserIncomeItemModel>)null), ((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds<com.example.biz_earn.income.UserIncomeItemModel>)null), ((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null), ((androidx.recyclerview.widget.AsyncDifferConfig<com.example.biz_earn.income.UserIncomeItemModel>)null));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.dataList
        flag 1 (0x2L): viewModel.dataEmpty
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
