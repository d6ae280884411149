/*
 * Generated data binding that writes fields of IncreaseIntegralViewModel into the points-task
 * layout. setViewModel, or a change in one of six observed view-model fields, sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under the
 * lock and rereads only the fields whose masks match. It refreshes their listener registrations
 * and writes the values to the views. Views without expressions are only located, through
 * sViewsWithIds, and handed to the base binding class. All flag changes happen in blocks
 * synchronized on this instance, so bits set from other threads are not lost.
 */
package com.umeng.biz_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.umeng.biz_mine.BR;
import com.umeng.biz_mine.R;

/**
 * Binds IncreaseIntegralViewModel to the points-task layout; each view is refreshed only when its dirty bit is set.
 */
public class MineActivityTaskIncreaseIntegralBindingImpl extends MineActivityTaskIncreaseIntegralBinding {

    /**
     * No included layouts, so mapBindings resolves nothing for includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot, for views found only by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression; the value is the view's slot.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 7 to 28 follow the root and the tagged views, which take slots 0 to 6.
        sViewsWithIds.put(R.id.head, 7);
        sViewsWithIds.put(R.id.cl_sub, 8);
        sViewsWithIds.put(R.id.iv_backgroud, 9);
        sViewsWithIds.put(R.id.tv_account_des, 10);
        sViewsWithIds.put(R.id.tv_account, 11);
        sViewsWithIds.put(R.id.iv_red_packet, 12);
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
        sViewsWithIds.put(R.id.iv_right, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Slot 3: shows taskName.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Slot 5: shows taskRewardsAmount.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Slot 6: shows the prompt built around taskRewardsAmount1.
     */
    @NonNull
    private final android.widget.TextView mboundView6;

