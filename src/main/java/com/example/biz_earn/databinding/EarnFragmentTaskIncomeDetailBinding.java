/*
 * Holds the views of the task-income detail screen, a RecyclerView wrapped in a
 * SmartRefreshLayout, plus its TaskIncomeDetailViewModel. Callers create it with an inflate
 * overload, which inflates R.layout.earn_fragment_task_income_detail, or with bind on a view
 * already built from that layout. After creation the owner calls setViewModel, which a concrete
 * subclass implements, and getViewModel returns the stored model.
 */
package com.example.biz_earn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.biz_earn.R;
import com.example.biz_earn.income.TaskIncomeDetailViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Generated binding for earn_fragment_task_income_detail. Each field is the view with the matching id,
 * and all of them are non-null.
 */
public abstract class EarnFragmentTaskIncomeDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout smartrefreshlayout;

  /**
   * Null until a model is set; every read through getViewModel returns this field unchanged.
   */
  @Bindable
  protected TaskIncomeDetailViewModel mViewModel;

  /**
   * The count of locally observed fields is handed to ViewDataBinding, which allocates its
   * listener slots from it; both views are kept in final fields.
   */
  protected EarnFragmentTaskIncomeDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerview, SmartRefreshLayout smartrefreshlayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.smartrefreshlayout = smartrefreshlayout;
  }

  public abstract void setViewModel(@Nullable TaskIncomeDetailViewModel viewModel);

  @Nullable
  public TaskIncomeDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static EarnFragmentTaskIncomeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil, null unless one was registered,
    // then defers to the overload taking a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EarnFragmentTaskIncomeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root only to resolve the top
    // view's layout parameters.
    return ViewDataBinding.<EarnFragmentTaskIncomeDetailBinding>inflateInternal(inflater, R.layout.earn_fragment_task_income_detail, root, attachToRoot, component);
  }

  @NonNull
  public static EarnFragmentTaskIncomeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EarnFragmentTaskIncomeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the caller has to attach the returned root view
    // itself.
    return ViewDataBinding.<EarnFragmentTaskIncomeDetailBinding>inflateInternal(inflater, R.layout.earn_fragment_task_income_detail, null, false, component);
  }

  public static EarnFragmentTaskIncomeDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EarnFragmentTaskIncomeDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Takes a view already inflated from this layout; the layout id decides the binding class,
    // which is why the cast to this type holds.
    return (EarnFragmentTaskIncomeDetailBinding)bind(component, view, R.layout.earn_fragment_task_income_detail);
  }
}
