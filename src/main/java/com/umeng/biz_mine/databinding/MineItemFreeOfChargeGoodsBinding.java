/*
 * Declares the typed handle for the goods-card layout: three views fixed at construction and the
 * item model last set. The static inflate and bind methods pass the layout id to ViewDataBinding
 * and cast its result to this type, while setViewModel is left for a subclass to implement.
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

import com.umeng.biz_mine.R;
import com.umeng.biz_mine.sharefreeofcharge.FreeOfChargeGoodsItemModel;

/**
 * Holds the views of mine_item_free_of_charge_goods, one free goods card, and the bound FreeOfChargeGoodsItemModel.
 */
public abstract class MineItemFreeOfChargeGoodsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvSalesTip;

  /**
   * Null until setViewModel is called. getViewModel returns whatever was last set.
   */
  @Bindable
  protected FreeOfChargeGoodsItemModel mViewModel;

  /**
   * Stores the views the subclass has already cast from the mapped slots; they are final, so a
   * binding keeps the same views for its whole lifetime.
   */
  protected MineItemFreeOfChargeGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivGoods, TextView tvGoodsName, TextView tvSalesTip) {
    // _localFieldCount is the number of observed fields the subclass registers listeners for.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGoods = ivGoods;
    this.tvGoodsName = tvGoodsName;
    this.tvSalesTip = tvSalesTip;
  }

  /**
   * The implementation must store the model in mViewModel and schedule a rebind so the card shows
   * the new values.
   */
  public abstract void setViewModel(@Nullable FreeOfChargeGoodsItemModel viewModel);

  @Nullable
  public FreeOfChargeGoodsItemModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; with attachToRoot true the card is added to root, otherwise root
   * only supplies layout parameters.
   */
  @NonNull
  public static MineItemFreeOfChargeGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineItemFreeOfChargeGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineItemFreeOfChargeGoodsBinding>inflateInternal(inflater, R.layout.mine_item_free_of_charge_goods, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the card root's layout attributes are not turned into layout parameters
   * until it is added to a parent.
   */
  @NonNull
  public static MineItemFreeOfChargeGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineItemFreeOfChargeGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MineItemFreeOfChargeGoodsBinding>inflateInternal(inflater, R.layout.mine_item_free_of_charge_goods, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static MineItemFreeOfChargeGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineItemFreeOfChargeGoodsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MineItemFreeOfChargeGoodsBinding)bind(component, view, R.layout.mine_item_free_of_charge_goods);
  }
}
