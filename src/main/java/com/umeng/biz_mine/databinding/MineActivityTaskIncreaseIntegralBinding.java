/*
 * Declares typed view references and a view-model slot for the
 * mine_activity_task_increase_integral layout, and leaves setViewModel to a concrete subclass. The
 * inflate overloads and bind build an instance from a LayoutInflater or from an existing view
 * through ViewDataBinding's helpers. The forms without a component argument use DataBindingUtil's
 * default component. The constructor then stores each passed view in its public final field.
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
import com.umeng.biz_mine.integralactivities.IncreaseIntegralViewModel;

public abstract class MineActivityTaskIncreaseIntegralBinding extends ViewDataBinding {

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
    public final ImageView ivRedPacket;
    @NonNull
    public final ImageView ivRight;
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
    @Bindable
    protected IncreaseIntegralViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks. The views arrive in
     * a fixed order, so a subclass must pass them in exactly this sequence or fields will hold the
     * wrong views.
     */
    protected MineActivityTaskIncreaseIntegralBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView btBo, ConstraintLayout clAnimaContainer, ConstraintLayout clBottom,
        ConstraintLayout clSub, View head, ImageView ivBackgroud, ImageView ivIncreaseWeixin,
        ImageView ivLight, ImageView ivMoney, ImageView ivRedPacket, ImageView ivRight,
        ImageView ivSignBack, ImageView ivStart1, ImageView ivStart2, ImageView ivStart3,
        LinearLayout llContainer, RecyclerView recyclerview, TextView tvAccount, TextView tvAccountDes,
        TextView tvDes, TextView tvShoppingCount, TextView tvTaskAward, TextView tvTaskAwardDes,
        View viewDivider) {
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
        this.ivRedPacket = ivRedPacket;
        this.ivRight = ivRight;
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

    /**
     * Left to the subclass, which decides how the new model reaches the views; null is accepted.
     */
    public abstract void setViewModel(@Nullable IncreaseIntegralViewModel viewModel);

    @Nullable
    public IncreaseIntegralViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static MineActivityTaskIncreaseIntegralBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component; when attachToRoot is true, the
        // inflated views are added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MineActivityTaskIncreaseIntegralBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Always inflates the integral layout, whatever the caller passes, and hands the supplied
        // component through to the data-binding helper.
        return ViewDataBinding.<MineActivityTaskIncreaseIntegralBinding>inflateInternal(inflater, R.layout.mine_activity_task_increase_integral, root, attachToRoot, component);
    }

    @NonNull
    public static MineActivityTaskIncreaseIntegralBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MineActivityTaskIncreaseIntegralBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and no attach, so the caller must add the returned root view to
        // a parent itself.
        return ViewDataBinding.<MineActivityTaskIncreaseIntegralBinding>inflateInternal(inflater, R.layout.mine_activity_task_increase_integral, null, false, component);
    }

    public static MineActivityTaskIncreaseIntegralBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MineActivityTaskIncreaseIntegralBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Binds a view tree already inflated from this same layout and casts the result to this
        // type.
        return (MineActivityTaskIncreaseIntegralBinding)bind(component, view, R.layout.mine_activity_task_increase_integral);
    }
}
