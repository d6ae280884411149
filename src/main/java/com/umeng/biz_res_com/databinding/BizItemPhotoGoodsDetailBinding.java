/*
 * Binds the biz_item_photo_goods_detail layout to one String value, kept in mViewModel, and
 * supplies static inflate and bind factories for it. No view references are passed to the
 * constructor, so the layout is reached only through getRoot() and whatever the String drives. As
 * in the other bindings, the overloads without a component fetch DataBindingUtil's default
 * component and end in inflateInternal or bind with this layout.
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
 * Abstract; the static factories cast their result to this type, so they require that the object
 * built for this layout extends it.
 */
public abstract class BizItemPhotoGoodsDetailBinding extends ViewDataBinding {
  @Bindable
  protected String mViewModel;

  /**
   * Passes everything to ViewDataBinding, as there are no view fields to set.
   */
  protected BizItemPhotoGoodsDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementing subclass stores the String and decides when the layout is refreshed; null is
   * accepted.
   */
  public abstract void setViewModel(@Nullable String viewModel);

  @Nullable
  public String getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BizItemPhotoGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static BizItemPhotoGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root, if given, only supplies layout parameters to the inflated
    // view.
    return (BizItemPhotoGoodsDetailBinding)ViewDataBinding.<BizItemPhotoGoodsDetailBinding>inflateInternal(inflater, R.layout.biz_item_photo_goods_detail, root, attachToRoot, component);
  }

  @NonNull
  public static BizItemPhotoGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static BizItemPhotoGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller is responsible for attaching getRoot().
    return (BizItemPhotoGoodsDetailBinding)ViewDataBinding.<BizItemPhotoGoodsDetailBinding>inflateInternal(inflater, R.layout.biz_item_photo_goods_detail, null, false, component);
  }

  public static BizItemPhotoGoodsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static BizItemPhotoGoodsDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Relies on the view having been inflated from biz_item_photo_goods_detail, because that
    // layout id selects the binding returned.
    return (BizItemPhotoGoodsDetailBinding)bind(component, view, R.layout.biz_item_photo_goods_detail);
  }
}
