/*
 * Keeps one income row in step with a UserIncomeItemModel. Setting the model, or an update to one
 * of its three LiveData strings, sets a bit in mDirtyFlags and asks for a rebind. executeBindings
 * then takes and clears the bits under the lock. For each string whose mask matches, it moves the
 * observer to the current LiveData, reads the value and sets it as text. An update to one LiveData
 * rewrites only its own TextView, while a new model or invalidateAll rewrites all three.
 */
package com.example.biz_earn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.biz_earn.BR;

/**
 * Binds a UserIncomeItemModel to this task income row: its dayValue, subTypeDesc and rebateValue
 * LiveData strings go to tvDate, tvTaskName and tvYgsy. Each source has one dirty bit, as listed
 * in the flag mapping at the end of the class.
 */
public class EarnTaskIncomeListItemBindingImpl extends EarnTaskIncomeListItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is no id-only lookup, so mapBindings finds every view by its tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public EarnTaskIncomeListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 binding slots are the root LinearLayout at index 0 and the three TextViews at
        // indexes 1 to 3, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the base constructor's order tvDate, tvTaskName, tvYgsy, so tvDate comes
     * from slot 2 and tvTaskName from slot 1. The slot numbers must match the indexes tagged in
     * the layout.
     */
    private EarnTaskIncomeListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the lookup tags gives the tags back to normal use, and setRootTag then marks
        // the root with this binding.
        this.mboundView0.setTag(null);
        this.tvDate.setTag(null);
        this.tvTaskName.setTag(null);
        this.tvYgsy.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial value with flag 4 and requests the first pass, which
        // then fills all three TextViews.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs, so any pending bits collapse into 0x10, which matches
        // 0x19, 0x1a and 0x1c alike.
        synchronized(this) {
                // Flag 4 (0x10) is part of every mask in executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a change has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the only variable this layout declares. Any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.example.biz_earn.income.UserIncomeItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.example.biz_earn.income.UserIncomeItemModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 3 (0x8) lies in all three text masks, so a new model makes each row field
            // re-read its LiveData from that model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 2 match the updateLiveDataRegistration slots in executeBindings for
        // dayValue, subTypeDesc and rebateValue.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDayValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSubTypeDesc((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelRebateValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDayValue(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDayValue, int fieldId) {
        // Only BR._all marks the row dirty. A report under any other field id returns false, and
        // that bit is not set.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubTypeDesc(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubTypeDesc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRebateValue(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRebateValue, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and zeroed under the lock, so an update arriving during the pass
            // sets new bits for a later pass instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDayValue = null;
        java.lang.String viewModelDayValueGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSubTypeDesc = null;
        java.lang.String viewModelSubTypeDescGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRebateValue = null;
        java.lang.String viewModelRebateValueGetValue = null;
        com.example.biz_earn.income.UserIncomeItemModel viewModel = mViewModel;

        // 0x1f covers all five flags.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is flags 0, 3 and 4. After only dayValue changes, dirtyFlags is 0x1: 0x1 & 0x19
            // is 1, but 0x1 & 0x1a and 0x1 & 0x1c are 0, so only tvDate is read and rewritten.
            if ((dirtyFlags & 0x19L) != 0) {

                    // A null model leaves the LiveData null, which also drops the observer in the
                    // next step.
                    if (viewModel != null) {
                        // read viewModel.dayValue
                        viewModelDayValue = viewModel.dayValue;
                    }
                    // This moves slot 0's observer to the current dayValue, so updates from a
                    // replaced model no longer dirty this row.
                    updateLiveDataRegistration(0, viewModelDayValue);


                    // A null LiveData leaves the text value null, and that null is what setText
                    // receives.
                    if (viewModelDayValue != null) {
                        // read viewModel.dayValue.getValue()
                        viewModelDayValueGetValue = viewModelDayValue.getValue();
                    }
            }
            // 0x1a is flags 1, 3 and 4; 0x1c, below, is flags 2, 3 and 4.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subTypeDesc
                        viewModelSubTypeDesc = viewModel.subTypeDesc;
                    }
                    updateLiveDataRegistration(1, viewModelSubTypeDesc);


                    if (viewModelSubTypeDesc != null) {
                        // read viewModel.subTypeDesc.getValue()
                        viewModelSubTypeDescGetValue = viewModelSubTypeDesc.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rebateValue
                        viewModelRebateValue = viewModel.rebateValue;
                    }
                    updateLiveDataRegistration(2, viewModelRebateValue);


                    if (viewModelRebateValue != null) {
                        // read viewModel.rebateValue.getValue()
                        viewModelRebateValueGetValue = viewModelRebateValue.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // The text writes use the same masks as the reads, so a TextView is only set in a pass
            // that also computed its value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, viewModelDayValueGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskName, viewModelSubTypeDescGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvYgsy, viewModelRebateValueGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.dayValue
        flag 1 (0x2L): viewModel.subTypeDesc
        flag 2 (0x4L): viewModel.rebateValue
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
