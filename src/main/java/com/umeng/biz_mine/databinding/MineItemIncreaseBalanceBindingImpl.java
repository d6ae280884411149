/*
 * Binds a view model's five observable fields to a button's text and enabled state, an image URL,
 * a text view's visibility and a task-name text. Setting the model, or a change in any field, sets
 * bits in a shared dirty mask, and requestRebind later runs executeBindings. That method snapshots
 * and clears the mask, rereads only the fields whose bits are set, re-registers their listeners
 * and pushes the values to the views. onFieldChange is the callback path from the registered
 * observables, keyed by the same indices 0–4 passed to updateRegistration.
 */
package com.umeng.biz_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.umeng.biz_mine.BR;
import com.umeng.biz_mine.R;
import com.umeng.biz_mine.activitypromotebalance.IncreaseBalanceItemModel;

public class MineItemIncreaseBalanceBindingImpl extends MineItemIncreaseBalanceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only these two views are located by id, into slots 5 and 6, and neither gets a bound
        // expression; mapBindings fills slots 0–4 from the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_shopping_count, 5);
        sViewsWithIds.put(R.id.rl_progress, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public MineItemIncreaseBalanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the size of the bindings array, slots 0–6, matching the indices the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MineItemIncreaseBalanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable fields this binding can register, local ids 0 to 4, as
        // used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared once the views are captured; setRootTag then attaches this binding to
        // the root view.
        this.btAction.setTag(null);
        this.ivIncreaseItem.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvProgress.setTag(null);
        this.tvTaskName.setTag(null);
        setRootTag(root);
        // Sets only the invalidate-all bit so the first executeBindings reads every field; until
        // then mDirtyFlags holds its all-ones initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x40 alone falls inside every mask tested in
                // executeBindings (0x61, 0x62, 0x64, 0x68, 0x70), so all five fields are reread.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the constructor's initial invalidate, counts as a pending
            // rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id leaves the binding unchanged and returns
        // false, so the caller can tell that this layout does not know the variable.
        if (BR.viewModel == variableId) {
            setViewModel((IncreaseBalanceItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable IncreaseBalanceItemModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is part of all five field masks, so a new model, including null, makes
            // every field be reread and its listener moved from the old model's observable to the
            // new one.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration in executeBindings; an id outside
        // 0–4 is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTaskName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTaskBtName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTaskProgressVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelSrc((androidx.databinding.ObservableField<java.lang.Object>) object, fieldId);
            case 4 :
                return onChangeViewModelBtEnable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTaskName(androidx.databinding.ObservableField<java.lang.String> ViewModelTaskName, int fieldId) {
        // Only whole-object change notifications (BR._all, which ObservableField.set sends) mark
        // the field dirty; returning true lets the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTaskBtName(androidx.databinding.ObservableField<java.lang.String> ViewModelTaskBtName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTaskProgressVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelTaskProgressVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSrc(androidx.databinding.ObservableField<java.lang.Object> ViewModelSrc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBtEnable(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelBtEnable, int fieldId) {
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
        // Reading and clearing under the same lock the setters use means a change that arrives
        // during this pass sets fresh bits, which a later pass picks up instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelTaskName = null;
        java.lang.String viewModelTaskNameGet = null;
        java.lang.Boolean viewModelTaskProgressVisibleGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelTaskProgressVisible = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTaskBtName = null;
        java.lang.String viewModelTaskBtNameGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelBtEnable = null;
        androidx.databinding.ObservableField<java.lang.Object> viewModelSrc = null;
        boolean viewModelTaskProgressVisibleViewVISIBLEViewGONE = false;
        int viewModelTaskProgressVisibleViewVISIBLEViewGONEViewVISIBLEViewGONE = 0;
        com.umeng.biz_mine.activitypromotebalance.IncreaseBalanceItemModel viewModel = mViewModel;
        java.lang.Boolean viewModelBtEnableGet = null;
        boolean safeUnboxViewModelBtEnableGet = false;
        java.lang.Object viewModelSrcGet = null;

        // 0x7f covers bits 0–6, which are all the source bits; bits 7 and 8 are only ever set
        // later, on the local copy.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Each block tests its own field bit plus 0x20 (model replaced) and 0x40 (invalidate
            // all). For example, after taskBtName.set(...) the mask is 0x2, so only the 0x62 block
            // runs and only the button text is rewritten.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.taskName
                        viewModelTaskName = viewModel.taskName;
                    }
                    // Registration runs even when the field is null, so a listener left on an
                    // earlier observable is dropped; index 0 here must match case 0 in
                    // onFieldChange.
                    updateRegistration(0, viewModelTaskName);


                    if (viewModelTaskName != null) {
                        // read viewModel.taskName.get()
                        viewModelTaskNameGet = viewModelTaskName.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.taskBtName
                        viewModelTaskBtName = viewModel.taskBtName;
                    }
                    updateRegistration(1, viewModelTaskBtName);


                    if (viewModelTaskBtName != null) {
                        // read viewModel.taskBtName.get()
                        viewModelTaskBtNameGet = viewModelTaskBtName.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.taskProgressVisible
                        viewModelTaskProgressVisible = viewModel.taskProgressVisible;
                    }
                    updateRegistration(2, viewModelTaskProgressVisible);


                    if (viewModelTaskProgressVisible != null) {
                        // read viewModel.taskProgressVisible.get()
                        viewModelTaskProgressVisibleGet = viewModelTaskProgressVisible.get();
                    }


                    // safeUnbox turns a null Boolean, whether from a null model, field or value,
                    // into false, so the progress text ends up GONE instead of throwing.
                    viewModelTaskProgressVisibleViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTaskProgressVisibleGet);
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewModelTaskProgressVisibleViewVISIBLEViewGONE) {
                            // These bits only record on the local copy which branch was taken; the
                            // 0x64 test below still decides whether visibility is updated.
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x64L) != 0) {
                        // true maps to View.VISIBLE; false or null maps to View.GONE.
                        viewModelTaskProgressVisibleViewVISIBLEViewGONEViewVISIBLEViewGONE = viewModelTaskProgressVisibleViewVISIBLEViewGONE ? android.view.View.VISIBLE : android.view.View.GONE;
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.src
                        viewModelSrc = viewModel.src;
                    }
                    updateRegistration(3, viewModelSrc);


                    if (viewModelSrc != null) {
                        // read viewModel.src.get()
                        viewModelSrcGet = viewModelSrc.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.btEnable
                        viewModelBtEnable = viewModel.btEnable;
                    }
                    updateRegistration(4, viewModelBtEnable);


                    if (viewModelBtEnable != null) {
                        // read viewModel.btEnable.get()
                        viewModelBtEnableGet = viewModelBtEnable.get();
                    }


                    // A missing model, field or value unboxes to false, leaving the button
                    // disabled.
                    safeUnboxViewModelBtEnableGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBtEnableGet);
            }
        }
        // View updates reuse the same masks as the reads, so a view is touched only when the value
        // it shows may have changed.
        if ((dirtyFlags & 0x70L) != 0) {

            this.btAction.setEnabled(safeUnboxViewModelBtEnableGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btAction, viewModelTaskBtNameGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Loads the image from the field's value with no placeholder, no error drawable and no
            // load listeners; the value is passed as Object, so the adapter decides which types it
            // accepts.
            me.goldze.mvvmhabit.binding.viewadapter.image.ImageViewBindingAdapter.setImageUrl(this.ivIncreaseItem, viewModelSrcGet, (android.graphics.drawable.Drawable)null, (android.graphics.drawable.Drawable)null, (me.goldze.mvvmhabit.binding.viewadapter.image.ImageViewBindingAdapter.ImageLoadSuccessListener)null, (me.goldze.mvvmhabit.binding.viewadapter.image.ImageViewBindingAdapter.ImageLoadFailureListener)null);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.tvProgress.setVisibility(viewModelTaskProgressVisibleViewVISIBLEViewGONEViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskName, viewModelTaskNameGet);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x40
     * before any binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.taskName
        flag 1 (0x2L): viewModel.taskBtName
        flag 2 (0x4L): viewModel.taskProgressVisible
        flag 3 (0x8L): viewModel.src
        flag 4 (0x10L): viewModel.btEnable
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): all (invalidateAll)
        flag 7 (0x80L): viewModel.taskProgressVisible.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.taskProgressVisible.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
