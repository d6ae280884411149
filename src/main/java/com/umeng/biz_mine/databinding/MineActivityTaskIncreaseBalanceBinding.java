/*
 * Base binding type for the mine_activity_task_increase_balance layout: it exposes the layout's
 * views as final fields and holds a bindable IncreaseBalanceViewModel. The static inflate
 * overloads inflate that layout and return its binding, while the bind overloads attach to a view
 * that is already inflated. The overloads without a component forward to the ones that take one,
 * using DataBindingUtil's default component. setViewModel is abstract, so a subclass decides how
 * the model reaches the views.
 */
package com.umeng.biz_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.biz_mine.R;
import com.umeng.biz_mine.activitypromotebalance.IncreaseBalanceViewModel;

public abstract class MineActivityTaskIncreaseBalanceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btBo;

  @NonNull
  public final ConstraintLayout clAnimaContainer;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clSub;

  @NonNull
  public final View head;

  @NonNull
  public final ImageView ivBackgroud;

  @NonNull
  public final ImageView ivIncreaseWeixin;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final ImageView ivMoney;

  @NonNull
  public final ImageView ivRecharge;

  @NonNull
  public final ImageView ivSignBack;

  @NonNull
  public final ImageView ivStart1;

  @NonNull
  public final ImageView ivStart2;

  @NonNull
  public final ImageView ivStart3;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountDes;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvShoppingCount;

  @NonNull
  public final TextView tvTaskAward;

  @NonNull
  public final TextView tvTaskAwardDes;

  @NonNull
  public final View viewDivider;

  /**
   * Null until setViewModel stores a model; getViewModel returns it unchanged.
   */
  @Bindable
  protected IncreaseBalanceViewModel mViewModel;

  /**
   * _localFieldCount is passed on to ViewDataBinding as the number of observable slots. Each view
   * argument is stored as given, so a caller must pass the views in exactly this parameter order.
   */
  protected MineActivityTaskIncreaseBalanceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btBo, ConstraintLayout clAnimaContainer,
      ConstraintLayout clBottom, ConstraintLayout clSub, View head, ImageView ivBackgroud,
      ImageView ivIncreaseWeixin, ImageView ivLight, ImageView ivMoney, ImageView ivRecharge,
      ImageView ivSignBack, ImageView ivStart1, ImageView ivStart2, ImageView ivStart3,
      LinearLayout llContainer, RecyclerView recyclerview, TextView tvAccount,
      TextView tvAccountDes, TextView tvDes, TextView tvShoppingCount, TextView tvTaskAward,
      TextView tvTaskAwardDes, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btBo = btBo;
    this.clAnimaContainer = clAnimaContainer;
    this.clBottom = clBottom;
    this.clSub = clSub;
    this.head = head;
    this.ivBackgroud = ivBackgroud;
    this.ivIncreaseWeixin = ivIncreaseWeixin;
    this.ivLight = ivLight;
    this.ivMoney = ivMoney;
    this.ivRecharge = ivRecharge;
    this.ivSignBack = ivSignBack;
    this.ivStart1 = ivStart1;
    this.ivStart2 = ivStart2;
    this.ivStart3 = ivStart3;
    this.llContainer = llContainer;
    this.recyclerview = recyclerview;
    this.tvAccount = tvAccount;
    this.tvAccountDes = tvAccountDes;
    this.tvDes = tvDes;
    this.tvShoppingCount = tvShoppingCount;
    this.tvTaskAward = tvTaskAward;
    this.tvTaskAwardDes = tvTaskAwardDes;
    this.viewDivider = viewDivider;
  }

  public abstract void setViewModel(@Nullable IncreaseBalanceViewModel viewModel);

  @Nullable
  public IncreaseBalanceViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; when attachToRoot is true the inflated layout is added to root.
   */
  @NonNull
  public static MineActivityTaskIncreaseBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineActivityTaskIncreaseBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id under root and returns the binding created for that
    // layout.
    return ViewDataBinding.<MineActivityTaskIncreaseBalanceBinding>inflateInternal(inflater, R.layout.mine_activity_task_increase_balance, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a parent.
   */
  @NonNull
  public static MineActivityTaskIncreaseBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineActivityTaskIncreaseBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MineActivityTaskIncreaseBalanceBinding>inflateInternal(inflater, R.layout.mine_activity_task_increase_balance, null, false, component);
  }

  /**
   * Binds to a view whose layout is already inflated, using the default component.
   */
  public static MineActivityTaskIncreaseBalanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineActivityTaskIncreaseBalanceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed so the binding created for that layout is returned, then cast to
    // this type.
    return (MineActivityTaskIncreaseBalanceBinding)bind(component, view, R.layout.mine_activity_task_increase_balance);
  }
}
