/*
 * Declares the typed handle for the footer layout: the arrow ImageView and name TextView, fixed at
 * construction, and the footer model last set. The static inflate and bind methods pass the layout
 * id to ViewDataBinding and cast its result to this type, and setViewModel is left for a subclass
 * to implement.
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
import com.umeng.biz_mine.sharefreeofcharge.FreeingOfChargeGoodsFooterModel;

/**
 * Holds the views of mine_item_freeing_of_charge_footer, the show-more toggle under the invite list, and the bound FreeingOfChargeGoodsFooterModel.
 */
public abstract class MineItemFreeingOfChargeFooterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFooterArrow;

  @NonNull
  public final TextView tvFooterName;

  /**
   * Null until setViewModel is called. getViewModel returns whatever was last set.
   */
  @Bindable
  protected FreeingOfChargeGoodsFooterModel mViewModel;

  /**
   * Keeps the views the subclass cast from the mapped slots; being final, they stay the same for
   * the binding's lifetime.
   */
  protected MineItemFreeingOfChargeFooterBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivFooterArrow, TextView tvFooterName) {
    // _localFieldCount is the number of observed fields the subclass registers listeners for.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFooterArrow = ivFooterArrow;
    this.tvFooterName = tvFooterName;
  }

  /**
   * The implementation must store the model in mViewModel and schedule a rebind so label, arrow
   * and click handler follow it.
   */
  public abstract void setViewModel(@Nullable FreeingOfChargeGoodsFooterModel viewModel);

  @Nullable
  public FreeingOfChargeGoodsFooterModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; with attachToRoot true the footer is added to root, otherwise root
   * only supplies layout parameters.
   */
  @NonNull
  public static MineItemFreeingOfChargeFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineItemFreeingOfChargeFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineItemFreeingOfChargeFooterBinding>inflateInternal(inflater, R.layout.mine_item_freeing_of_charge_footer, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the footer root's layout attributes are not turned into layout
   * parameters until it is added to a parent.
   */
  @NonNull
  public static MineItemFreeingOfChargeFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineItemFreeingOfChargeFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MineItemFreeingOfChargeFooterBinding>inflateInternal(inflater, R.layout.mine_item_freeing_of_charge_footer, null, false, component);
  }

  /**
   * Binds an already inflated footer view, using the default component.
   */
  public static MineItemFreeingOfChargeFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineItemFreeingOfChargeFooterBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MineItemFreeingOfChargeFooterBinding)bind(component, view, R.layout.mine_item_freeing_of_charge_footer);
  }
}
