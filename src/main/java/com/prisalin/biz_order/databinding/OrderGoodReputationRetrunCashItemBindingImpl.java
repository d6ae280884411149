/*
 * Binds one photo-task list item to a GoodReputationItemViewModel, turning its observable fields
 * into view visibility and an image resource and its commands into click handlers. Setting the
 * view model or changing an observed field only sets bits in mDirtyFlags and requests a rebind.
 * executeBindings later takes those bits and updates just the views whose bits are set. Bits 0x1
 * to 0x10 belong to the five observed fields, registered under local ids 0 to 4; 0x20 marks the
 * view model itself and 0x40 a full invalidation. Every view block tests a mask containing 0x60,
 * so either of the last two bits redoes everything.
 */
package com.prisalin.biz_order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisalin.biz_order.BR;
import com.prisalin.biz_order.R;

public class OrderGoodReputationRetrunCashItemBindingImpl extends OrderGoodReputationRetrunCashItemBinding {

    /**
     * No included layouts, so mapBindings has nothing extra to expand.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have ids but no bound expression to their slot in the bindings array: slots
     * 7 to 9, which end the superclass argument list.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_task_name, 7);
        sViewsWithIds.put(R.id.tv_show_big_photo1, 8);
        sViewsWithIds.put(R.id.tv_show_big_photo, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public OrderGoodReputationRetrunCashItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: slot 0 is the root ConstraintLayout, 1 to 6 the bound views, and 7 to 9 the
        // id-only views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private OrderGoodReputationRetrunCashItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable local fields, matching registration ids 0 to 4 used in
        // onFieldChange and executeBindings. Each cast relies on the layout placing that view type
        // at that slot.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // mapBindings finds bound views by their tags; once they are found, each tag is reset to
        // null.
        this.ivAddPhoto.setTag(null);
        this.ivDelete.setTag(null);
        this.ivPhoto.setTag(null);
        this.ivState.setTag(null);
        this.llShowBigPhoto.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvReplacePhoto.setTag(null);
        setRootTag(root);
        // Schedules a first full pass even before a view model is set; with a null view model
        // every block binds nulls, and 0 for the image resource.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing the all-ones initial value with bit 0x40
                // alone, which still selects every block because each mask includes it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set bit means a rebind was requested that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false so the caller knows the
        // variable is not part of this layout. The cast throws ClassCastException if the object
        // has another type.
        if (BR.viewModel == variableId) {
            setViewModel((com.prisalin.biz_order.activity.goodreputationreturncash.GoodReputationItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.prisalin.biz_order.activity.goodreputationreturncash.GoodReputationItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 alone runs every block, so a new view model has all its fields re-read and
            // its observables registered in place of the old ones.
            mDirtyFlags |= 0x20L;
        }
        // Lets observers of this binding learn that the viewModel variable changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that executeBindings passed to updateRegistration or
        // updateLiveDataRegistration. Example: a change to stateRes arrives as id 2 and sets bit
        // 0x4. Returning true asks for a rebind; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDeleteIvVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelReplaceIvVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelStateRes((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelStateIvVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelTakePhotoEnable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDeleteIvVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelDeleteIvVisible, int fieldId) {
        // Only a whole-value change (BR._all) marks the field dirty; notifications for any other
        // property id are ignored and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReplaceIvVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelReplaceIvVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStateRes(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelStateRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStateIvVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelStateIvVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTakePhotoEnable(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelTakePhotoEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change that arrives while views are
        // being written sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null or 0. Each view is written only under the same mask that filled its
        // local, so defaults from skipped blocks never reach a view.
        java.lang.Boolean viewModelDeleteIvVisibleGet = null;
        java.lang.Boolean androidxDatabindingObservableFieldBooleanViewModelTakePhotoEnableGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelDeleteIvVisible = null;
        com.prisalin.biz_order.activity.goodreputationreturncash.GoodReputationItemViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelStateIvVisible = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelStateRes = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelReplaceIvVisible = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelDeletePhoto = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelTakePhotoEnable = null;
        java.lang.Integer viewModelStateResGetValue = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelShowSamplePhoto = null;
        java.lang.Boolean viewModelStateIvVisibleGetValue = null;
        int viewModelStateResGetValueInt = 0;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelShowBigPhoto = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelAddPhoto = null;
        java.lang.Boolean viewModelReplaceIvVisibleGet = null;

        // 0x7f covers all seven bits. Example: dirty 0x4 from stateRes matches 0x64 but not 0x61,
        // 0x60, 0x62, 0x68 or 0x70, so only the stateRes block and the ivState image update run.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.deleteIvVisible
                        viewModelDeleteIvVisible = viewModel.deleteIvVisible;
                    }
                    // Re-registering id 0 moves the listener to the current view model's
                    // observable, so changes to a replaced view model's field stop reaching this
                    // binding.
                    updateRegistration(0, viewModelDeleteIvVisible);


                    if (viewModelDeleteIvVisible != null) {
                        // read viewModel.deleteIvVisible.get()
                        viewModelDeleteIvVisibleGet = viewModelDeleteIvVisible.get();
                    }
            }
            // The four commands are plain fields with no registration, so they are re-read only
            // when the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x60L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.deletePhoto
                        viewModelDeletePhoto = viewModel.deletePhoto;
                        // read viewModel.showBigPhoto
                        viewModelShowBigPhoto = viewModel.showBigPhoto;
                        // read viewModel.showSamplePhoto
                        viewModelShowSamplePhoto = viewModel.showSamplePhoto;
                        // read viewModel.addPhoto
                        viewModelAddPhoto = viewModel.addPhoto;
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.replaceIvVisible
                        viewModelReplaceIvVisible = viewModel.replaceIvVisible;
                    }
                    updateRegistration(1, viewModelReplaceIvVisible);


                    if (viewModelReplaceIvVisible != null) {
                        // read viewModel.replaceIvVisible.get()
                        viewModelReplaceIvVisibleGet = viewModelReplaceIvVisible.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.stateRes
                        viewModelStateRes = viewModel.stateRes;
                    }
                    // LiveData fields use the LiveData registration, which delivers changes only
                    // once a lifecycle owner is set on the binding.
                    updateLiveDataRegistration(2, viewModelStateRes);


                    if (viewModelStateRes != null) {
                        // read viewModel.stateRes.getValue()
                        viewModelStateResGetValue = viewModelStateRes.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.stateRes.getValue())
                    viewModelStateResGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStateResGetValue);
            }
            if ((dirtyFlags & 0x68L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.stateIvVisible
                        viewModelStateIvVisible = viewModel.stateIvVisible;
                    }
                    updateLiveDataRegistration(3, viewModelStateIvVisible);


                    if (viewModelStateIvVisible != null) {
                        // read viewModel.stateIvVisible.getValue()
                        viewModelStateIvVisibleGetValue = viewModelStateIvVisible.getValue();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.takePhotoEnable
                        viewModelTakePhotoEnable = viewModel.takePhotoEnable;
                    }
                    updateRegistration(4, viewModelTakePhotoEnable);


                    if (viewModelTakePhotoEnable != null) {
                        // read viewModel.takePhotoEnable.get()
                        androidxDatabindingObservableFieldBooleanViewModelTakePhotoEnableGet = viewModelTakePhotoEnable.get();
                    }
            }
        }
        // takePhotoEnable controls ivAddPhoto's visibility, not an enabled state.
        if ((dirtyFlags & 0x70L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.ivAddPhoto, androidxDatabindingObservableFieldBooleanViewModelTakePhotoEnableGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // ivAddPhoto and tvReplacePhoto both receive the addPhoto command, so tapping either
            // triggers the same action.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivAddPhoto, viewModelAddPhoto, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivDelete, viewModelDeletePhoto, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivPhoto, viewModelShowBigPhoto, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.llShowBigPhoto, viewModelShowSamplePhoto, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvReplacePhoto, viewModelAddPhoto, false);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.ivDelete, viewModelDeleteIvVisibleGet);
        }
        // ivState is written by two blocks: visibility from stateIvVisible (bit 0x8) and the image
        // from stateRes (bit 0x4), so either can change without redoing the other.
        if ((dirtyFlags & 0x68L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.ivState, viewModelStateIvVisibleGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.textview.MyTextViewBindingAdapter.setImageRes(this.ivState, viewModelStateResGetValueInt);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.tvReplacePhoto, viewModelReplaceIvVisibleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.deleteIvVisible
        flag 1 (0x2L): viewModel.replaceIvVisible
        flag 2 (0x4L): viewModel.stateRes
        flag 3 (0x8L): viewModel.stateIvVisible
        flag 4 (0x10L): viewModel.takePhotoEnable
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
