/*
 * Connects an income-detail view model to the month label of its layout. The constructor fills 15
 * view slots with mapBindings, hands them to the base binding, clears the layout tags and calls
 * invalidateAll. setViewModel and the LiveData callback each set a dirty bit and ask for a rebind.
 * executeBindings then takes and clears the bits under the lock, reads chooseDataContent,
 * re-registers slot 0 on that LiveData and writes its value to tvChooseMonth. All three bits fall
 * in the one mask 0x7, so any change redoes the whole binding.
 */
package com.example.biz_earn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.biz_earn.BR;
import com.example.biz_earn.R;

/**
 * Binds IncomeDetailViewModel to the income detail screen: the chosen month label follows
 * chooseDataContent. Each observed source has one dirty bit, as listed in the flag mapping at the
 * end of the class.
 */
public class EarnActivityIncomeDetailBindingImpl extends EarnActivityIncomeDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout includes no other layouts.
        sIncludes = null;
        // Slots 2 to 14 hold views found by id that take no bound values. Slots 0 and 1 are the
        // tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_head_container, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_show_rule, 5);
        sViewsWithIds.put(R.id.coordinatorlayout, 6);
        sViewsWithIds.put(R.id.app_bar_layout, 7);
        sViewsWithIds.put(R.id.cl_choose_month_container, 8);
        sViewsWithIds.put(R.id.tv_income_title, 9);
        sViewsWithIds.put(R.id.tv_remarks, 10);
        sViewsWithIds.put(R.id.magicindicator, 11);
        sViewsWithIds.put(R.id.view_divider, 12);
        sViewsWithIds.put(R.id.viewpager, 13);
        sViewsWithIds.put(R.id.view_footer, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public EarnActivityIncomeDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 slots cover indices 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 1 is tvChooseMonth, the only view written in executeBindings; the other arguments are
     * the id-only slots in constructor order.
     */
    private EarnActivityIncomeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields: id 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[14]
            , (androidx.viewpager.widget.ViewPager) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvChooseMonth.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it from the
        // root.
        setRootTag(root);
        // Runs after every field is assigned, so the first executeBindings sees all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the all-ones initial value: after the constructor, mDirtyFlags is 0x4, not
        // 0xffffffffffffffff.
        synchronized(this) {
                // Flag 2 (0x4) is part of every mask in executeBindings.
                mDirtyFlags = 0x4L;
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
        // False tells the caller that this layout does not use the variable id.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.example.biz_earn.income.IncomeDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.example.biz_earn.income.IncomeDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 lies in the 0x7 mask, so a new or null view model re-reads
            // chooseDataContent.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChooseDataContent((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChooseDataContent(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelChooseDataContent, int fieldId) {
        // Only BR._all, a whole-value change, marks bit 0x1; any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under the lock means a change arriving during this pass sets
            // fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelChooseDataContent = null;
        java.lang.String viewModelChooseDataContentGetValue = null;
        com.example.biz_earn.income.IncomeDetailViewModel viewModel = mViewModel;

        // E.g. a new month value sets 0x1; 0x1 & 0x7 is nonzero, so the label is rewritten.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.chooseDataContent
                    viewModelChooseDataContent = viewModel.chooseDataContent;
                }
                // Called even with null, so swapping or clearing the view model detaches the
                // previous LiveData from slot 0; LiveData is observed only while the binding has a
                // lifecycle owner.
                updateLiveDataRegistration(0, viewModelChooseDataContent);


                if (viewModelChooseDataContent != null) {
                    // read viewModel.chooseDataContent.getValue()
                    viewModelChooseDataContentGetValue = viewModelChooseDataContent.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // With no view model or no value, null is passed to the label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChooseMonth, viewModelChooseDataContentGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.chooseDataContent
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
