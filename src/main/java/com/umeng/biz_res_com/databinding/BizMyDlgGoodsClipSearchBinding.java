/*
 * Exposes thirteen views of the biz_my_dlg_goods_clip_search layout as final fields and binds the
 * layout to a GoodsClipSearchViewmodel held in mViewModel. Instances come from static inflate and
 * bind factories: the component-less overloads take DataBindingUtil's default component and
 * delegate to the deprecated overloads, which inflate through inflateInternal or wrap an existing
 * view through bind. The views are fixed at construction, while the view model is supplied
 * afterwards through the abstract setViewModel and read back through getViewModel, which returns
 * null until it has been assigned.
 */
package com.umeng.biz_res_com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.umeng.biz_res_com.R;
import com.umeng.biz_res_com.dialog.GoodsClipSearchViewmodel;
import com.umeng.biz_res_com.wedget.ClipGoodsItemView;

/**
 * Abstract, so it is obtained only through the static factories, whose casts require the binding
 * built for this layout to extend this type.
 */
public abstract class BizMyDlgGoodsClipSearchBinding extends ViewDataBinding {
  @NonNull
  public final Button btGoodesDes;

  @NonNull
  public final Button btLowPrice;

  @NonNull
  public final Button btSearchGoodes;

  @NonNull
  public final ConstraintLayout clDlgParent;

  @NonNull
  public final ConstraintLayout clFindParent;

  @NonNull
  public final ConstraintLayout clFindSubParent;

  @NonNull
  public final ConstraintLayout clNotFindParent;

  /**
   * Declared with its own type, ClipGoodsItemView, so callers can use that view's methods without
   * casting.
   */
  @NonNull
  public final ClipGoodsItemView goodslistitemview;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvGoodesDes;

  @NonNull
  public final TextView tvHead;

  @Bindable
  protected GoodsClipSearchViewmodel mViewModel;

  /**
   * The view arguments follow field declaration order; three Buttons, four ConstraintLayouts and
   * three ImageViews share types, so a positional swap would compile and bind the wrong view.
   */
  protected BizMyDlgGoodsClipSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btGoodesDes, Button btLowPrice, Button btSearchGoodes,
      ConstraintLayout clDlgParent, ConstraintLayout clFindParent, ConstraintLayout clFindSubParent,
      ConstraintLayout clNotFindParent, ClipGoodsItemView goodslistitemview, ImageView ivDelete,
      ImageView ivGoods, ImageView ivHead, TextView tvGoodesDes, TextView tvHead) {
    // The superclass constructor must run before the view fields are assigned, as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.btGoodesDes = btGoodesDes;
    this.btLowPrice = btLowPrice;
    this.btSearchGoodes = btSearchGoodes;
    this.clDlgParent = clDlgParent;
    this.clFindParent = clFindParent;
    this.clFindSubParent = clFindSubParent;
    this.clNotFindParent = clNotFindParent;
    this.goodslistitemview = goodslistitemview;
    this.ivDelete = ivDelete;
    this.ivGoods = ivGoods;
    this.ivHead = ivHead;
    this.tvGoodesDes = tvGoodesDes;
    this.tvHead = tvHead;
  }

  /**
   * Implemented by the subclass, which stores the model and decides when bound expressions
   * refresh; null is allowed by the annotation.
   */
  public abstract void setViewModel(@Nullable GoodsClipSearchViewmodel viewModel);

  @Nullable
  public GoodsClipSearchViewmodel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BizMyDlgGoodsClipSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent() is null when no default has been set, and that null is forwarded
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static BizMyDlgGoodsClipSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated tree is added to root; otherwise
    // root only supplies layout parameters, following LayoutInflater's rules.
    return (BizMyDlgGoodsClipSearchBinding)ViewDataBinding.<BizMyDlgGoodsClipSearchBinding>inflateInternal(inflater, R.layout.biz_my_dlg_goods_clip_search, root, attachToRoot, component);
  }

  @NonNull
  public static BizMyDlgGoodsClipSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static BizMyDlgGoodsClipSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false return a detached root view, which the caller must add to a container
    // such as a dialog window.
    return (BizMyDlgGoodsClipSearchBinding)ViewDataBinding.<BizMyDlgGoodsClipSearchBinding>inflateInternal(inflater, R.layout.biz_my_dlg_goods_clip_search, null, false, component);
  }

  public static BizMyDlgGoodsClipSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static BizMyDlgGoodsClipSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks the binding up by the biz_my_dlg_goods_clip_search layout id, so the view must have
    // been inflated from that layout; the cast then narrows the result to this type.
    return (BizMyDlgGoodsClipSearchBinding)bind(component, view, R.layout.biz_my_dlg_goods_clip_search);
  }
}
