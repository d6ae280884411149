/*
 * Typed data-binding handle for the free-order goods detail layout: it keeps final references to
 * the layout's views and the view model currently bound to them. Static factories either inflate
 * the layout resource or attach to a view hierarchy already inflated from it. The overloads
 * without a component argument fill in DataBindingUtil's default component and delegate to the
 * ones that take it, which go through ViewDataBinding's internal inflation or bind lookup. A
 * concrete subclass supplies setViewModel and the work of pushing values into the views.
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
import com.umeng.biz_res_com.freeorder.FreeOrderGoodsDetailViewModel;
import com.youth.banner.Banner;

/**
 * Abstract so the concrete binding can implement setViewModel and the rebinding logic, while
 * callers depend only on this type and its public view fields.
 */
public abstract class BizActivityFreeOrderGoodsDetailBinding extends ViewDataBinding {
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
  public final ConstraintLayout clSales;

  @NonNull
  public final ConstraintLayout consAll;

  @NonNull
  public final ConstraintLayout consNum;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMaterial;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final NestedScrollView svContainer;

  @NonNull
  public final TextView tvGoodsContent;

  @NonNull
  public final TextView tvGoodsDetail;

  @NonNull
  public final TextView tvGoodsDetailValue;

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
  public final TextView tvTips;

  @NonNull
  public final View viewDivider2;

  @NonNull
  public final View viewDivider3;

  @NonNull
  public final View viewPalce;

  @Bindable
  protected FreeOrderGoodsDetailViewModel mViewModel;

  /**
   * Receives every view already located and cast by the subclass and stores each one unchanged;
   * _localFieldCount tells the base class how many observed fields the subclass registers.
   */
  protected BizActivityFreeOrderGoodsDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Banner banner, Button btToTop, ConstraintLayout clBottom,
      ConstraintLayout clGoodsDes, ConstraintLayout clGoodsDetail, ConstraintLayout clPhoto,
      ConstraintLayout clSales, ConstraintLayout consAll, ConstraintLayout consNum,
      ImageView ivBack, ImageView ivMaterial, RecyclerView recyclerview,
      NestedScrollView svContainer, TextView tvGoodsContent, TextView tvGoodsDetail,
      TextView tvGoodsDetailValue, TextView tvHomeOriginalCost, TextView tvHomeSellVolume,
      TextView tvInviteNumber, TextView tvPhotos, TextView tvPriceYuan, TextView tvTips,
      View viewDivider2, View viewDivider3, View viewPalce) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.btToTop = btToTop;
    this.clBottom = clBottom;
    this.clGoodsDes = clGoodsDes;
    this.clGoodsDetail = clGoodsDetail;
    this.clPhoto = clPhoto;
    this.clSales = clSales;
    this.consAll = consAll;
    this.consNum = consNum;
    this.ivBack = ivBack;
    this.ivMaterial = ivMaterial;
    this.recyclerview = recyclerview;
    this.svContainer = svContainer;
    this.tvGoodsContent = tvGoodsContent;
    this.tvGoodsDetail = tvGoodsDetail;
    this.tvGoodsDetailValue = tvGoodsDetailValue;
    this.tvHomeOriginalCost = tvHomeOriginalCost;
    this.tvHomeSellVolume = tvHomeSellVolume;
    this.tvInviteNumber = tvInviteNumber;
    this.tvPhotos = tvPhotos;
    this.tvPriceYuan = tvPriceYuan;
    this.tvTips = tvTips;
    this.viewDivider2 = viewDivider2;
    this.viewDivider3 = viewDivider3;
    this.viewPalce = viewPalce;
  }

  /**
   * Implementations store the model and schedule a rebind; null is accepted and leaves the bound
   * views with empty or hidden values.
   */
  public abstract void setViewModel(@Nullable FreeOrderGoodsDetailViewModel viewModel);

  @Nullable
  public FreeOrderGoodsDetailViewModel getViewModel() {
    // Null until a view model has been set, and null again after setViewModel(null).
    return mViewModel;
  }

  @NonNull
  public static BizActivityFreeOrderGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BizActivityFreeOrderGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the component-taking overload below, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BizActivityFreeOrderGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The explicit type argument fixes the binding class returned for this layout resource.
    return ViewDataBinding.<BizActivityFreeOrderGoodsDetailBinding>inflateInternal(inflater, R.layout.biz_activity_free_order_goods_detail, null, false, component);
  }

  @Deprecated
  @NonNull
  public static BizActivityFreeOrderGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a root with attachToRoot true adds the inflated layout to that parent.
    return ViewDataBinding.<BizActivityFreeOrderGoodsDetailBinding>inflateInternal(inflater, R.layout.biz_activity_free_order_goods_detail, root, attachToRoot, component);
  }

  /**
   * Binds to views that already exist instead of inflating new ones, using the default component.
   */
  public static BizActivityFreeOrderGoodsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BizActivityFreeOrderGoodsDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from biz_activity_free_order_goods_detail,
    // since the base bind resolves the binding class from that layout id.
    return (BizActivityFreeOrderGoodsDetailBinding)bind(component, view, R.layout.biz_activity_free_order_goods_detail);
  }
}
