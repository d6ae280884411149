/*
 * Declares the fields for the red-packet dialog's views and the factories that inflate or bind
 * that layout. The overloads lacking a component argument pass
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts. Those hand this layout's
 * id to ViewDataBinding, which returns the concrete subclass that keeps the views in step with the
 * model's LiveData values. Views are fixed in the constructor, and only the subclass's
 * setViewModel writes the model field.
 */
package com.umeng.biz_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.umeng.biz_mine.R;
import com.umeng.biz_mine.integralactivities.RedPacketViewModel;

/**
 * Holds the views of mine_dialog_red_packet, the points red-packet draw, and the bound RedPacketViewModel.
 */
public abstract class MineDialogRedPacketBinding extends ViewDataBinding {
  /**
   * btExchange is a TextView, not a Button. The subclass sets its enabled state, background and
   * click command from the model.
   */
  @NonNull
  public final TextView btExchange;

  @NonNull
  public final ConstraintLayout clNotExchange;

  @NonNull
  public final ConstraintLayout clNotWin;

  @NonNull
  public final ConstraintLayout clWin;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvSurplusNumber;

  @NonNull
  public final TextView tvUserQuota;

  /**
   * Null until setViewModel is called. getViewModel returns whatever was last set.
   */
  @Bindable
  protected RedPacketViewModel mViewModel;

  /**
   * The subclass passes 8 as _localFieldCount, one per LiveData it observes, and supplies each
   * view from its slot. The argument order must stay aligned with that call.
   */
  protected MineDialogRedPacketBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btExchange, ConstraintLayout clNotExchange, ConstraintLayout clNotWin, ConstraintLayout clWin, ImageView ivClose, TextView tvAmount, TextView tvSurplusNumber, TextView tvUserQuota) {
    // _localFieldCount is the number of observed fields the subclass registers listeners for.
    super(_bindingComponent, _root, _localFieldCount);
    this.btExchange = btExchange;
    this.clNotExchange = clNotExchange;
    this.clNotWin = clNotWin;
    this.clWin = clWin;
    this.ivClose = ivClose;
    this.tvAmount = tvAmount;
    this.tvSurplusNumber = tvSurplusNumber;
    this.tvUserQuota = tvUserQuota;
  }

  /**
   * The implementation ORs the view-model bit into its dirty flags, so every bound view is
   * refreshed on the next pass.
   */
  public abstract void setViewModel(@Nullable RedPacketViewModel viewModel);

  @Nullable
  public RedPacketViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MineDialogRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineDialogRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root. With false, root is used only for
    // layout parameters.
    return ViewDataBinding.<MineDialogRedPacketBinding>inflateInternal(inflater, R.layout.mine_dialog_red_packet, root, attachToRoot, component);
  }

  @NonNull
  public static MineDialogRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineDialogRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MineDialogRedPacketBinding>inflateInternal(inflater, R.layout.mine_dialog_red_packet, null, false, component);
  }

  public static MineDialogRedPacketBinding bind(@NonNull View view) {
    // Expects the root view of an already inflated mine_dialog_red_packet layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineDialogRedPacketBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MineDialogRedPacketBinding)bind(component, view, R.layout.mine_dialog_red_packet);
  }
}
