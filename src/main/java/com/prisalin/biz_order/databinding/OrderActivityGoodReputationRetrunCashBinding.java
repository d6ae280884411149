/*
 * Abstract binding for the good reputation return cash activity layout: it holds typed references
 * to the layout's views plus the bound view model, and its static helpers inflate or bind that one
 * layout. The inflate and bind overloads without a component pass DataBindingUtil's default
 * component to the overloads that take one, which hand the layout resource to ViewDataBinding.
 * setViewModel has no body here; the Impl subclass stores the model in mViewModel and schedules a
 * rebind.
 */
package com.prisalin.biz_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hedan.textdrawablelibrary.TextViewDrawable;
import com.prisalin.biz_order.R;
import com.prisalin.biz_order.activity.goodreputationreturncash.GoodReputationRetrunCashViewModel;

public abstract class OrderActivityGoodReputationRetrunCashBinding extends ViewDataBinding {
  @NonNull
  public final Button btCommit;

  @NonNull
  public final View head;

  @NonNull
  public final ImageView ivOrder;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextViewDrawable tvDes;

  @NonNull
  public final TextView tvOrderDescription;

  @NonNull
  public final TextView tvOrdetTime;

  @NonNull
  public final TextView tvPrice;

  /**
   * Marked Bindable so replacing it raises a change notification; read through getViewModel and
   * null until setViewModel runs.
   */
  @Bindable
  protected GoodReputationRetrunCashViewModel mViewModel;

  /**
   * Views arrive already found and cast by the subclass, stored in parameter order;
   * _localFieldCount is how many observable fields the binding can track.
   */
  protected OrderActivityGoodReputationRetrunCashBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btCommit, View head, ImageView ivOrder, RecyclerView rv,
      TextView tvCount, TextViewDrawable tvDes, TextView tvOrderDescription, TextView tvOrdetTime,
      TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCommit = btCommit;
    this.head = head;
    this.ivOrder = ivOrder;
    this.rv = rv;
    this.tvCount = tvCount;
    this.tvDes = tvDes;
    this.tvOrderDescription = tvOrderDescription;
    this.tvOrdetTime = tvOrdetTime;
    this.tvPrice = tvPrice;
  }

  public abstract void setViewModel(@Nullable GoodReputationRetrunCashViewModel viewModel);

  @Nullable
  public GoodReputationRetrunCashViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OrderActivityGoodReputationRetrunCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default component, as do the other overloads
    // without one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderActivityGoodReputationRetrunCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout and returns its binding; with attachToRoot false the parent only
    // supplies layout parameters.
    return ViewDataBinding.<OrderActivityGoodReputationRetrunCashBinding>inflateInternal(inflater, R.layout.order_activity_good_reputation_retrun_cash, root, attachToRoot, component);
  }

  @NonNull
  public static OrderActivityGoodReputationRetrunCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderActivityGoodReputationRetrunCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above but with no parent, so the view is created detached.
    return ViewDataBinding.<OrderActivityGoodReputationRetrunCashBinding>inflateInternal(inflater, R.layout.order_activity_good_reputation_retrun_cash, null, false, component);
  }

  public static OrderActivityGoodReputationRetrunCashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderActivityGoodReputationRetrunCashBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes the view came from this layout
    // resource.
    return (OrderActivityGoodReputationRetrunCashBinding)bind(component, view, R.layout.order_activity_good_reputation_retrun_cash);
  }
}
