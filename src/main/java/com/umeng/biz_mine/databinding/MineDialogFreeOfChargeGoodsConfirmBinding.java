/*
 * Declares the view fields of the exit-confirmation dialog layout and the static factories that
 * inflate or bind that layout. Each inflate or bind overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin. That twin hands this layout's
 * resource id to ViewDataBinding, so the object returned is the concrete subclass mapped to the
 * layout. Views are passed in once through the constructor and never reassigned. The model field
 * is written only by the subclass's setViewModel, which also schedules the rebind.
 */
package com.umeng.biz_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.umeng.biz_mine.R;
import com.umeng.biz_mine.sharefreeofcharge.FreeOfChargeExitConfirmViewModel;

/**
 * Holds the views of mine_dialog_free_of_charge_goods_confirm, the leave-the-free-order dialog with up to two goods, and the bound FreeOfChargeExitConfirmViewModel.
 */
public abstract class MineDialogFreeOfChargeGoodsConfirmBinding extends ViewDataBinding {
  /**
   * Each view field below is non-null and fixed at construction, so dialog code can reach the
   * layout's id-carrying views without looking them up.
   */
  @NonNull
  public final Button btConfirmExit;

  @NonNull
  public final Button btContinnueFree;

  @NonNull
  public final ConstraintLayout clFirst;

  @NonNull
  public final ConstraintLayout clSecond;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivSecond;

  /**
   * Null until setViewModel is called. getViewModel returns whatever was last set.
   */
  @Bindable
  protected FreeOfChargeExitConfirmViewModel mViewModel;

  /**
   * Parameter order follows the subclass's super call, which picks each view out of its slot array
   * by index. Reordering these parameters without changing that call would put views into the
   * wrong fields.
   */
  protected MineDialogFreeOfChargeGoodsConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btConfirmExit, Button btContinnueFree, ConstraintLayout clFirst, ConstraintLayout clSecond, ImageView ivClose, ImageView ivFirst, ImageView ivSecond) {
    // _localFieldCount is the number of observed fields the subclass registers listeners for.
    super(_bindingComponent, _root, _localFieldCount);
    this.btConfirmExit = btConfirmExit;
    this.btContinnueFree = btContinnueFree;
    this.clFirst = clFirst;
    this.clSecond = clSecond;
    this.ivClose = ivClose;
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind. Null is accepted.
   */
  public abstract void setViewModel(@Nullable FreeOfChargeExitConfirmViewModel viewModel);

  @Nullable
  public FreeOfChargeExitConfirmViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MineDialogFreeOfChargeGoodsConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineDialogFreeOfChargeGoodsConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineDialogFreeOfChargeGoodsConfirmBinding>inflateInternal(inflater, R.layout.mine_dialog_free_of_charge_goods_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static MineDialogFreeOfChargeGoodsConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineDialogFreeOfChargeGoodsConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent means the inflated root gets no container layout parameters and is not
    // attached anywhere.
    return ViewDataBinding.<MineDialogFreeOfChargeGoodsConfirmBinding>inflateInternal(inflater, R.layout.mine_dialog_free_of_charge_goods_confirm, null, false, component);
  }

  public static MineDialogFreeOfChargeGoodsConfirmBinding bind(@NonNull View view) {
    // Expects the root view of an already inflated mine_dialog_free_of_charge_goods_confirm
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineDialogFreeOfChargeGoodsConfirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MineDialogFreeOfChargeGoodsConfirmBinding)bind(component, view, R.layout.mine_dialog_free_of_charge_goods_confirm);
  }
}
