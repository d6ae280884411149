/*
 * Holds typed references to the views of the mine_activity_share_free_of_charge layout and to the
 * view model bound to it, on top of the Android data binding base class. The constructor receives
 * each view once and stores it in a final non-null field, so callers reach views without
 * findViewById. The static inflate and bind methods create an instance either by inflating the
 * layout or from an existing root view. All of them go through ViewDataBinding with the default
 * binding component unless one is given. A subclass supplies setViewModel, and getViewModel
 * returns the model held in mViewModel.
 */
package com.umeng.biz_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.biz_mine.R;
import com.umeng.biz_mine.sharefreeofcharge.ShareFreeOfChargeViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Abstract because setViewModel has no body here. Instances come from the static factories rather
 * than from the protected constructor directly.
 */
public abstract class MineActivityShareFreeOfChargeBinding extends ViewDataBinding {
  /**
   * Each view field is public and final: it is assigned once in the constructor and never
   * replaced, so a reference taken from it stays valid for the binding's life.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btActivityOver;

  @NonNull
  public final ConstraintLayout clEmptyContainer;

  @NonNull
  public final ConstraintLayout clFakeHeaderContainer;

  @NonNull
  public final ConstraintLayout clFreeingActiviytContainer;

  @NonNull
  public final CoordinatorLayout coordinatorlayout;

  @NonNull
  public final FrameLayout flFragmentContainer;

  @NonNull
  public final ImageView ivActivityOver;

  @NonNull
  public final ImageView ivBack1;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final ImageView ivRule1;

  /**
   * Library widgets such as this indicator and the refresh layout below are held exactly like the
   * platform views.
   */
  @NonNull
  public final MagicIndicator magicindicator;

  @NonNull
  public final NestedScrollView nestedscrollview;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvActivityOver;

  @NonNull
  public final TextView tvMineActivity;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final ViewPager viewpager;

  @Bindable
  protected ShareFreeOfChargeViewModel mViewModel;

  /**
   * The first three arguments go unchanged to ViewDataBinding. The views that follow are matched
   * to fields by position, so their order must stay in step with the assignments below.
   */
  protected MineActivityShareFreeOfChargeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, Button btActivityOver,
      ConstraintLayout clEmptyContainer, ConstraintLayout clFakeHeaderContainer,
      ConstraintLayout clFreeingActiviytContainer, CoordinatorLayout coordinatorlayout,
      FrameLayout flFragmentContainer, ImageView ivActivityOver, ImageView ivBack1,
      ImageView ivBanner, ImageView ivMine, ImageView ivRule1, MagicIndicator magicindicator,
      NestedScrollView nestedscrollview, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, Toolbar toolbar, TextView tvActivityOver,
      TextView tvMineActivity, TextView tvTitle1, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btActivityOver = btActivityOver;
    this.clEmptyContainer = clEmptyContainer;
    this.clFakeHeaderContainer = clFakeHeaderContainer;
    this.clFreeingActiviytContainer = clFreeingActiviytContainer;
    this.coordinatorlayout = coordinatorlayout;
    this.flFragmentContainer = flFragmentContainer;
    this.ivActivityOver = ivActivityOver;
    this.ivBack1 = ivBack1;
    this.ivBanner = ivBanner;
    this.ivMine = ivMine;
    this.ivRule1 = ivRule1;
    this.magicindicator = magicindicator;
    this.nestedscrollview = nestedscrollview;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.tvActivityOver = tvActivityOver;
    this.tvMineActivity = tvMineActivity;
    this.tvTitle1 = tvTitle1;
    this.viewpager = viewpager;
  }

  /**
   * Abstract here; the subclass decides how the model is stored and applied to the views.
   */
  public abstract void setViewModel(@Nullable ShareFreeOfChargeViewModel viewModel);

  @Nullable
  public ShareFreeOfChargeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MineActivityShareFreeOfChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineActivityShareFreeOfChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineActivityShareFreeOfChargeBinding>inflateInternal(inflater, R.layout.mine_activity_share_free_of_charge, root, attachToRoot, component);
  }

  @NonNull
  public static MineActivityShareFreeOfChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineActivityShareFreeOfChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MineActivityShareFreeOfChargeBinding>inflateInternal(inflater, R.layout.mine_activity_share_free_of_charge, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static MineActivityShareFreeOfChargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineActivityShareFreeOfChargeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed so the framework builds the binding for that layout; the cast relies
    // on view really being the root of mine_activity_share_free_of_charge.
    return (MineActivityShareFreeOfChargeBinding)bind(component, view, R.layout.mine_activity_share_free_of_charge);
  }
}
