/*
 * Holds typed references to the views of the biz_activity_goods_detail layout together with the
 * GoodsDetailViewModel bound to it, and offers static factories that create such a binding. The
 * inflate overloads without a component argument fetch DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated overloads, which call ViewDataBinding.inflateInternal with this
 * layout; bind instead wraps a view that was already inflated from it. The views are fixed when
 * the object is constructed, while the view model is supplied later through the abstract
 * setViewModel and read back through getViewModel.
 */
package com.umeng.biz_res_com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.biz_res_com.R;
import com.umeng.biz_res_com.goodsdetail.GoodsDetailViewModel;
import com.youth.banner.Banner;

/**
 * Abstract because setViewModel has no body here, so instances are obtained through the static
 * inflate and bind methods; their casts assume the binding produced for this layout is a subclass
 * of this type, otherwise a ClassCastException is thrown.
 */
public abstract class BizActivityGoodsDetailBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final Button btToTop;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clGoodsDes;

  @NonNull
  public final ConstraintLayout clGoodsDetail;

  @NonNull
  public final ConstraintLayout clPhoto;

  @NonNull
  public final ConstraintLayout clPromotion;

  @NonNull
  public final ConstraintLayout clPromotion2;

  @NonNull
  public final ConstraintLayout clPromotion3;

  @NonNull
  public final ConstraintLayout clPromotionContainer;

  @NonNull
  public final ConstraintLayout clSales;

  @NonNull
  public final ConstraintLayout clSelf;

  @NonNull
  public final ConstraintLayout clShop;

  @NonNull
  public final ConstraintLayout clShopDetail;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDiscount;

  @NonNull
  public final ImageView ivDiscountCoupon;

  @NonNull
  public final ImageView ivRebate;

  @NonNull
  public final ImageView ivRebate1;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivShop;

  @NonNull
  public final ImageView ivWeixin;

  /**
   * Declared as RecyclerView rather than View, so callers can set its adapter and layout manager
   * directly.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ImageView selfImage;

  @NonNull
  public final NestedScrollView svContainer;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvDiscountValue2;

  @NonNull
  public final TextView tvDiscout;

  @NonNull
  public final TextView tvDiscoutValue;

  @NonNull
  public final TextView tvGetDiscout;

  @NonNull
  public final TextView tvGetDiscout2;

  @NonNull
  public final TextView tvGoodsContent;

  @NonNull
  public final TextView tvGoodsDetail;

  @NonNull
  public final TextView tvGoodsDetailValue;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvHomeOriginalCost;

  @NonNull
  public final TextView tvHomeSellVolume;

  @NonNull
  public final TextView tvInviteNumber;

  @NonNull
  public final TextView tvPhotos;

  @NonNull
  public final TextView tvPriceYuan;

  @NonNull
  public final TextView tvRebate;

  @NonNull
  public final TextView tvRebate1;

  @NonNull
  public final TextView tvRebateValue;

  @NonNull
  public final TextView tvShop;

  @NonNull
  public final TextView tvWeixin;

  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDivider2;

  @NonNull
  public final View viewDivider3;

  @NonNull
  public final View viewPalce;

  @Bindable
  protected GoodsDetailViewModel mViewModel;

  /**
   * _bindingComponent and _localFieldCount go straight to ViewDataBinding; the remaining arguments
   * follow the field declaration order. Twelve of them are ConstraintLayout and twenty are
   * TextView, so swapping two of the same type would still compile and silently wire the wrong
   * view to a field.
   */
  protected BizActivityGoodsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, Button btToTop, ConstraintLayout clBottom, ConstraintLayout clGoodsDes,
      ConstraintLayout clGoodsDetail, ConstraintLayout clPhoto, ConstraintLayout clPromotion,
      ConstraintLayout clPromotion2, ConstraintLayout clPromotion3,
      ConstraintLayout clPromotionContainer, ConstraintLayout clSales, ConstraintLayout clSelf,
      ConstraintLayout clShop, ConstraintLayout clShopDetail, ImageView ivBack, ImageView ivDiscount,
      ImageView ivDiscountCoupon, ImageView ivRebate, ImageView ivRebate1, ImageView ivShare,
      ImageView ivShop, ImageView ivWeixin, RecyclerView recyclerview, ImageView selfImage,
      NestedScrollView svContainer, TextView tvBuy, TextView tvDiscountValue2, TextView tvDiscout,
      TextView tvDiscoutValue, TextView tvGetDiscout, TextView tvGetDiscout2,
      TextView tvGoodsContent, TextView tvGoodsDetail, TextView tvGoodsDetailValue, TextView tvHome,
      TextView tvHomeOriginalCost, TextView tvHomeSellVolume, TextView tvInviteNumber,
      TextView tvPhotos, TextView tvPriceYuan, TextView tvRebate, TextView tvRebate1,
      TextView tvRebateValue, TextView tvShop, TextView tvWeixin, View viewDivider1,
      View viewDivider2, View viewDivider3, View viewPalce) {
    // Java requires the superclass constructor to run first; it receives the component, the root
    // view and the count of locally observed fields before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.btToTop = btToTop;
    this.clBottom = clBottom;
    this.clGoodsDes = clGoodsDes;
    this.clGoodsDetail = clGoodsDetail;
    this.clPhoto = clPhoto;
    this.clPromotion = clPromotion;
    this.clPromotion2 = clPromotion2;
    this.clPromotion3 = clPromotion3;
    this.clPromotionContainer = clPromotionContainer;
    this.clSales = clSales;
    this.clSelf = clSelf;
    this.clShop = clShop;
    this.clShopDetail = clShopDetail;
    this.ivBack = ivBack;
    this.ivDiscount = ivDiscount;
    this.ivDiscountCoupon = ivDiscountCoupon;
    this.ivRebate = ivRebate;
    this.ivRebate1 = ivRebate1;
    this.ivShare = ivShare;
    this.ivShop = ivShop;
    this.ivWeixin = ivWeixin;
    this.recyclerview = recyclerview;
    this.selfImage = selfImage;
    this.svContainer = svContainer;
    this.tvBuy = tvBuy;
    this.tvDiscountValue2 = tvDiscountValue2;
    this.tvDiscout = tvDiscout;
    this.tvDiscoutValue = tvDiscoutValue;
    this.tvGetDiscout = tvGetDiscout;
    this.tvGetDiscout2 = tvGetDiscout2;
    this.tvGoodsContent = tvGoodsContent;
    this.tvGoodsDetail = tvGoodsDetail;
    this.tvGoodsDetailValue = tvGoodsDetailValue;
    this.tvHome = tvHome;
    this.tvHomeOriginalCost = tvHomeOriginalCost;
    this.tvHomeSellVolume = tvHomeSellVolume;
    this.tvInviteNumber = tvInviteNumber;
    this.tvPhotos = tvPhotos;
    this.tvPriceYuan = tvPriceYuan;
    this.tvRebate = tvRebate;
    this.tvRebate1 = tvRebate1;
    this.tvRebateValue = tvRebateValue;
    this.tvShop = tvShop;
    this.tvWeixin = tvWeixin;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
    this.viewDivider3 = viewDivider3;
    this.viewPalce = viewPalce;
  }

  public abstract void setViewModel(@Nullable GoodsDetailViewModel viewModel);

  /**
   * Returns mViewModel as it stands, with no lazy creation, so the result is null until the field
   * has been assigned.
   */
  @Nullable
  public GoodsDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Fetches the default component from DataBindingUtil, which is null when none has been set, and
   * forwards to the four-argument overload.
   */
  @NonNull
  public static BizActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static BizActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root the inflated tree is added to root; otherwise
    // root only supplies layout parameters, following LayoutInflater's rules.
    return (BizActivityGoodsDetailBinding)ViewDataBinding.<BizActivityGoodsDetailBinding>inflateInternal(inflater, R.layout.biz_activity_goods_detail, root, attachToRoot, component);
  }

  @NonNull
  public static BizActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component lookup as the three-argument overload, used when no parent container
    // is available yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static BizActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false leaves the returned root view without a parent, so the caller
    // must add getRoot() to a container itself.
    return (BizActivityGoodsDetailBinding)ViewDataBinding.<BizActivityGoodsDetailBinding>inflateInternal(inflater, R.layout.biz_activity_goods_detail, null, false, component);
  }

  /**
   * Wraps an existing view rather than inflating a new one, using the default component.
   */
  public static BizActivityGoodsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static BizActivityGoodsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's protected static bind with the biz_activity_goods_detail layout id,
    // which is used to look up the binding, so the view must have been inflated from that layout;
    // the cast narrows the result to this type.
    return (BizActivityGoodsDetailBinding)bind(component, view, R.layout.biz_activity_goods_detail);
  }
}
