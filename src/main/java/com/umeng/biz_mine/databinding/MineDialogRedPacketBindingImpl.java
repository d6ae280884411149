/*
 * Keeps the red-packet dialog's views in step with RedPacketViewModel, which exposes eight
 * MutableLiveData fields and one command. Each LiveData gets a local id 0 to 7 and a dirty bit 0x1
 * to 0x80, while 0x100 means a new model and 0x200 means invalidateAll. When a LiveData changes,
 * onFieldChange routes to a handler that ORs its bit, and the base class requests a rebind.
 * executeBindings then re-reads only the values whose masks hit, re-registers their observers, and
 * writes text, visibility, enabled state, background and the click command. Every mask contains
 * 0x300, so a new model or invalidateAll refreshes everything.
 */
package com.umeng.biz_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.umeng.biz_mine.BR;
import com.umeng.biz_mine.R;

/**
 * Binds RedPacketViewModel to the red-packet dialog: points, draw button, and the win / no-win panels.
 */
public class MineDialogRedPacketBindingImpl extends MineDialogRedPacketBinding {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression; the value is the view's slot.
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the close icon is listed. The seven other non-root slots are found through the
        // binding tags on views that carry expressions.
        sViewsWithIds.put(R.id.iv_close, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MineDialogRedPacketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root (0), the tagged views and the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Slot indexes must match the layout's tag numbering and sViewsWithIds: for example, slot 1 is
     * tvUserQuota and slot 8 is the close icon. Casting the wrong slot fails with
     * ClassCastException during construction.
     */
    private MineDialogRedPacketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observed fields (local ids 0 to 7 in onFieldChange).
        super(bindingComponent, root, 8
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags used to locate bound views.
        this.btExchange.setTag(null);
        this.clNotExchange.setTag(null);
        this.clNotWin.setTag(null);
        this.clWin.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAmount.setTag(null);
        this.tvSurplusNumber.setTag(null);
        this.tvUserQuota.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding on the root returns
        // this object.
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x200 is in every mask used by executeBindings, so
                // it alone forces a full pass.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero flags mean a pass is pending. For example, after only userQuota changed the
            // flags are 0x1 and this returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.viewModel leaves the binding unchanged and returns false. A value
        // for viewModel that is not a RedPacketViewModel throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.umeng.biz_mine.integralactivities.RedPacketViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.umeng.biz_mine.integralactivities.RedPacketViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The view-model flag is in every mask, so a new model re-reads every field.
            mDirtyFlags |= 0x100L;
        }
        // Property callbacks hear that viewModel changed, then the rebind that applies the new
        // model is requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration in executeBindings, so this
        // order must stay in step with those calls and with the bit each handler sets. Each cast
        // matches the LiveData type registered under that id.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserQuota((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSurplusNumber((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelNotExchange((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelExchangeNotWinVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelExchangeWinVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelCanExchange((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelExchangeButtonBack((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        // An unknown id reports no change, so no rebind follows.
        return false;
    }
    /**
     * LiveData observers report changes with BR._all, so a value update sets bit 0x1 and returns
     * true, which makes the base class request a rebind. Any other field id is ignored.
     */
    private boolean onChangeViewModelUserQuota(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUserQuota, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern with bit 0x2. A change here refreshes only the remaining-count text.
     */
    private boolean onChangeViewModelSurplusNumber(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSurplusNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4. A change refreshes only tvAmount.
     */
    private boolean onChangeViewModelAmount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8, which drives clNotExchange visibility.
     */
    private boolean onChangeViewModelNotExchange(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNotExchange, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10, which drives clNotWin visibility.
     */
    private boolean onChangeViewModelExchangeNotWinVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelExchangeNotWinVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20, which drives clWin visibility.
     */
    private boolean onChangeViewModelExchangeWinVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelExchangeWinVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40, which drives whether btExchange is enabled.
     */
    private boolean onChangeViewModelCanExchange(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCanExchange, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80, which drives btExchange's background resource.
     */
    private boolean onChangeViewModelExchangeButtonBack(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelExchangeButtonBack, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the lock. A LiveData change arriving while views are
            // being updated therefore sets a new bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.umeng.biz_mine.integralactivities.RedPacketViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserQuota = null;
        java.lang.String viewModelUserQuotaGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSurplusNumber = null;
        java.lang.Integer viewModelSurplusNumberGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAmount = null;
        java.lang.String viewModelAmountGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelNotExchange = null;
        java.lang.Boolean viewModelNotExchangeGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelExchangeNotWinVisible = null;
        java.lang.Boolean viewModelExchangeNotWinVisibleGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelExchangeWinVisible = null;
        java.lang.Boolean viewModelExchangeWinVisibleGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelCanExchange = null;
        java.lang.Boolean viewModelCanExchangeGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelExchangeButtonBack = null;
        java.lang.Integer viewModelExchangeButtonBackGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelExchangeRedPacketCommand = null;

        // 0x3ff covers all ten bits, so any dirty bit enters the read phase.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // The mask 0x301 is the userQuota bit 0x1 plus the model bit 0x100 plus the invalidate
            // bit 0x200. After a userQuota update dirtyFlags is 0x1, and 0x1 & 0x301 = 0x1, so
            // this block runs. Meanwhile 0x1 & 0x302 = 0 skips the surplus block.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userQuota
                        viewModelUserQuota = viewModel.userQuota;
                    }
                    // Registers an observer on this LiveData under id 0, replacing any earlier
                    // registration for that id, so swapping models moves the observer to the new
                    // model's LiveData. With a null model, null is passed and the old observer is
                    // dropped. LiveData values are observed only once a lifecycle owner is set on
                    // the binding.
                    updateLiveDataRegistration(0, viewModelUserQuota);

                    if (viewModelUserQuota != null) {
                        // read viewModel.userQuota.getValue()
                        viewModelUserQuotaGet = viewModelUserQuota.getValue();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.surplusNumber
                        viewModelSurplusNumber = viewModel.surplusNumber;
                    }
                    // Same registration under id 1. The value stays null if the model or its
                    // LiveData is null.
                    updateLiveDataRegistration(1, viewModelSurplusNumber);

                    if (viewModelSurplusNumber != null) {
                        // read viewModel.surplusNumber.getValue()
                        viewModelSurplusNumberGet = viewModelSurplusNumber.getValue();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.amount
                        viewModelAmount = viewModel.amount;
                    }
                    updateLiveDataRegistration(2, viewModelAmount);

                    if (viewModelAmount != null) {
                        // read viewModel.amount.getValue()
                        viewModelAmountGet = viewModelAmount.getValue();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.notExchange
                        viewModelNotExchange = viewModel.notExchange;
                    }
                    updateLiveDataRegistration(3, viewModelNotExchange);

                    if (viewModelNotExchange != null) {
                        // read viewModel.notExchange.getValue()
                        viewModelNotExchangeGet = viewModelNotExchange.getValue();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.exchangeNotWinVisible
                        viewModelExchangeNotWinVisible = viewModel.exchangeNotWinVisible;
                    }
                    updateLiveDataRegistration(4, viewModelExchangeNotWinVisible);

                    if (viewModelExchangeNotWinVisible != null) {
                        // read viewModel.exchangeNotWinVisible.getValue()
                        viewModelExchangeNotWinVisibleGet = viewModelExchangeNotWinVisible.getValue();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.exchangeWinVisible
                        viewModelExchangeWinVisible = viewModel.exchangeWinVisible;
                    }
                    updateLiveDataRegistration(5, viewModelExchangeWinVisible);

                    if (viewModelExchangeWinVisible != null) {
                        // read viewModel.exchangeWinVisible.getValue()
                        viewModelExchangeWinVisibleGet = viewModelExchangeWinVisible.getValue();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canExchange
                        viewModelCanExchange = viewModel.canExchange;
                    }
                    updateLiveDataRegistration(6, viewModelCanExchange);

                    if (viewModelCanExchange != null) {
                        // read viewModel.canExchange.getValue()
                        viewModelCanExchangeGet = viewModelCanExchange.getValue();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.exchangeButtonBack
                        viewModelExchangeButtonBack = viewModel.exchangeButtonBack;
                    }
                    updateLiveDataRegistration(7, viewModelExchangeButtonBack);

                    if (viewModelExchangeButtonBack != null) {
                        // read viewModel.exchangeButtonBack.getValue()
                        viewModelExchangeButtonBackGet = viewModelExchangeButtonBack.getValue();
                    }
            }
            // 0x300 holds only the model and invalidate bits. The command is a plain field, not
            // LiveData, so it is re-read only on setViewModel or invalidateAll.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.exchangeRedPacketCommand
                        viewModelExchangeRedPacketCommand = viewModel.exchangeRedPacketCommand;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x301L) != 0) {

            // String concatenation turns a null value into the text null after the prefix. A value
            // of "120" shows the prefix followed by 120.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserQuota, "我的积分：" + viewModelUserQuotaGet);
        }
        // Unlike the points line, a null count yields an empty string. A count of 3 yields the
        // prefix followed by 3.
        if ((dirtyFlags & 0x302L) != 0) {

            // read (viewModel.surplusNumber.getValue()) != (null) ? ("今日剩余次数：" + viewModel.surplusNumber.getValue()) : ("")
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSurplusNumber, viewModelSurplusNumberGet != null ? "今日剩余次数：" + viewModelSurplusNumberGet : "");
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // A null amount shows as null followed by the unit suffix. A value of "9.9" shows 9.9
            // then the suffix.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, viewModelAmountGet + "元");
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // safeUnbox maps a null Boolean to false, so the panel stays GONE until the LiveData
            // holds true.
            this.clNotExchange.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewModelNotExchangeGet) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // Same null-as-false rule. The three panels take their visibility from three separate
            // LiveData values, so the model's values alone decide which ones show.
            this.clNotWin.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewModelExchangeNotWinVisibleGet) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            this.clWin.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewModelExchangeWinVisibleGet) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // A null value unboxes to false, leaving the button disabled.
            this.btExchange.setEnabled(androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanExchangeGet));
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // The Integer is used as a drawable resource id. Null unboxes to 0, which removes the
            // background.
            this.btExchange.setBackgroundResource(androidx.databinding.ViewDataBinding.safeUnbox(viewModelExchangeButtonBackGet));
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // Applied after the enabled state and background in the same pass. With a null model,
            // the click adapter receives a null command.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btExchange, viewModelExchangeRedPacketCommand, false);
        }
    }
    /**
     * All bits start set. invalidateAll in the constructor overwrites this with 0x200 before the
     * first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userQuota
        flag 1 (0x2L): viewModel.surplusNumber
        flag 2 (0x4L): viewModel.amount
        flag 3 (0x8L): viewModel.notExchange
        flag 4 (0x10L): viewModel.exchangeNotWinVisible
        flag 5 (0x20L): viewModel.exchangeWinVisible
        flag 6 (0x40L): viewModel.canExchange
        flag 7 (0x80L): viewModel.exchangeButtonBack
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
