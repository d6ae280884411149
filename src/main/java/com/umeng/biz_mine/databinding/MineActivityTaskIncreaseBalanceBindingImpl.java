/*
 * Binds the increase-balance screen's layout to an IncreaseBalanceViewModel. The constructor
 * resolves all 28 views from the inflated tree, then calls invalidateAll to schedule a first full
 * pass. Each of the six view-model observables owns one bit in mDirtyFlags: onFieldChange sets
 * that bit when the observable reports a change, while setViewModel and invalidateAll set two
 * higher bits that stand for every expression. executeBindings takes and clears the flags under
 * the object's lock, then re-reads and re-registers only the observables whose masks match. It
 * then pushes the new values into the text views, the recycler view and one container's
 * visibility.
 */
package com.umeng.biz_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.umeng.biz_mine.BR;
import com.umeng.biz_mine.R;
import com.umeng.biz_mine.activitypromotebalance.IncreaseBalanceViewModel;

public class MineActivityTaskIncreaseBalanceBindingImpl extends MineActivityTaskIncreaseBalanceBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id that has no bound expression to its slot in the bindings array. Slots
        // 7 to 27 are filled this way, while slots 0 to 6 hold the root and the views whose layout
        // tags mark them as bound.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.head, 7);
        sViewsWithIds.put(R.id.cl_sub, 8);
        sViewsWithIds.put(R.id.iv_backgroud, 9);
        sViewsWithIds.put(R.id.tv_account_des, 10);
        sViewsWithIds.put(R.id.tv_account, 11);
        sViewsWithIds.put(R.id.iv_recharge, 12);
        sViewsWithIds.put(R.id.tv_des, 13);
        sViewsWithIds.put(R.id.view_divider, 14);
        sViewsWithIds.put(R.id.cl_bottom, 15);
        sViewsWithIds.put(R.id.iv_increase_weixin, 16);
        sViewsWithIds.put(R.id.bt_bo, 17);
        sViewsWithIds.put(R.id.cl_anima_container, 18);
        sViewsWithIds.put(R.id.iv_light, 19);
        sViewsWithIds.put(R.id.iv_start1, 20);
        sViewsWithIds.put(R.id.iv_start2, 21);
        sViewsWithIds.put(R.id.iv_start3, 22);
        sViewsWithIds.put(R.id.iv_money, 23);
        sViewsWithIds.put(R.id.iv_sign_back, 24);
        sViewsWithIds.put(R.id.ll_container, 25);
        sViewsWithIds.put(R.id.tv_task_award_des, 26);
        sViewsWithIds.put(R.id.tv_task_award, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Container whose visibility follows initSuccess.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Shows the taskName text.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Shows the taskRewardsAmount text.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Shows a fixed prompt with taskRewardsAmount1 inserted between its prefix and suffix.
     */
    @NonNull
    private final android.widget.TextView mboundView6;

    // ViewModel change flag values
    private static final int ViewModel_taskList = 1 << 0;
    private static final int ViewModel_taskName = 1 << 1;
    private static final int ViewModel_taskRewardsAmount = 1 << 2;
    private static final int ViewModel_taskRewardsAmount1 = 1 << 3;
    private static final int ViewModel_initSuccess = 1 << 4;
    private static final int ViewModel_taskNote = 1 << 5;

    /**
     * Pending-change bit set, guarded by synchronized(this). It starts with every bit set, but the
     * constructor's invalidateAll overwrites it with 0x80. Bits 0 to 5 track the six observables
     * in the order of the constants above, 0x40 marks a new view model and 0x80 a full refresh.
     * Each mask in executeBindings combines one observable bit with 0xc0, so either upper bit
     * refreshes everything.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MineActivityTaskIncreaseBalanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sizes the bindings array at 28, one slot for each index 0 to 27 used below, and lets
        // mapBindings fill it from the view tree before the private constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private MineActivityTaskIncreaseBalanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, matching localFieldId 0 to 5 in onFieldChange.
        // The view arguments must stay in the base constructor's parameter order, so each index
        // here names one specific view.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.view.View) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tag that mapBindings used to find this bound view; the same is done
        // for each bound view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.recyclerview.setTag(null);
        this.tvShoppingCount.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first full pass; without it no text, visibility or adapter would be set
        // until some observable changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x80 alone already matches every mask in
                // executeBindings, so any bits it drops are still covered.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one left by a change that arrived after the last pass, means
            // the views are stale.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is recognised. Any other id returns false and changes
        // nothing, and a value of the wrong type fails the cast with a ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((IncreaseBalanceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable IncreaseBalanceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is part of every read mask, so a new view model, or null, makes the next pass
            // re-read and re-register all six observables.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration or
        // updateLiveDataRegistration in executeBindings. The return value says whether the change
        // marked anything dirty; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTaskList((androidx.databinding.ObservableArrayList<com.umeng.biz_mine.activitypromotebalance.IncreaseBalanceItemModel>) object, fieldId);
            case 1 :
                return onChangeViewModelTaskName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTaskRewardsAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTaskRewardsAmount1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelInitSuccess((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelTaskNote((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTaskList(androidx.databinding.ObservableArrayList<com.umeng.biz_mine.activitypromotebalance.IncreaseBalanceItemModel> ViewModelTaskList, int fieldId) {
        // Only a whole-object notification (BR._all) counts; any other field id is ignored and
        // returns false. The five handlers below follow the same rule for their own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= ViewModel_taskList;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTaskName(androidx.databinding.ObservableField<java.lang.String> ViewModelTaskName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= ViewModel_taskName;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTaskRewardsAmount(androidx.databinding.ObservableField<java.lang.String> ViewModelTaskRewardsAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= ViewModel_taskRewardsAmount;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTaskRewardsAmount1(androidx.databinding.ObservableField<java.lang.String> ViewModelTaskRewardsAmount1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= ViewModel_taskRewardsAmount1;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInitSuccess(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelInitSuccess, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= ViewModel_initSuccess;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTaskNote(androidx.databinding.ObservableField<java.lang.String> ViewModelTaskNote, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= ViewModel_taskNote;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a change arriving during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxViewModelInitSuccessGetValueViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelInitSuccessGetValue = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelTaskRewardsAmount = null;
        java.lang.String viewModelTaskRewardsAmountGet = null;
        androidx.databinding.ObservableArrayList<com.umeng.biz_mine.activitypromotebalance.IncreaseBalanceItemModel> viewModelTaskList = null;
        java.lang.String viewModelTaskRewardsAmount1JavaLangString = null;
        java.lang.String businessbizmineActivitypromotebalanceFragmentMineTaskIncreaseBalanceFragmentJavaLangStringViewModelTaskRewardsAmount1JavaLangString = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelInitSuccess = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTaskName = null;
        java.lang.String viewModelTaskNameGet = null;
        java.lang.Boolean viewModelInitSuccessGetValue = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTaskRewardsAmount1 = null;
        java.lang.String viewModelTaskRewardsAmount1Get = null;
        // Snapshot of the view model. If it is null, every observable below stays null and the
        // texts are set to null. The list and item binding passed to the adapter are then null,
        // and the container ends up GONE.
        com.umeng.biz_mine.activitypromotebalance.IncreaseBalanceViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelTaskNote = null;
        java.lang.String viewModelTaskNoteGet = null;

        // 0xff covers all eight flag bits, so with none set nothing is read. Example: if only
        // taskName changed the flags are 0x02, which meets 0xc2 but no other mask, so only
        // mboundView3 is re-read and updated.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.taskList
                        viewModelTaskList = viewModel.taskList;
                        // read ViewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                    }
                    // Re-registering slot 0 on the current list drops the listener on any earlier
                    // list, so a replaced list no longer dirties this binding. A null list simply
                    // unregisters the slot; the other slots below work the same way.
                    updateRegistration(0, viewModelTaskList);

            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.taskName
                        viewModelTaskName = viewModel.taskName;
                    }
                    updateRegistration(1, viewModelTaskName);


                    if (viewModelTaskName != null) {
                        // read ViewModel.taskName.get()
                        viewModelTaskNameGet = viewModelTaskName.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.taskRewardsAmount
                        viewModelTaskRewardsAmount = viewModel.taskRewardsAmount;
                    }
                    updateRegistration(2, viewModelTaskRewardsAmount);


                    if (viewModelTaskRewardsAmount != null) {
                        // read ViewModel.taskRewardsAmount.get()
                        viewModelTaskRewardsAmountGet = viewModelTaskRewardsAmount.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.taskRewardsAmount1
                        viewModelTaskRewardsAmount1 = viewModel.taskRewardsAmount1;
                    }
                    updateRegistration(3, viewModelTaskRewardsAmount1);


                    // The prompt is built outside this null check. A null amount therefore yields
                    // the literal text null between the fixed prefix and suffix, while an amount
                    // of 50 gives prefix + 50 + suffix.
                    if (viewModelTaskRewardsAmount1 != null) {
                        // read ViewModel.taskRewardsAmount1.get()
                        viewModelTaskRewardsAmount1Get = viewModelTaskRewardsAmount1.get();
                    }


                        // read (prompt) + (ViewModel.taskRewardsAmount1.get())
                        viewModelTaskRewardsAmount1JavaLangString = "关注微信公众号优选汇，回复关键词：领额度+优选汇手机账号，则可以获取" + viewModelTaskRewardsAmount1Get;
                        // read ((prompt) + (ViewModel.taskRewardsAmount1.get())) + ("元购物额度")
                        businessbizmineActivitypromotebalanceFragmentMineTaskIncreaseBalanceFragmentJavaLangStringViewModelTaskRewardsAmount1JavaLangString = viewModelTaskRewardsAmount1JavaLangString + "元购物额度";
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.initSuccess
                        viewModelInitSuccess = viewModel.initSuccess;
                    }
                    // Slot 4 holds a MutableLiveData, so it is registered through the LiveData
                    // path rather than as an Observable. Its updates reach this binding only while
                    // a lifecycle owner is set on it.
                    updateLiveDataRegistration(4, viewModelInitSuccess);


                    // safeUnbox turns a missing value into false, so an unset initSuccess hides
                    // the container.
                    if (viewModelInitSuccess != null) {
                        // read ViewModel.initSuccess.getValue()
                        viewModelInitSuccessGetValue = viewModelInitSuccess.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.initSuccess.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelInitSuccessGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInitSuccessGetValue);
                if((dirtyFlags & 0xd0L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelInitSuccessGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.initSuccess.getValue()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelInitSuccessGetValueViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxViewModelInitSuccessGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Slot 5, taskNote, feeds tvShoppingCount.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.taskNote
                        viewModelTaskNote = viewModel.taskNote;
                    }
                    updateRegistration(5, viewModelTaskNote);


                    if (viewModelTaskNote != null) {
                        // read ViewModel.taskNote.get()
                        viewModelTaskNoteGet = viewModelTaskNote.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xd0L) != 0) {

            // VISIBLE only when initSuccess holds true; false or null gives GONE.
            this.mboundView1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelInitSuccessGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTaskNameGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelTaskRewardsAmountGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, businessbizmineActivitypromotebalanceFragmentMineTaskIncreaseBalanceFragmentJavaLangStringViewModelTaskRewardsAmount1JavaLangString);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Passes null for the adapter, item ids, view holder factory and diff config, so the
            // library supplies its defaults. The item binding and the list both come from the same
            // view-model read under mask 0xc1.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerview, viewModelItemBinding, viewModelTaskList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (androidx.recyclerview.widget.AsyncDifferConfig) null);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // tvShoppingCount is a view held by the base class rather than a field of this class.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShoppingCount, viewModelTaskNoteGet);
        }
    }
}
