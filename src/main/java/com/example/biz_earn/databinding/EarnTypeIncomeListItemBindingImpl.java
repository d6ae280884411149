/*
 * Binds one income list row, a LinearLayout holding four TextViews, to a UserIncomeItemModel, and
 * refreshes each TextView only when its data may have changed. setViewModel and the LiveData
 * change callbacks set bits in mDirtyFlags while holding the instance lock, then request a rebind.
 * executeBindings copies and clears those bits, and for each set bit it re-registers the matching
 * LiveData observer, reads its value and writes it into its TextView. Observer slots 0–3 in
 * onFieldChange match dirty bits 0x1–0x8 and the slot numbers passed to
 * updateLiveDataRegistration.
 */
package com.example.biz_earn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.biz_earn.BR;

public class EarnTypeIncomeListItemBindingImpl extends EarnTypeIncomeListItemBinding {

    /**
     * Both are null, so mapBindings only collects the tagged views of this layout into the binding
     * array.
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
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings fills a five-element array: index 0 is the root LinearLayout, and indexes 1–4
     * are the four TextViews handed to the superclass.
     */
    public EarnTypeIncomeListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EarnTypeIncomeListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData observer slots, which are ids 0–3 as handled by
        // onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags drops the markers mapBindings used. setRootTag then links root to this
        // binding, and invalidateAll schedules the first full bind.
        this.mboundView0.setTag(null);
        this.tvDate.setTag(null);
        this.tvDdge.setTag(null);
        this.tvDdl.setTag(null);
        this.tvYgsy.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than OR-ed in. Bit 0x20 is part of every mask
                // tested in executeBindings (0x31, 0x32, 0x34, 0x38), so the next pass re-reads
                // and rewrites all four values.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is still set, including right after construction or
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted, and every other id returns false. A variable of the wrong
        // type fails the cast with ClassCastException.
        boolean variableSet = true;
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
            // Bit 0x10 is part of all four field masks. A new model, or null, therefore re-reads
            // all four LiveData fields and moves each observer slot to the new model's fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration. Returning true
        // marks the binding as needing a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDayValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelOrderAmountValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelRebateValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelOrderCountValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDayValue(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDayValue, int fieldId) {
        // Only a whole-object change (BR._all) sets the dayValue bit. Any other fieldId is ignored
        // and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderAmountValue(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOrderAmountValue, int fieldId) {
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
    private boolean onChangeViewModelOrderCountValue(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOrderCountValue, int fieldId) {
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
        // The flags are copied and cleared under the lock, so a change arriving during binding
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDayValue = null;
        java.lang.String viewModelDayValueGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOrderAmountValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRebateValue = null;
        java.lang.String viewModelOrderAmountValueGetValue = null;
        java.lang.String viewModelRebateValueGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOrderCountValue = null;
        java.lang.String viewModelOrderCountValueGetValue = null;
        com.example.biz_earn.income.UserIncomeItemModel viewModel = mViewModel;

        // 0x3f covers all six bits, so a pass with no bits set skips both the reads and the
        // writes.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is the dayValue bit 0x1 plus the model bit 0x10 plus the invalidate bit 0x20.
            // For example, a dayValue change alone leaves dirtyFlags at 0x1, so only this block
            // and the tvDate write run.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dayValue
                        viewModelDayValue = viewModel.dayValue;
                    }
                    // Registration runs even when viewModelDayValue is null, so slot 0 always
                    // follows whatever the current model holds.
                    updateLiveDataRegistration(0, viewModelDayValue);


                    // A null model, a null LiveData or an unset value all leave the string null,
                    // and that null is passed to setText.
                    if (viewModelDayValue != null) {
                        // read viewModel.dayValue.getValue()
                        viewModelDayValueGetValue = viewModelDayValue.getValue();
                    }
            }
            // 0x32 pairs orderAmountValue (0x2) with the model and invalidate bits; the same
            // pattern holds for 0x34 with rebateValue and 0x38 with orderCountValue.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.orderAmountValue
                        viewModelOrderAmountValue = viewModel.orderAmountValue;
                    }
                    updateLiveDataRegistration(1, viewModelOrderAmountValue);


                    if (viewModelOrderAmountValue != null) {
                        // read viewModel.orderAmountValue.getValue()
                        viewModelOrderAmountValueGetValue = viewModelOrderAmountValue.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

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
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.orderCountValue
                        viewModelOrderCountValue = viewModel.orderCountValue;
                    }
                    updateLiveDataRegistration(3, viewModelOrderCountValue);


                    if (viewModelOrderCountValue != null) {
                        // read viewModel.orderCountValue.getValue()
                        viewModelOrderCountValueGetValue = viewModelOrderCountValue.getValue();
                    }
            }
        }
        // Each write uses the same mask as its read block, so a TextView is only written in a pass
        // that just re-read its value.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, viewModelDayValueGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDdge, viewModelOrderAmountValueGetValue);
        }
        // tvDdl shows orderCountValue and tvYgsy shows rebateValue. The writes run in a different
        // order from the reads, but each mask is tied to exactly one field.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDdl, viewModelOrderCountValueGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvYgsy, viewModelRebateValueGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.dayValue
        flag 1 (0x2L): viewModel.orderAmountValue
        flag 2 (0x4L): viewModel.rebateValue
        flag 3 (0x8L): viewModel.orderCountValue
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
