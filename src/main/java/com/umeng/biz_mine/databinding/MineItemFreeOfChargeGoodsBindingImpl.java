/*
 * Keeps one goods card in step with a FreeOfChargeGoodsItemModel: an image from imageUrl, a name
 * from goodsName, a sales line from salesTip, and a click on the whole card bound to
 * toGoodsDetailActivity. setViewModel, invalidateAll and the three LiveData change handlers set
 * bits in mDirtyFlags and request a rebind. executeBindings takes and clears the bits under the
 * lock, re-reads the fields whose masks meet them, moves observers onto the fields just read, then
 * writes the views. The click command has no listener and is re-read only on a new model or a full
 * invalidation.
 */
package com.umeng.biz_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.umeng.biz_mine.BR;
import com.umeng.biz_mine.R;

/**
 * Binds FreeOfChargeGoodsItemModel to one free goods card; a tap on the card runs toGoodsDetailActivity.
 */
public class MineItemFreeOfChargeGoodsBindingImpl extends MineItemFreeOfChargeGoodsBinding {

    /**
     * Both are null: no included layouts and no views found by id alone, so the slots hold only
     * the tagged views.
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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MineItemFreeOfChargeGoodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root (0), the tagged views and the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * By the base constructor's parameter order, slot 1 becomes ivGoods, slot 2 tvGoodsName and
     * slot 3 tvSalesTip; another view type at one of these slots throws ClassCastException here.
     */
    private MineItemFreeOfChargeGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed fields (local ids 0 to 2 in onFieldChange).
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags used to locate bound views.
        this.ivGoods.setTag(null);
        // The root ConstraintLayout is kept because executeBindings attaches the card's click
        // command to it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGoodsName.setTag(null);
        this.tvSalesTip.setTag(null);
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in each section mask (0x19, 0x1a, 0x1c, 0x18), so the next pass re-reads
                // every field; assigning also discards bits already pending, which that pass
                // covers.
                mDirtyFlags = 0x10L;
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

    /**
     * Only BR.viewModel is accepted; another id returns false with no change, and an object of
     * another type throws ClassCastException on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.umeng.biz_mine.sharefreeofcharge.FreeOfChargeGoodsItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.umeng.biz_mine.sharefreeofcharge.FreeOfChargeGoodsItemModel ViewModel) {
        // Stored before the flag is raised, so the rebind that requestRebind schedules sees the
        // new model; a null model leaves every field null in the next pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The view-model flag is in every mask, so a new model re-reads every field.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids follow the registration calls in executeBindings (0 salesTip, 1 goodsName, 2
        // imageUrl), not the order of the views.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSalesTip((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelGoodsName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only for BR._all; any other field id returns false and asks for no rebind. The
     * goodsName and imageUrl handlers do the same with 0x2 and 0x4.
     */
    private boolean onChangeViewModelSalesTip(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSalesTip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoodsName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGoodsName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelImageUrl, int fieldId) {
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
            // Takes and zeroes the flags in one locked step, so a change during the view writes
            // sets a new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.umeng.biz_mine.sharefreeofcharge.FreeOfChargeGoodsItemModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSalesTip = null;
        java.lang.Object viewModelSalesTipGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGoodsName = null;
        java.lang.String viewModelGoodsNameGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelImageUrl = null;
        java.lang.String viewModelImageUrlGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelToGoodsDetailActivity = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 is the salesTip bit 0x1 plus the model bit 0x8 and the full bit 0x10; a
            // goodsName-only change (0x2) skips this section.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.salesTip
                        viewModelSalesTip = viewModel.salesTip;
                    }
                    // Registering null removes the observer from the previous model's salesTip;
                    // LiveData is observed only while the binding has a lifecycle owner.
                    updateLiveDataRegistration(0, viewModelSalesTip);

                    if (viewModelSalesTip != null) {
                        // read viewModel.salesTip.getValue()
                        viewModelSalesTipGet = viewModelSalesTip.getValue();
                    }
                    // Kept as Object: salesTip starts as the Integer 0 (a raw MutableLiveData), so a String cast could fail.
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.goodsName
                        viewModelGoodsName = viewModel.goodsName;
                    }
                    updateLiveDataRegistration(1, viewModelGoodsName);

                    if (viewModelGoodsName != null) {
                        // read viewModel.goodsName.getValue()
                        viewModelGoodsNameGet = viewModelGoodsName.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageUrl
                        viewModelImageUrl = viewModel.imageUrl;
                    }
                    updateLiveDataRegistration(2, viewModelImageUrl);

                    if (viewModelImageUrl != null) {
                        // read viewModel.imageUrl.getValue()
                        viewModelImageUrlGet = viewModelImageUrl.getValue();
                    }
            }
            // 0x18 holds only the model and full bits, since toGoodsDetailActivity is a plain
            // field with no listener.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toGoodsDetailActivity
                        viewModelToGoodsDetailActivity = viewModel.toGoodsDetailActivity;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {

            // Placeholder, error drawable and both listeners are null; the url passed is null when
            // the model is null or imageUrl is unset.
            me.goldze.mvvmhabit.binding.viewadapter.image.ImageViewBindingAdapter.setImageUrl(this.ivGoods, viewModelImageUrlGet, (android.graphics.drawable.Drawable)null, (android.graphics.drawable.Drawable)null, (me.goldze.mvvmhabit.binding.viewadapter.image.ImageViewBindingAdapter.ImageLoadSuccessListener)null, (me.goldze.mvvmhabit.binding.viewadapter.image.ImageViewBindingAdapter.ImageLoadFailureListener)null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A null name sets empty text on the TextView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsName, viewModelGoodsNameGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Concatenation calls toString on the value, so a salesTip of 0 shows the prefix, 0,
            // then the suffix; a null model or unset value puts null in its place.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSalesTip, "已抢" + viewModelSalesTipGet + "件");
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The whole card root is the click target, not only the image or the texts.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelToGoodsDetailActivity, false);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.salesTip
        flag 1 (0x2L): viewModel.goodsName
        flag 2 (0x4L): viewModel.imageUrl
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
