/*
 * Binding base for one invite-progress goods card. It exposes the card's views as final fields and
 * keeps the bound item model in mViewModel. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.mine_item_freeing_of_charge_goods. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(). Storing a
 * model and scheduling the view update are left to the subclass through the abstract setViewModel.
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

import cn.iwgang.countdownview.CountdownView;
import com.umeng.biz_mine.R;
import com.umeng.biz_mine.sharefreeofcharge.FreeingOfChargeGoodsItemModel;

/**
 * Holds the views of mine_item_freeing_of_charge_goods, one goods being claimed by invites, and the bound FreeingOfChargeGoodsItemModel.
 */
public abstract class MineItemFreeingOfChargeGoodsBinding extends ViewDataBinding {
  /**
   * Invite button; the subclass sets the model's toChooseSuccessActivity command as its click
   * handler.
   */
  @NonNull
  public final TextView btInvite;

  /**
   * executeBindings never writes to this view, so any countdown on it is driven from outside the
   * binding.
   */
  @NonNull
  public final CountdownView countdownview;

  /**
   * Goods picture, loaded by the subclass from the model's imageUrl.
   */
  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final ImageView ivProcessbar;

  @NonNull
  public final TextView tvHasInvitedCount;

  /**
   * Shown or hidden by the subclass from the model's dividerLineVisible; a null value hides it.
   */
  @NonNull
  public final View viewDividerLine;

  @NonNull
  public final View viewProcess;

  /**
   * Null until setViewModel is called. getViewModel returns whatever was last set.
   */
  @Bindable
  protected FreeingOfChargeGoodsItemModel mViewModel;

  /**
   * Receives views that the subclass has already taken from the inflated layout and only stores
   * them; no view lookup happens here.
   */
  protected MineItemFreeingOfChargeGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btInvite, CountdownView countdownview, ImageView ivGoods, ImageView ivProcessbar, TextView tvHasInvitedCount, View viewDividerLine, View viewProcess) {
    // _localFieldCount is the number of observed fields the subclass registers listeners for.
    super(_bindingComponent, _root, _localFieldCount);
    this.btInvite = btInvite;
    this.countdownview = countdownview;
    this.ivGoods = ivGoods;
    this.ivProcessbar = ivProcessbar;
    this.tvHasInvitedCount = tvHasInvitedCount;
    this.viewDividerLine = viewDividerLine;
    this.viewProcess = viewProcess;
  }

  /**
   * Implementations store the model and request a rebind. A null model is accepted: it passes a
   * null image URL and a null click command and hides the divider.
   */
  public abstract void setViewModel(@Nullable FreeingOfChargeGoodsItemModel viewModel);

  @Nullable
  public FreeingOfChargeGoodsItemModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates a new card. root supplies layout params, and attachToRoot decides whether the card is
   * added to it.
   */
  @NonNull
  public static MineItemFreeingOfChargeGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineItemFreeingOfChargeGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineItemFreeingOfChargeGoodsBinding>inflateInternal(inflater, R.layout.mine_item_freeing_of_charge_goods, root, attachToRoot, component);
  }

  @NonNull
  public static MineItemFreeingOfChargeGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineItemFreeingOfChargeGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MineItemFreeingOfChargeGoodsBinding>inflateInternal(inflater, R.layout.mine_item_freeing_of_charge_goods, null, false, component);
  }

  /**
   * The view must be the root inflated from mine_item_freeing_of_charge_goods, because the result
   * is cast to this binding.
   */
  public static MineItemFreeingOfChargeGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineItemFreeingOfChargeGoodsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MineItemFreeingOfChargeGoodsBinding)bind(component, view, R.layout.mine_item_freeing_of_charge_goods);
  }
}
