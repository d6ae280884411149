/*
 * Binds the goods detail screen's views to a GoodsDetailViewModel. LiveData flags switch whole
 * sections between VISIBLE and GONE, a string list feeds the RecyclerView, three text views show
 * data from the current goods bean, and click and scroll commands are attached to buttons and the
 * scroll view. Each source of change (setting the view model, invalidateAll, or a callback from
 * one of eleven observed fields) only ORs a bit into mDirtyFlags under the object's lock and
 * requests a rebind. executeBindings then snapshots and clears those bits, reads only the values
 * whose bits are set, re-registers observers on them, and writes only to the views those bits
 * govern.
 */
package com.umeng.biz_res_com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.umeng.biz_res_com.BR;
import com.umeng.biz_res_com.R;

/**
 * Adds dirty-bit bookkeeping and the binding logic on top of the superclass, which holds the view
 * fields and mViewModel. Bits 0x1 through 0x400 belong to observed fields 0 through 10, 0x800 to
 * the view model itself and 0x1000 to a full invalidation. Every mask tested in executeBindings
 * includes 0x1800, so a new view model or a full invalidation always refreshes every bound view.
 */
public class BizActivityGoodsDetailBindingImpl extends BizActivityGoodsDetailBinding {

    /**
     * Stays null because no included layouts are mapped, and mapBindings receives it as null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the array that mapBindings returns. Slots 0 through 16 are
     * absent here because mapBindings finds those views through their layout tags, which is why
     * the constructor clears those tags afterwards.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Holds 33 entries, covering slots 17 through 49 with one id each. Every slot number must
        // stay below the 50 that the public constructor passes to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_bottom, 17);
        sViewsWithIds.put(R.id.tv_home, 18);
        sViewsWithIds.put(R.id.tv_weixin, 19);
        sViewsWithIds.put(R.id.iv_weixin, 20);
        // The banner gets slot 21, which the constructor casts to Banner as its first view
        // argument. A slot number here and the index the constructor reads for that view must
        // match, or the wrong view lands in the field or the cast fails at runtime.
        sViewsWithIds.put(R.id.banner, 21);
        sViewsWithIds.put(R.id.tv_invite_number, 22);
        sViewsWithIds.put(R.id.cl_goods_des, 23);
        sViewsWithIds.put(R.id.tv_goods_content, 24);
        sViewsWithIds.put(R.id.cl_sales, 25);
        sViewsWithIds.put(R.id.tv_price_yuan, 26);
        sViewsWithIds.put(R.id.tv_home_original_cost, 27);
        sViewsWithIds.put(R.id.selfImage, 28);
        sViewsWithIds.put(R.id.cl_promotion_container, 29);
        sViewsWithIds.put(R.id.iv_rebate, 30);
        sViewsWithIds.put(R.id.tv_rebate, 31);
        sViewsWithIds.put(R.id.tv_rebate_value, 32);
        sViewsWithIds.put(R.id.iv_discount, 33);
        sViewsWithIds.put(R.id.tv_discout, 34);
        sViewsWithIds.put(R.id.tv_discout_value, 35);
        sViewsWithIds.put(R.id.tv_rebate1, 36);
        sViewsWithIds.put(R.id.iv_rebate1, 37);
        sViewsWithIds.put(R.id.iv_discount_coupon, 38);
        sViewsWithIds.put(R.id.tv_discount_value2, 39);
        sViewsWithIds.put(R.id.view_divider1, 40);
        sViewsWithIds.put(R.id.cl_shop_detail, 41);
        sViewsWithIds.put(R.id.iv_shop, 42);
        sViewsWithIds.put(R.id.view_divider2, 43);
        sViewsWithIds.put(R.id.tv_goods_detail, 44);
        sViewsWithIds.put(R.id.view_divider3, 45);
        sViewsWithIds.put(R.id.tv_photos, 46);
        sViewsWithIds.put(R.id.view_palce, 47);
        // iv_back and iv_share take the two highest slots, so the array size of 50 is exactly one
        // past the largest index used.
        sViewsWithIds.put(R.id.iv_back, 48);
        sViewsWithIds.put(R.id.iv_share, 49);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Public entry point. mapBindings walks the root hierarchy once and returns the views indexed
     * by slot, and the private constructor then hands them out to the typed fields.
     */
    public BizActivityGoodsDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 50 must cover every slot used by sViewsWithIds and by the tagged views,
        // from 0 up to 49.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the mapped array. The casts below are positional, so their order must follow the
     * superclass constructor's parameter list exactly.
     */
    private BizActivityGoodsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 is the number of locally observed fields, matching the local field ids 0 through
        // 10 that onFieldChange dispatches on and executeBindings registers.
        super(bindingComponent, root, 11
            , (com.youth.banner.Banner) bindings[21]
            , (android.widget.Button) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.ImageView) bindings[28]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[43]
            , (android.view.View) bindings[45]
            , (android.view.View) bindings[47]
            );
        // Clears the tags on the views that executeBindings writes to. These views were located by
        // tag rather than through sViewsWithIds.
        this.btToTop.setTag(null);
        this.clGoodsDetail.setTag(null);
        this.clPhoto.setTag(null);
        this.clPromotion.setTag(null);
        this.clPromotion2.setTag(null);
        this.clPromotion3.setTag(null);
        this.clSelf.setTag(null);
        this.clShop.setTag(null);
        // The root ConstraintLayout at slot 0 is not passed to the superclass; this class keeps it
        // only so that its tag can be cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerview.setTag(null);
        this.svContainer.setTag(null);
        this.tvBuy.setTag(null);
        this.tvGetDiscout.setTag(null);
        this.tvGetDiscout2.setTag(null);
        this.tvGoodsDetailValue.setTag(null);
        this.tvHomeSellVolume.setTag(null);
        this.tvShop.setTag(null);
        // Links the root view back to this binding, so the binding can later be found from the
        // view.
        setRootTag(root);
        // Runs last so that the first pass sees every view field assigned. It replaces the
        // all-ones starting value of mDirtyFlags with 0x1000.
        invalidateAll();
    }

    /**
     * Marks everything stale. Because 0x1000 is part of every mask executeBindings tests, the next
     * pass recomputes all values even when no view model is set. Plain assignment instead of OR
     * drops any individual bits, since the full invalidation already covers them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        // Schedules executeBindings rather than running it inline, so several invalidations in a
        // row lead to a single pass.
        requestRebind();
    }

    /**
     * Reports whether any dirty bit is still waiting for executeBindings. The check uses the same
     * lock as the setters and change callbacks, so a bit set concurrently is not missed.
     */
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
     * Routes a generic variable id to the typed setter. Only BR.viewModel is recognised; any other
     * id returns false and leaves the binding unchanged. The cast throws ClassCastException if the
     * object is not a GoodsDetailViewModel.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.umeng.biz_res_com.goodsdetail.GoodsDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and sets bit 0x800, which every executeBindings mask includes, so all
     * values are re-read from the new model. Passing null is allowed. Each field read then yields
     * null, the observers are dropped, the flags unbox to false, and every section controlled by a
     * flag becomes GONE.
     */
    @Override
    public void setViewModel(@Nullable com.umeng.biz_res_com.goodsdetail.GoodsDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Tells listeners on this binding that viewModel changed before the rebind is requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called when an observed field registered under localFieldId reports a change. The id selects
     * a handler that sets the matching dirty bit, 1 shifted left by the id. Returning true
     * requests a rebind, and an id outside 0 to 10 returns false. For example, id 3
     * (discountCouponVisible) sets 0x8, and the next pass then refreshes only clPromotion3's
     * visibility.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGoodsDesVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSalesQuantityVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelShopDetail((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelDiscountCouponVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelAllVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelGoodDetailPicListVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelTaskList((androidx.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelToTopButtonVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelSelfImageVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelReturnMoneyVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelGoodsDetail((androidx.lifecycle.MutableLiveData<me.goldze.mvvmhabit.data.goods.response.GoodsDetailBean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below follows the same pattern. Only a change reported as BR._all sets the bit;
     * any other field id is ignored and reported as not handled. The bit must equal 1 <<
     * localFieldId, as used in the executeBindings masks; here it is 0x1 for field 0.
     */
    private boolean onChangeViewModelGoodsDesVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelGoodsDesVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSalesQuantityVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSalesQuantityVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShopDetail(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShopDetail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDiscountCouponVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDiscountCouponVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAllVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAllVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoodDetailPicListVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelGoodDetailPicListVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * taskList is the only ObservableArrayList among the observed fields. It is registered with
     * updateRegistration rather than the LiveData variant, but its bit 0x40 is handled the same
     * way.
     */
    private boolean onChangeViewModelTaskList(androidx.databinding.ObservableArrayList<java.lang.String> ViewModelTaskList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelToTopButtonVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelToTopButtonVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelfImageVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSelfImageVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReturnMoneyVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelReturnMoneyVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * goodsDetail uses bit 0x400. That bit drives the text of three views rather than a
     * visibility.
     */
    private boolean onChangeViewModelGoodsDetail(androidx.lifecycle.MutableLiveData<me.goldze.mvvmhabit.data.goods.response.GoodsDetailBean> ViewModelGoodsDetail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs when a rebind is due. The bits are copied and cleared under the lock first, so a change
     * arriving during this pass sets a fresh bit and triggers another pass instead of being lost.
     * Every local starts as null or 0 and is filled only when its bit is set. Views whose bits are
     * clear are never written, so the zero defaults never reach them.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelGoodsDesVisible = null;
        java.lang.Boolean viewModelGoodsDesVisibleGet = null;
        int viewModelSelfImageVisibleViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShopDetail = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSalesQuantityVisible = null;
        java.lang.Boolean viewModelReturnMoneyVisibleGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnScrollChangeCommand = null;
        java.lang.Boolean viewModelShopDetailGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelToTopButtonVisible = null;
        int viewModelGoodsDesVisibleViewGONEViewVISIBLE = 0;
        java.lang.Boolean viewModelDiscountCouponVisibleGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAllVisible = null;
        // Read once into a local so that the whole pass works against one model, even if
        // setViewModel runs meanwhile.
        com.umeng.biz_res_com.goodsdetail.GoodsDetailViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.data.goods.response.GoodsDetailBean viewModelGoodsDetailGet = null;
        androidx.lifecycle.MutableLiveData<me.goldze.mvvmhabit.data.goods.response.GoodsDetailBean> viewModelGoodsDetail = null;
        java.lang.String viewModelGoodsDetailGetSalesTip = null;
        java.lang.String viewModelGoodsDetailGetGoodsDesc = null;
        java.lang.String viewModelGoodsDetailGetMallName = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSelfImageVisible = null;
        java.lang.Boolean viewModelAllVisibleGet = null;
        java.lang.String stringFormatViewModelGoodsDetailGetSalesTipV = null;
        java.lang.Boolean viewModelSalesQuantityVisibleGet = null;
        int viewModelSalesQuantityVisibleViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelDiscountCouponVisible = null;
        int viewModelGoodDetailPicListVisibleViewGONEViewVISIBLE = 0;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelGoodDetailPicListVisible = null;
        java.lang.Boolean viewModelToTopButtonVisibleGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelReturnMoneyVisible = null;
        int viewModelDiscountCouponVisibleViewGONEViewVISIBLE = 0;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelBuyGoods = null;
        androidx.databinding.ObservableArrayList<java.lang.String> viewModelTaskList = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelGetDiscountCoupon = null;
        java.lang.Boolean viewModelSelfImageVisibleGet = null;
        java.lang.Boolean viewModelGoodDetailPicListVisibleGet = null;
        int viewModelAllVisibleViewGONEViewVISIBLE = 0;
        int viewModelReturnMoneyVisibleViewGONEViewVISIBLE = 0;
        int viewModelShopDetailViewGONEViewVISIBLE = 0;
        int viewModelToTopButtonVisibleViewGONEViewVISIBLE = 0;

        // 0x1fff covers bits 0 through 12: all eleven fields, the view model and the full
        // invalidation. If none of them is set, there is nothing to read.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // 0x1801 is bit 0 for goodsDesVisible plus 0x800 and 0x1000. This block therefore runs
            // when that LiveData changes, when the model is replaced, or when everything is
            // invalidated.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.goodsDesVisible
                        viewModelGoodsDesVisible = viewModel.goodsDesVisible;
                    }
                    // Registration happens even when the LiveData is null. Slot 0 then drops its
                    // previous observer, so a replaced or cleared model stops driving this
                    // binding.
                    updateLiveDataRegistration(0, viewModelGoodsDesVisible);


                    // A null LiveData or a null value leaves the Boolean null. safeUnbox then
                    // yields false, so the section gets GONE instead of throwing.
                    if (viewModelGoodsDesVisible != null) {
                        // read viewModel.goodsDesVisible.getValue()
                        viewModelGoodsDesVisibleGet = viewModelGoodsDesVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.goodsDesVisible.getValue())
                    boolean safeUnboxViewModelGoodsDesVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGoodsDesVisibleGet);
                if((dirtyFlags & 0x1801L) != 0) {
                    if(safeUnboxViewModelGoodsDesVisibleGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.goodsDesVisible.getValue() ? View.VISIBLE : View.GONE
                    viewModelGoodsDesVisibleViewGONEViewVISIBLE = ((safeUnboxViewModelGoodsDesVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same steps for salesQuantityVisible under bit 0x2. The result sets
            // tvHomeSellVolume's visibility, the same view whose text comes from goodsDetail.
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.salesQuantityVisible
                        viewModelSalesQuantityVisible = viewModel.salesQuantityVisible;
                    }
                    updateLiveDataRegistration(1, viewModelSalesQuantityVisible);


                    if (viewModelSalesQuantityVisible != null) {
                        // read viewModel.salesQuantityVisible.getValue()
                        viewModelSalesQuantityVisibleGet = viewModelSalesQuantityVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.salesQuantityVisible.getValue())
                    boolean safeUnboxViewModelSalesQuantityVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSalesQuantityVisibleGet);
                if((dirtyFlags & 0x1802L) != 0) {
                    if(safeUnboxViewModelSalesQuantityVisibleGet) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }


                    // read viewModel.salesQuantityVisible.getValue() ? View.VISIBLE : View.GONE
                    viewModelSalesQuantityVisibleViewGONEViewVISIBLE = ((safeUnboxViewModelSalesQuantityVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The three commands are plain fields, not observables, so only 0x800 and 0x1000 cover
            // them. They are re-read only when the model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x1800L) != 0) {

                if (viewModel != null) {
                    // read viewModel.buyGoods
                    viewModelBuyGoods = viewModel.buyGoods;
                    // read viewModel.getDiscountCoupon
                    viewModelGetDiscountCoupon = viewModel.getDiscountCoupon;
                    // read viewModel.onScrollChangeCommand
                    viewModelOnScrollChangeCommand = viewModel.onScrollChangeCommand;
                }
            }
            // shopDetail, under bit 0x4, decides clShop's visibility; a null model or value hides
            // the shop section.
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shopDetail
                        viewModelShopDetail = viewModel.shopDetail;
                    }
                    updateLiveDataRegistration(2, viewModelShopDetail);


                    if (viewModelShopDetail != null) {
                        // read viewModel.shopDetail.getValue()
                        viewModelShopDetailGet = viewModelShopDetail.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.shopDetail.getValue())
                    boolean safeUnboxViewModelShopDetailGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShopDetailGet);
                if((dirtyFlags & 0x1804L) != 0) {
                    if(safeUnboxViewModelShopDetailGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read viewModel.shopDetail.getValue() ? View.VISIBLE : View.GONE
                    viewModelShopDetailViewGONEViewVISIBLE = ((safeUnboxViewModelShopDetailGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // discountCouponVisible, under bit 0x8, decides clPromotion3's visibility.
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.discountCouponVisible
                        viewModelDiscountCouponVisible = viewModel.discountCouponVisible;
                    }
                    updateLiveDataRegistration(3, viewModelDiscountCouponVisible);


                    if (viewModelDiscountCouponVisible != null) {
                        // read viewModel.discountCouponVisible.getValue()
                        viewModelDiscountCouponVisibleGet = viewModelDiscountCouponVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.discountCouponVisible.getValue())
                    boolean safeUnboxViewModelDiscountCouponVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDiscountCouponVisibleGet);
                if((dirtyFlags & 0x1808L) != 0) {
                    if(safeUnboxViewModelDiscountCouponVisibleGet) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read viewModel.discountCouponVisible.getValue() ? View.VISIBLE : View.GONE
                    viewModelDiscountCouponVisibleViewGONEViewVISIBLE = ((safeUnboxViewModelDiscountCouponVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // itemBinding and taskList are read together under 0x40 because the adapter call needs
            // both. Only taskList is observed, so a new itemBinding on the same model takes effect
            // only on a pass where bit 0x40 or 0x1800 is set.
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                        // read viewModel.taskList
                        viewModelTaskList = viewModel.taskList;
                    }
                    // Attaches a list listener to slot 6, or detaches it when taskList is null.
                    // List edits then come back through onFieldChange and set bit 0x40.
                    updateRegistration(6, viewModelTaskList);
            }
            // allVisible, under bit 0x10, decides clPromotion's visibility.
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.allVisible
                        viewModelAllVisible = viewModel.allVisible;
                    }
                    updateLiveDataRegistration(4, viewModelAllVisible);


                    if (viewModelAllVisible != null) {
                        // read viewModel.allVisible.getValue()
                        viewModelAllVisibleGet = viewModelAllVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.allVisible.getValue())
                    boolean safeUnboxViewModelAllVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAllVisibleGet);
                if((dirtyFlags & 0x1810L) != 0) {
                    if(safeUnboxViewModelAllVisibleGet) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }


                    // read viewModel.allVisible.getValue() ? View.VISIBLE : View.GONE
                    viewModelAllVisibleViewGONEViewVISIBLE = ((safeUnboxViewModelAllVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // goodDetailPicListVisible, under bit 0x20, decides clPhoto's visibility.
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.goodDetailPicListVisible
                        viewModelGoodDetailPicListVisible = viewModel.goodDetailPicListVisible;
                    }
                    updateLiveDataRegistration(5, viewModelGoodDetailPicListVisible);


                    if (viewModelGoodDetailPicListVisible != null) {
                        // read viewModel.goodDetailPicListVisible.getValue()
                        viewModelGoodDetailPicListVisibleGet = viewModelGoodDetailPicListVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.goodDetailPicListVisible.getValue())
                    boolean safeUnboxViewModelGoodDetailPicListVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGoodDetailPicListVisibleGet);
                if((dirtyFlags & 0x1820L) != 0) {
                    if(safeUnboxViewModelGoodDetailPicListVisibleGet) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }


                    // read viewModel.goodDetailPicListVisible.getValue() ? View.VISIBLE : View.GONE
                    viewModelGoodDetailPicListVisibleViewGONEViewVISIBLE = ((safeUnboxViewModelGoodDetailPicListVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // toTopButtonVisible, under bit 0x80, decides btToTop's visibility, which is written
            // last in this method.
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toTopButtonVisible
                        viewModelToTopButtonVisible = viewModel.toTopButtonVisible;
                    }
                    updateLiveDataRegistration(7, viewModelToTopButtonVisible);


                    if (viewModelToTopButtonVisible != null) {
                        // read viewModel.toTopButtonVisible.getValue()
                        viewModelToTopButtonVisibleGet = viewModelToTopButtonVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.toTopButtonVisible.getValue())
                    boolean safeUnboxViewModelToTopButtonVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelToTopButtonVisibleGet);
                if((dirtyFlags & 0x1880L) != 0) {
                    if(safeUnboxViewModelToTopButtonVisibleGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read viewModel.toTopButtonVisible.getValue() ? View.VISIBLE : View.GONE
                    viewModelToTopButtonVisibleViewGONEViewVISIBLE = ((safeUnboxViewModelToTopButtonVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // selfImageVisible, under bit 0x100, decides clSelf's visibility.
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selfImageVisible
                        viewModelSelfImageVisible = viewModel.selfImageVisible;
                    }
                    updateLiveDataRegistration(8, viewModelSelfImageVisible);


                    if (viewModelSelfImageVisible != null) {
                        // read viewModel.selfImageVisible.getValue()
                        viewModelSelfImageVisibleGet = viewModelSelfImageVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.selfImageVisible.getValue())
                    boolean safeUnboxViewModelSelfImageVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelfImageVisibleGet);
                if((dirtyFlags & 0x1900L) != 0) {
                    if(safeUnboxViewModelSelfImageVisibleGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read viewModel.selfImageVisible.getValue() ? View.VISIBLE : View.GONE
                    viewModelSelfImageVisibleViewGONEViewVISIBLE = ((safeUnboxViewModelSelfImageVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1a00 is 0x200 for returnMoneyVisible plus 0x800 and 0x1000; the result decides
            // clPromotion2's visibility.
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.returnMoneyVisible
                        viewModelReturnMoneyVisible = viewModel.returnMoneyVisible;
                    }
                    updateLiveDataRegistration(9, viewModelReturnMoneyVisible);


                    if (viewModelReturnMoneyVisible != null) {
                        // read viewModel.returnMoneyVisible.getValue()
                        viewModelReturnMoneyVisibleGet = viewModelReturnMoneyVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.returnMoneyVisible.getValue())
                    boolean safeUnboxViewModelReturnMoneyVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelReturnMoneyVisibleGet);
                if((dirtyFlags & 0x1a00L) != 0) {
                    if(safeUnboxViewModelReturnMoneyVisibleGet) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }


                    // read viewModel.returnMoneyVisible.getValue() ? View.VISIBLE : View.GONE
                    viewModelReturnMoneyVisibleViewGONEViewVISIBLE = ((safeUnboxViewModelReturnMoneyVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1c00 is 0x400 for goodsDetail plus 0x800 and 0x1000. A new bean posted to the
            // LiveData re-reads all three strings together.
            if ((dirtyFlags & 0x1c00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.goodsDetail
                        viewModelGoodsDetail = viewModel.goodsDetail;
                    }
                    updateLiveDataRegistration(10, viewModelGoodsDetail);


                    if (viewModelGoodsDetail != null) {
                        // read viewModel.goodsDetail.getValue()
                        viewModelGoodsDetailGet = viewModelGoodsDetail.getValue();
                    }


                // Without a bean, the description and mall name stay null and are passed on as
                // null. For example, a bean whose sales tip is 120 gives tvHomeSellVolume the
                // literal prefix followed by 120.
                if(viewModelGoodsDetailGet != null) {
                    // read viewModel.goodsDetail.getValue().getSalesTip()
                    viewModelGoodsDetailGetSalesTip = viewModelGoodsDetailGet.getSalesTip();
                    // read viewModel.goodsDetail.getValue().getGoodsDesc()
                    viewModelGoodsDetailGetGoodsDesc = viewModelGoodsDetailGet.getGoodsDesc();
                    // read viewModel.goodsDetail.getValue().getMallName()
                    viewModelGoodsDetailGetMallName = viewModelGoodsDetailGet.getMallName();
                }


                    // read ("已售: ") + (viewModel.goodsDetail.getValue().getSalesTip())
                    stringFormatViewModelGoodsDetailGetSalesTipV = ("已售: ") + (viewModelGoodsDetailGetSalesTip);
            }
        }
        // The writes start here. Each one uses the same mask as the block that computed its value,
        // so a view is written only when its value was recomputed in this pass.
        if ((dirtyFlags & 0x1801L) != 0) {

            this.clGoodsDetail.setVisibility(viewModelGoodsDesVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            this.clPhoto.setVisibility(viewModelGoodDetailPicListVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            this.clPromotion.setVisibility(viewModelAllVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            this.clPromotion2.setVisibility(viewModelReturnMoneyVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            this.clPromotion3.setVisibility(viewModelDiscountCouponVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            this.clSelf.setVisibility(viewModelSelfImageVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            this.clShop.setVisibility(viewModelShopDetailViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            // Binds the RecyclerView to taskList through itemBinding. Passing null for the
            // adapter, item ids, view holder factory and differ config leaves those choices to the
            // library.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerview, viewModelItemBinding, viewModelTaskList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (androidx.recyclerview.widget.AsyncDifferConfig) null);
        }
        // Uses the same 0x1800 mask as the command reads, so the scroll listener and the three
        // click handlers are reattached only on a new model or a full invalidation. tvGetDiscout
        // and tvGetDiscout2 share the getDiscountCoupon command.
        if ((dirtyFlags & 0x1800L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.scrollview.ViewAdapter.onScrollChangeCommand(this.svContainer, viewModelOnScrollChangeCommand);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvBuy, viewModelBuyGoods, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvGetDiscout, viewModelGetDiscountCoupon, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvGetDiscout2, viewModelGetDiscountCoupon, false);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            // The description, the sales text and the shop name all come from the one bean read
            // under 0x1c00, so they are always updated together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsDetailValue, viewModelGoodsDetailGetGoodsDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHomeSellVolume, stringFormatViewModelGoodsDetailGetSalesTipV);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShop, viewModelGoodsDetailGetMallName);
        }
        // tvHomeSellVolume's visibility is independent of its text. Bit 0x2 changes the visibility
        // without rewriting the text, and bit 0x400 changes the text without touching the
        // visibility.
        if ((dirtyFlags & 0x1802L) != 0) {

            this.tvHomeSellVolume.setVisibility(viewModelSalesQuantityVisibleViewGONEViewVISIBLE);
        }
            // btToTop is shown only when toTopButtonVisible holds true. A null model, LiveData or
            // value leaves it GONE.
            if ((dirtyFlags & 0x1880L) != 0) {
                this.btToTop.setVisibility(viewModelToTopButtonVisibleViewGONEViewVISIBLE);
            }
    }
}
