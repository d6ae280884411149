/*
 * Declares the view fields of the free-goods tab layout (a RecyclerView, three TextViews and an
 * ImageView) and the factories that inflate or bind it. Non-deprecated overloads supply
 * DataBindingUtil.getDefaultComponent() and forward to deprecated ones. Those pass this layout's
 * id to ViewDataBinding, which returns the concrete binding for the layout. Views are fixed at
 * construction, and the model field is written only by the subclass's setViewModel.
 */
package com.umeng.biz_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.biz_mine.R;
import com.umeng.biz_mine.sharefreeofcharge.FreeOfChargeGoodsListViewModel;

/**
 * Holds the views of mine_fragment_free_of_charge_goods, one tab of free goods, and the bound FreeOfChargeGoodsListViewModel.
 */
public abstract class MineFragmentFreeOfChargeGoodsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvGetPoint;

  @NonNull
  public final TextView tvNeedPoint;

  @NonNull
  public final TextView tvTotalPoint;

  /**
   * Null until setViewModel is called. getViewModel returns whatever was last set.
   */
  @Bindable
  protected FreeOfChargeGoodsListViewModel mViewModel;

  /**
   * Arguments arrive in this order from the subclass's super call. _localFieldCount tells the base
   * class how many observable slots to allocate.
   */
  protected MineFragmentFreeOfChargeGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPlus, RecyclerView recyclerView, TextView tvGetPoint, TextView tvNeedPoint, TextView tvTotalPoint) {
    // _localFieldCount is the number of observed fields the subclass registers listeners for.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlus = ivPlus;
    this.recyclerView = recyclerView;
    this.tvGetPoint = tvGetPoint;
    this.tvNeedPoint = tvNeedPoint;
    this.tvTotalPoint = tvTotalPoint;
  }

  /**
   * Abstract here, so setting the model is left to the concrete binding that inflate and bind
   * return.
   */
  public abstract void setViewModel(@Nullable FreeOfChargeGoodsListViewModel viewModel);

  @Nullable
  public FreeOfChargeGoodsListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MineFragmentFreeOfChargeGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root supplies only layout parameters. With true, the inflated view
    // is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineFragmentFreeOfChargeGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineFragmentFreeOfChargeGoodsBinding>inflateInternal(inflater, R.layout.mine_fragment_free_of_charge_goods, root, attachToRoot, component);
  }

  @NonNull
  public static MineFragmentFreeOfChargeGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineFragmentFreeOfChargeGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no container layout parameters and is not
    // attached.
    return ViewDataBinding.<MineFragmentFreeOfChargeGoodsBinding>inflateInternal(inflater, R.layout.mine_fragment_free_of_charge_goods, null, false, component);
  }

  public static MineFragmentFreeOfChargeGoodsBinding bind(@NonNull View view) {
    // Expects the root view of an already inflated mine_fragment_free_of_charge_goods layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineFragmentFreeOfChargeGoodsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MineFragmentFreeOfChargeGoodsBinding)bind(component, view, R.layout.mine_fragment_free_of_charge_goods);
  }
}
