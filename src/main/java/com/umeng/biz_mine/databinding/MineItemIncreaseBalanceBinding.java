/*
 * Binding base for one balance-task row. It exposes the row's six views as final fields and holds
 * the bound IncreaseBalanceItemModel in mViewModel. Every inflate and bind overload resolves
 * against R.layout.mine_item_increase_balance, and those without a component pass
 * DataBindingUtil.getDefaultComponent(). How the model reaches the views is decided by whichever
 * subclass implements setViewModel.
 */
package com.umeng.biz_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.umeng.biz_mine.R;
import com.umeng.biz_mine.activitypromotebalance.IncreaseBalanceItemModel;

/**
 * Holds the views of mine_item_increase_balance, one task row, and the bound IncreaseBalanceItemModel.
 */
public abstract class MineItemIncreaseBalanceBinding extends ViewDataBinding {
  @NonNull
  public final Button btAction;

  @NonNull
  public final ImageView ivIncreaseItem;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvShoppingCount;

  @NonNull
  public final TextView tvTaskName;

  /**
   * Null until setViewModel is called. getViewModel returns whatever was last set.
   */
  @Bindable
  protected IncreaseBalanceItemModel mViewModel;

  /**
   * Only stores the views the subclass already located in the inflated row; nothing is looked up
   * or changed here.
   */
  protected MineItemIncreaseBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btAction, ImageView ivIncreaseItem, RelativeLayout rlProgress, TextView tvProgress, TextView tvShoppingCount, TextView tvTaskName) {
    // _localFieldCount is the number of observed fields the subclass registers listeners for.
    super(_bindingComponent, _root, _localFieldCount);
    this.btAction = btAction;
    this.ivIncreaseItem = ivIncreaseItem;
    this.rlProgress = rlProgress;
    this.tvProgress = tvProgress;
    this.tvShoppingCount = tvShoppingCount;
    this.tvTaskName = tvTaskName;
  }

  /**
   * mViewModel is written only through implementations of this method, so getViewModel stays null
   * until one runs.
   */
  public abstract void setViewModel(@Nullable IncreaseBalanceItemModel viewModel);

  @Nullable
  public IncreaseBalanceItemModel getViewModel() {
    return mViewModel;
  }

  /**
   * Creates a new row. root supplies layout params, and attachToRoot decides whether the row is
   * also added to it.
   */
  @NonNull
  public static MineItemIncreaseBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is handed to inflateInternal unchanged, together with this row's layout id.
   */
  @Deprecated
  @NonNull
  public static MineItemIncreaseBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineItemIncreaseBalanceBinding>inflateInternal(inflater, R.layout.mine_item_increase_balance, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the row gets no layout params from a container and is not attached.
   */
  @NonNull
  public static MineItemIncreaseBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineItemIncreaseBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MineItemIncreaseBalanceBinding>inflateInternal(inflater, R.layout.mine_item_increase_balance, null, false, component);
  }

  /**
   * Wraps a row view that has already been inflated, using the default binding component.
   */
  public static MineItemIncreaseBalanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from mine_item_increase_balance.
   */
  @Deprecated
  public static MineItemIncreaseBalanceBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MineItemIncreaseBalanceBinding)bind(component, view, R.layout.mine_item_increase_balance);
  }
}
