/*
 * Abstract binding for one row of the good reputation return cash list: typed references to the
 * row's views and the row's GoodReputationItemViewModel. Its static inflate and bind helpers all
 * target the order_good_reputation_retrun_cash_item layout, and overloads without a component pass
 * DataBindingUtil's default one. setViewModel has no body here, so a concrete subclass decides how
 * the model reaches the views.
 */
package com.prisalin.biz_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisalin.biz_order.R;
import com.prisalin.biz_order.activity.goodreputationreturncash.GoodReputationItemViewModel;

public abstract class OrderGoodReputationRetrunCashItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAddPhoto;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPhoto;

  /**
   * Despite the iv prefix this field is a TextView.
   */
  @NonNull
  public final TextView ivState;

  @NonNull
  public final LinearLayout llShowBigPhoto;

  @NonNull
  public final TextView tvReplacePhoto;

  @NonNull
  public final TextView tvShowBigPhoto;

  @NonNull
  public final TextView tvShowBigPhoto1;

  @NonNull
  public final TextView tvTaskName;

  /**
   * Bindable, so replacing it raises a notification; null until setViewModel runs.
   */
  @Bindable
  protected GoodReputationItemViewModel mViewModel;

  /**
   * Parameters are stored in declaration order; a subclass must pass views in exactly this order,
   * since several share the TextView type and a swap would still compile.
   */
  protected OrderGoodReputationRetrunCashItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAddPhoto, ImageView ivDelete, ImageView ivPhoto,
      TextView ivState, LinearLayout llShowBigPhoto, TextView tvReplacePhoto,
      TextView tvShowBigPhoto, TextView tvShowBigPhoto1, TextView tvTaskName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddPhoto = ivAddPhoto;
    this.ivDelete = ivDelete;
    this.ivPhoto = ivPhoto;
    this.ivState = ivState;
    this.llShowBigPhoto = llShowBigPhoto;
    this.tvReplacePhoto = tvReplacePhoto;
    this.tvShowBigPhoto = tvShowBigPhoto;
    this.tvShowBigPhoto1 = tvShowBigPhoto1;
    this.tvTaskName = tvTaskName;
  }

  public abstract void setViewModel(@Nullable GoodReputationItemViewModel viewModel);

  @Nullable
  public GoodReputationItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OrderGoodReputationRetrunCashItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderGoodReputationRetrunCashItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters, which suits list rows.
    return ViewDataBinding.<OrderGoodReputationRetrunCashItemBinding>inflateInternal(inflater, R.layout.order_good_reputation_retrun_cash_item, root, attachToRoot, component);
  }

  @NonNull
  public static OrderGoodReputationRetrunCashItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderGoodReputationRetrunCashItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the row view is created detached.
    return ViewDataBinding.<OrderGoodReputationRetrunCashItemBinding>inflateInternal(inflater, R.layout.order_good_reputation_retrun_cash_item, null, false, component);
  }

  public static OrderGoodReputationRetrunCashItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderGoodReputationRetrunCashItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this row layout.
    return (OrderGoodReputationRetrunCashItemBinding)bind(component, view, R.layout.order_good_reputation_retrun_cash_item);
  }
}
