/*
 * Data-binding class for the earn_activity_income_detail layout. It exposes that layout's views as
 * final fields and holds an IncomeDetailViewModel marked @Bindable. Its static inflate and bind
 * factories all end in ViewDataBinding's inflateInternal or bind with this layout id. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). setViewModel is
 * abstract, so a concrete subclass provides it and decides how the model reaches the views.
 */
package com.example.biz_earn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.example.biz_earn.R;
import com.example.biz_earn.income.IncomeDetailViewModel;
import com.google.android.material.appbar.AppBarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class EarnActivityIncomeDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clChooseMonthContainer;

  @NonNull
  public final ConstraintLayout clHeadContainer;

  @NonNull
  public final CoordinatorLayout coordinatorlayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MagicIndicator magicindicator;

  @NonNull
  public final TextView tvChooseMonth;

  @NonNull
  public final TextView tvIncomeTitle;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView tvShowRule;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewFooter;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Null until setViewModel is called, and getViewModel returns it as it is.
   */
  @Bindable
  protected IncomeDetailViewModel mViewModel;

  /**
   * The subclass looks up and passes in every view. _localFieldCount tells ViewDataBinding how
   * many observable fields to track.
   */
  protected EarnActivityIncomeDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, ConstraintLayout clChooseMonthContainer,
      ConstraintLayout clHeadContainer, CoordinatorLayout coordinatorlayout, ImageView ivBack,
      MagicIndicator magicindicator, TextView tvChooseMonth, TextView tvIncomeTitle,
      TextView tvRemarks, TextView tvShowRule, TextView tvTitle, View viewDivider, View viewFooter,
      ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.clChooseMonthContainer = clChooseMonthContainer;
    this.clHeadContainer = clHeadContainer;
    this.coordinatorlayout = coordinatorlayout;
    this.ivBack = ivBack;
    this.magicindicator = magicindicator;
    this.tvChooseMonth = tvChooseMonth;
    this.tvIncomeTitle = tvIncomeTitle;
    this.tvRemarks = tvRemarks;
    this.tvShowRule = tvShowRule;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
    this.viewFooter = viewFooter;
    this.viewpager = viewpager;
  }

  public abstract void setViewModel(@Nullable IncomeDetailViewModel viewModel);

  @Nullable
  public IncomeDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates the layout under the given parent. When attachToRoot is true, the view is added to
   * root.
   */
  @NonNull
  public static EarnActivityIncomeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EarnActivityIncomeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout inflateInternal inflates, and so which class the result is
    // cast to.
    return ViewDataBinding.<EarnActivityIncomeDetailBinding>inflateInternal(inflater, R.layout.earn_activity_income_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching it.
   */
  @NonNull
  public static EarnActivityIncomeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EarnActivityIncomeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EarnActivityIncomeDetailBinding>inflateInternal(inflater, R.layout.earn_activity_income_detail, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from earn_activity_income_detail instead of inflating a
   * new one.
   */
  public static EarnActivityIncomeDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EarnActivityIncomeDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the result is cast to this class for the
    // layout id.
    return (EarnActivityIncomeDetailBinding)bind(component, view, R.layout.earn_activity_income_detail);
  }
}
