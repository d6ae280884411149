/*
 * Binds the biz_item_goods_detail layout to a single String, held in mViewModel, and offers the
 * usual static inflate and bind factories. The constructor takes no views, so no part of the
 * layout is exposed as a field and callers interact only through getRoot() and the view model.
 * Component-less overloads use DataBindingUtil's default component and delegate to inflateInternal
 * or bind with this layout.
 */
package com.umeng.biz_res_com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.umeng.biz_res_com.R;

/**
 * Abstract, because setViewModel has no body here.
 */
public abstract class BizItemGoodsDetailBinding extends ViewDataBinding {
  @Bindable
  protected String mViewModel;

  /**
   * Only forwards the component, root and observed-field count to ViewDataBinding; there are no
   * view fields to assign.
   */
  protected BizItemGoodsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Takes a plain String rather than a view-model object; null is allowed by the annotation.
   */
  public abstract void setViewModel(@Nullable String viewModel);

  @Nullable
  public String getViewModel() {
    // No default or fallback value: returns null until mViewModel has been assigned.
    return mViewModel;
  }

  @NonNull
  public static BizItemGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static BizItemGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated tree to root only when attachToRoot is true and root is non-null.
    return (BizItemGoodsDetailBinding)ViewDataBinding.<BizItemGoodsDetailBinding>inflateInternal(inflater, R.layout.biz_item_goods_detail, root, attachToRoot, component);
  }

  @NonNull
  public static BizItemGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static BizItemGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (BizItemGoodsDetailBinding)ViewDataBinding.<BizItemGoodsDetailBinding>inflateInternal(inflater, R.layout.biz_item_goods_detail, null, false, component);
  }

  public static BizItemGoodsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static BizItemGoodsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from biz_item_goods_detail, since the binding is looked up
    // by that layout id.
    return (BizItemGoodsDetailBinding)bind(component, view, R.layout.biz_item_goods_detail);
  }
}
