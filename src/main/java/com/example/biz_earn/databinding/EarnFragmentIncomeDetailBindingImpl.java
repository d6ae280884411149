/*
 * Connects a type-income view model to one list screen: the records list, a heading, an empty
 * hint, and a footer button with its text and click command. The constructor fills 6 view slots,
 * clears the layout tags and calls invalidateAll. Each of the four observed sources owns one dirty
 * bit, from 0x1 to 0x8, set by onFieldChange; 0x10 marks a new view model and 0x20 a full
 * invalidation. executeBindings snapshots and clears the bits, then for each source whose own bit
 * or 0x30 is set re-reads it, re-registers its observer and writes only the views it feeds.
 */
package com.example.biz_earn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.biz_earn.BR;
import com.example.biz_earn.R;

/**
 * Binds TypeIncomeDetailViewModel to one income tab: the records list, its heading, the empty
 * hint and the footer button. Each observed source has one dirty bit, as listed in the flag
 * mapping at the end of the class.
 */
public class EarnFragmentIncomeDetailBindingImpl extends EarnFragmentIncomeDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts.
        sIncludes = null;
        // Slot 5 is found by id only; slots 0 to 4 are the tagged views written in
        // executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.smartrefreshlayout, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public EarnFragmentIncomeDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 2 is the RecyclerView, a tagged view that the base class also exposes; slot 5 is found
     * by id only.
     */
    private EarnFragmentIncomeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields, ids 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // The RecyclerView was found by its tag too, so its tag is cleared like the others.
        this.recyclerview.setTag(null);
        setRootTag(root);
        // Runs last, so every view field is set before the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // After the constructor, mDirtyFlags holds 0x20, replacing the all-ones initial value.
        synchronized(this) {
                // Flag 5 (0x20) is part of every mask in executeBindings.
                mDirtyFlags = 0x20L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id this layout does not declare.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.example.biz_earn.income.TypeIncomeDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.example.biz_earn.income.TypeIncomeDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 4 (0x10) is in every mask, so a new view model re-reads every source, including
            // the plain fields itemBinding and jump.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 3 are the slots passed to updateRegistration and
        // updateLiveDataRegistration in executeBindings; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDataList((androidx.databinding.ObservableArrayList<com.example.biz_earn.income.UserIncomeItemModel>) object, fieldId);
            case 1 :
                return onChangeViewModelIncomeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDataEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDataList(androidx.databinding.ObservableArrayList<com.example.biz_earn.income.UserIncomeItemModel> ViewModelDataList, int fieldId) {
        // Each handler marks only its own bit, and only for BR._all; other field ids leave the
        // flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIncomeText(androidx.databinding.ObservableField<java.lang.String> ViewModelIncomeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDataEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDataEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonText(androidx.databinding.ObservableField<java.lang.String> ViewModelButtonText, int fieldId) {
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
            // Snapshot and clear under the lock: a change during this pass sets new bits for the
            // next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        androidx.databinding.ObservableArrayList<com.example.biz_earn.income.UserIncomeItemModel> viewModelDataList = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelIncomeText = null;
        java.lang.String viewModelIncomeTextGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelDataEmpty = null;
        java.lang.Boolean viewModelDataEmptyGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelButtonText = null;
        java.lang.String viewModelButtonTextGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelJump = null;
        com.example.biz_earn.income.TypeIncomeDetailViewModel viewModel = mViewModel;

        // 0x3f covers all six flags. With none set, there is nothing to read or write.
        if ((dirtyFlags & 0x3fL) != 0) {


            // itemBinding and dataList are read under one mask because setAdapter needs both;
            // itemBinding is a plain field, so it is re-read only with the list, a new view model
            // or invalidateAll.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                        // read viewModel.dataList
                        viewModelDataList = viewModel.dataList;
                    }
                    // Passing null when there is no view model detaches the list observer from
                    // slot 0, so an old list stops triggering rebinds.
                    updateRegistration(0, viewModelDataList);
            }
            // E.g. when incomeText fires, the bits are 0x2: 0x2 & 0x32 is nonzero while 0x31,
            // 0x34, 0x38 and 0x30 all miss, so only this block and the heading write run.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.incomeText
                        viewModelIncomeText = viewModel.incomeText;
                    }
                    updateRegistration(1, viewModelIncomeText);


                    // A view model whose incomeText holds null leaves the heading text null.
                    if (viewModelIncomeText != null) {
                        // read viewModel.incomeText.get()
                        viewModelIncomeTextGet = viewModelIncomeText.get();
                    }
            }
            // dataEmpty is LiveData and registers through the LiveData path, which observes only
            // while the binding has a lifecycle owner.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dataEmpty
                        viewModelDataEmpty = viewModel.dataEmpty;
                    }
                    updateLiveDataRegistration(2, viewModelDataEmpty);


                    if (viewModelDataEmpty != null) {
                        // read viewModel.dataEmpty.getValue()
                        viewModelDataEmptyGetValue = viewModelDataEmpty.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttonText
                        viewModelButtonText = viewModel.buttonText;
                    }
                    updateRegistration(3, viewModelButtonText);


                    if (viewModelButtonText != null) {
                        // read viewModel.buttonText.get()
                        viewModelButtonTextGet = viewModelButtonText.get();
                    }
            }
            // jump is not observable: replacing it on the view model is seen only after
            // setViewModel or invalidateAll.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.jump
                        viewModelJump = viewModel.jump;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {

            // Each write uses the same mask as the read that feeds it, so a skipped read never
            // writes its null default into a view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelIncomeTextGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The empty hint shows only while dataEmpty is true; null counts as false.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView3, viewModelDataEmptyGetValue);
        }
        // The text and click command on the same footer view have separate masks, so a new button
        // text leaves the click binding alone.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelButtonTextGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelJump, false);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Only itemBinding and the list are supplied; the four remaining adapter arguments are
            // null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerview, viewModelItemBinding, viewModelDataList, ((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<com.example.biz_earn.income.UserIncomeItemModel>)null), ((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds<com.example.biz_earn.income.UserIncomeItemModel>)null), ((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null), ((androidx.recyclerview.widget.AsyncDifferConfig<com.example.biz_earn.income.UserIncomeItemModel>)null));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.dataList
        flag 1 (0x2L): viewModel.incomeText
        flag 2 (0x4L): viewModel.dataEmpty
        flag 3 (0x8L): viewModel.buttonText
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
