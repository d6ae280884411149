/*
 * Wraps the biz_dialog_pin_duoduo_tips layout, exposing six views (one Button, one ImageView and
 * four TextViews) as final fields, and creates instances through static inflate and bind
 * factories. It declares no @Bindable field and no setViewModel, so this binding carries no bound
 * data object. The overloads without a component use DataBindingUtil's default one and funnel into
 * inflateInternal or bind with this layout.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.umeng.biz_res_com.R;

/**
 * Abstract and built only through the static factories, whose casts require the object returned
 * for this layout to be a subclass of this type.
 */
public abstract class BizDialogPinDuoduoTipsBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so a reference taken from it
   * stays valid for the binding's lifetime.
   */
  @NonNull
  public final Button btIKnow;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTips1;

  @NonNull
  public final TextView tvTips2;

  @NonNull
  public final TextView tvTitle;

  /**
   * The four TextView parameters are all of the same type, so their order must match tvTips,
   * tvTips1, tvTips2, tvTitle or the fields would point at the wrong views without any compile
   * error.
   */
  protected BizDialogPinDuoduoTipsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btIKnow, ImageView ivClose, TextView tvTips, TextView tvTips1,
      TextView tvTips2, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btIKnow = btIKnow;
    this.ivClose = ivClose;
    this.tvTips = tvTips;
    this.tvTips1 = tvTips1;
    this.tvTips2 = tvTips2;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static BizDialogPinDuoduoTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null; it is passed on unchanged to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static BizDialogPinDuoduoTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (BizDialogPinDuoduoTipsBinding)ViewDataBinding.<BizDialogPinDuoduoTipsBinding>inflateInternal(inflater, R.layout.biz_dialog_pin_duoduo_tips, root, attachToRoot, component);
  }

  @NonNull
  public static BizDialogPinDuoduoTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static BizDialogPinDuoduoTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false give a detached root view, which the caller attaches, for example as a
    // dialog's content.
    return (BizDialogPinDuoduoTipsBinding)ViewDataBinding.<BizDialogPinDuoduoTipsBinding>inflateInternal(inflater, R.layout.biz_dialog_pin_duoduo_tips, null, false, component);
  }

  public static BizDialogPinDuoduoTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static BizDialogPinDuoduoTipsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks the binding up by this layout's id, so the view passed in must come from the
    // biz_dialog_pin_duoduo_tips layout.
    return (BizDialogPinDuoduoTipsBinding)bind(component, view, R.layout.biz_dialog_pin_duoduo_tips);
  }
}