    /**
     * mapBindings walks the inflated root and fills an array with each view at its slot; the
     * private constructor then takes views from it by index.
     */
    public MineActivityTaskIncreaseIntegralBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 slots: the root (0), the tagged views and the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 2 and 4 are fields of the base class (recyclerview and tvShoppingCount). Slots 0, 1,
     * 3, 5 and 6 are kept here as mboundView fields. Every other slot is passed to the base class
     * only.
     */
    private MineActivityTaskIncreaseIntegralBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed fields (local ids 0 to 5 in onFieldChange).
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
            , (android.widget.ImageView) bindings[28]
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
        // Clears the tags used to locate bound views.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This replaces the flags rather than adding to them. Flag 0x80 alone is in every mask, so
        // the next executeBindings rewrites every bound view.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that the setters and change handlers use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The viewModel variable is the only one handled. Any other id returns false, so the
        // caller knows it was not taken.
        if (BR.viewModel == variableId) {
            setViewModel((com.umeng.biz_mine.integralactivities.IncreaseIntegralViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.umeng.biz_mine.integralactivities.IncreaseIntegralViewModel ViewModel) {
        // The field is assigned before the flag is set, so a rebind that sees the flag also sees
        // the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The view-model flag is in every mask, so a new model re-reads every field.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 taskList, 1
        // taskName, 2 taskRewardsAmount, 3 taskRewardsAmount1, 4 initSuccess, 5 taskNote.
        // Returning true makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTaskList((me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<com.umeng.biz_mine.activitypromotebalance.IncreaseBalanceItemModel>) object, fieldId);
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
        // An unknown slot sets no flag and schedules nothing.
        return false;
    }
    private boolean onChangeViewModelTaskList(me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<com.umeng.biz_mine.activitypromotebalance.IncreaseBalanceItemModel> ViewModelTaskList, int fieldId) {
        // Only the whole-object id BR._all sets a flag. Any other property id returns false and
        // schedules no rebind; the handlers below follow the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTaskName(androidx.databinding.ObservableField<java.lang.String> ViewModelTaskName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTaskRewardsAmount(androidx.databinding.ObservableField<java.lang.String> ViewModelTaskRewardsAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTaskRewardsAmount1(androidx.databinding.ObservableField<java.lang.String> ViewModelTaskRewardsAmount1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInitSuccess(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelInitSuccess, int fieldId) {
        // This bit drives only the visibility of mboundView1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTaskNote(androidx.databinding.ObservableField<java.lang.String> ViewModelTaskNote, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, and the work happens outside it. A
        // change that arrives mid-bind sets a fresh bit and gets its own pass instead of being
        // wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses one model even if setViewModel runs meanwhile.
        com.umeng.biz_mine.integralactivities.IncreaseIntegralViewModel viewModel = mViewModel;
        // Each value starts as null. A null model or field leaves it null, and the view is then
        // given null.
        me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<com.umeng.biz_mine.activitypromotebalance.IncreaseBalanceItemModel> viewModelTaskList = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTaskName = null;
        java.lang.String viewModelTaskNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTaskRewardsAmount = null;
        java.lang.String viewModelTaskRewardsAmountGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTaskRewardsAmount1 = null;
        java.lang.String viewModelTaskRewardsAmount1Get = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelInitSuccess = null;
        java.lang.Boolean viewModelInitSuccessGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTaskNote = null;
        java.lang.String viewModelTaskNoteGet = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;

        // 0xff spans all eight flags; when none is set, nothing is read.
        if ((dirtyFlags & 0xffL) != 0) {

            // Each mask joins one field bit with 0x40 (view model) and 0x80 (invalidateAll). For
            // example, a list change sets 0x1: 0x1 & 0xc1 is nonzero but 0x1 & 0xc2 is zero, so
            // only the list is reread.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.taskList
                        viewModelTaskList = viewModel.taskList;
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                    }
                    // Points listener slot 0 at the current list, or at nothing when it is null,
                    // so later changes to that list return through onFieldChange with slot 0.
                    updateRegistration(0, viewModelTaskList);
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.taskName
                        viewModelTaskName = viewModel.taskName;
                    }
                    updateRegistration(1, viewModelTaskName);

                    if (viewModelTaskName != null) {
                        // read viewModel.taskName.get()
                        viewModelTaskNameGet = viewModelTaskName.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.taskRewardsAmount
                        viewModelTaskRewardsAmount = viewModel.taskRewardsAmount;
                    }
                    updateRegistration(2, viewModelTaskRewardsAmount);

                    if (viewModelTaskRewardsAmount != null) {
                        // read viewModel.taskRewardsAmount.get()
                        viewModelTaskRewardsAmountGet = viewModelTaskRewardsAmount.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.taskRewardsAmount1
                        viewModelTaskRewardsAmount1 = viewModel.taskRewardsAmount1;
                    }
                    updateRegistration(3, viewModelTaskRewardsAmount1);

                    if (viewModelTaskRewardsAmount1 != null) {
                        // read viewModel.taskRewardsAmount1.get()
                        viewModelTaskRewardsAmount1Get = viewModelTaskRewardsAmount1.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.initSuccess
                        viewModelInitSuccess = viewModel.initSuccess;
                    }
                    // initSuccess is LiveData, so it uses the LiveData registration; its updates
                    // reach onFieldChange as slot 4.
                    updateLiveDataRegistration(4, viewModelInitSuccess);

                    if (viewModelInitSuccess != null) {
                        // read viewModel.initSuccess.getValue()
                        viewModelInitSuccessGet = viewModelInitSuccess.getValue();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.taskNote
                        viewModelTaskNote = viewModel.taskNote;
                    }
                    updateRegistration(5, viewModelTaskNote);

                    if (viewModelTaskNote != null) {
                        // read viewModel.taskNote.get()
                        viewModelTaskNoteGet = viewModelTaskNote.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xd0L) != 0) {

            // safeUnbox turns null into false, so the container stays GONE until initSuccess holds
            // true.
            this.mboundView1.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewModelInitSuccessGet) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // TextViewBindingAdapter.setText skips the call when the text has not changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTaskNameGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelTaskRewardsAmountGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // read ((prompt) + (viewModel.taskRewardsAmount1.get())) + ("积分")
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, "关注微信公众号优选汇，回复关键词：领积分+优选汇手机账号，则可以获取" + viewModelTaskRewardsAmount1Get + "积分");
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Hands the item binding and the list to the bindingcollectionadapter library. The
            // null adapter, item ids, holder factory and diff config leave those to the library's
            // defaults.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerview, viewModelItemBinding, viewModelTaskList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (androidx.recyclerview.widget.AsyncDifferConfig) null);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // taskNote is the text shown in tvShoppingCount.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShoppingCount, viewModelTaskNoteGet);
        }
    }
    /**
     * The all-ones start value is replaced by 0x80 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.taskList
        flag 1 (0x2L): viewModel.taskName
        flag 2 (0x4L): viewModel.taskRewardsAmount
        flag 3 (0x8L): viewModel.taskRewardsAmount1
        flag 4 (0x10L): viewModel.initSuccess
        flag 5 (0x20L): viewModel.taskNote
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
