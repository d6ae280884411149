/*
 * Binds one row of the type-income list: four TextViews, tvDate, tvDdge, tvDdl and tvYgsy, plus
 * the UserIncomeItemModel shown in them. Instances come from the inflate overloads on
 * R.layout.earn_type_income_list_item, or from bind on an already-inflated view of that layout.
 * The model is set afterwards through setViewModel, which a concrete subclass implements.
 */
package com.example.biz_earn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.biz_earn.R;
import com.example.biz_earn.income.UserIncomeItemModel;

/**
 * Generated binding for earn_type_income_list_item. Each field is the view with the matching id,
 * and all of them are non-null.
 */
public abstract class EarnTypeIncomeListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDdge;

  @NonNull
  public final TextView tvDdl;

  @NonNull
  public final TextView tvYgsy;

  /**
   * Holds the last model passed to setViewModel; it is null before the first call.
   */
  @Bindable
  protected UserIncomeItemModel mViewModel;

  /**
   * _localFieldCount is forwarded to ViewDataBinding to size its listener table for observed
   * fields; the four TextViews are kept as passed.
   */
  protected EarnTypeIncomeListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvDate, TextView tvDdge, TextView tvDdl, TextView tvYgsy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDate = tvDate;
    this.tvDdge = tvDdge;
    this.tvDdl = tvDdl;
    this.tvYgsy = tvYgsy;
  }

  public abstract void setViewModel(@Nullable UserIncomeItemModel viewModel);

  @Nullable
  public UserIncomeItemModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static EarnTypeIncomeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, null unless one was registered, and defers to
    // the overload that takes a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EarnTypeIncomeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the row to root; false uses root only to compute layout parameters,
    // as list adapters need.
    return ViewDataBinding.<EarnTypeIncomeListItemBinding>inflateInternal(inflater, R.layout.earn_type_income_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static EarnTypeIncomeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EarnTypeIncomeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so nothing is attached and no container layout parameters are
    // applied.
    return ViewDataBinding.<EarnTypeIncomeListItemBinding>inflateInternal(inflater, R.layout.earn_type_income_list_item, null, false, component);
  }

  public static EarnTypeIncomeListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EarnTypeIncomeListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this row layout; the layout id selects this binding type,
    // so the cast succeeds.
    return (EarnTypeIncomeListItemBinding)bind(component, view, R.layout.earn_type_income_list_item);
  }
}
