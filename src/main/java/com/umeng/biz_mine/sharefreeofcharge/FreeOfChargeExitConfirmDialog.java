/*
 * Confirm-exit dialog that shows up to two free goods from the recordsBeans list ARouter injects
 * from the fragment arguments. onCreateView inflates the data-bound layout, attaches its view
 * model, runs injection and only then wires listeners, because setLinstener reads the injected
 * list. Tapping a goods image dismisses and opens the goods-detail route with that item;
 * confirm-exit dismisses and finishes the host activity; close and continue only dismiss.
 */
package com.umeng.biz_mine.sharefreeofcharge;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.EmptyUtils;
import com.bumptech.glide.Glide;
import com.umeng.biz_mine.R;
import com.umeng.biz_mine.databinding.MineDialogFreeOfChargeGoodsConfirmBinding;
import com.umeng.biz_res_com.bean.promotionnewuser.response.FreeGoodsListResponse;
import com.prisalin.commonsdk.utils.YdUtils;
import com.prisalin.commonservice.route.RouterUtils;

import java.util.List;

@Route(path = "/mine/share_free_of_charge_dialog")
public class FreeOfChargeExitConfirmDialog extends DialogFragment {

    private MineDialogFreeOfChargeGoodsConfirmBinding binding;
    private Context context;
    /**
     * Set by injection from the argument of the same name; stays null when no serialization
     * service exists, which hides both goods slots.
     */
    @Autowired
    List<FreeGoodsListResponse.RecordsBean> recordsBeans;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Stored for Glide in loadImage, which runs later from onCreateView.
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        FreeOfChargeExitConfirmViewModel freeOfChargeExitConfirmViewModel = ViewModelProviders.of(this).get(FreeOfChargeExitConfirmViewModel.class);
        binding.setViewModel(freeOfChargeExitConfirmViewModel);
        // Must come before setLinstener, which decides how many goods slots to show from
        // recordsBeans.
        ARouter.getInstance().inject(this);
        setLinstener();
        // Clearing the window background lets only the layout's own drawing show around the dialog
        // content.
        getDialog().getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        return binding.getRoot();
    }

    private void setLinstener() {
        ConstraintLayout clFirst = binding.clFirst;
        ConstraintLayout clSecond = binding.clSecond;
        ImageView ivFirst = binding.ivFirst;
        ImageView ivSecond = binding.ivSecond;
        // Null or empty hides both slots, one record shows only the first slot, and two or more
        // show the first two; a 3-record list shows records 0 and 1 and ignores record 2.
        if (EmptyUtils.isEmpty(recordsBeans)) {
            clFirst.setVisibility(View.GONE);
            clSecond.setVisibility(View.GONE);
        } else if (recordsBeans.size() == 1) {
            clFirst.setVisibility(View.VISIBLE);
            clSecond.setVisibility(View.GONE);
            loadImage(ivFirst, recordsBeans.get(0).getGoodsPromotionImageUrl());
            ivFirst.setOnClickListener(v -> toGoodsDetail(recordsBeans.get(0)));
        } else {
            clFirst.setVisibility(View.VISIBLE);
            clSecond.setVisibility(View.VISIBLE);
            loadImage(ivFirst, recordsBeans.get(0).getGoodsPromotionImageUrl());
            loadImage(ivSecond, recordsBeans.get(1).getGoodsPromotionImageUrl());
            ivFirst.setOnClickListener(v -> toGoodsDetail(recordsBeans.get(0)));
            ivSecond.setOnClickListener(v -> toGoodsDetail(recordsBeans.get(1)));
        }
        binding.ivClose.setOnClickListener(v -> dismiss());
        // Dismisses first, then finishes the host; when getActivity returns null because the
        // fragment is detached, only the dismiss happens.
        binding.btConfirmExit.setOnClickListener(v -> {
            dismiss();
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        });
        binding.btContinnueFree.setOnClickListener(v -> {
            dismiss();
        });
    }

    private void toGoodsDetail(FreeGoodsListResponse.RecordsBean recordsBean) {
        // Returns early on a repeated tap, as YdUtils.isMulitClick reports, or on a null record.
        if (YdUtils.isMulitClick() || recordsBean == null) {
            return;
        }
        dismiss();
        Bundle bundle = new Bundle();
        // The record travels as a Serializable under the key freeGoodsBean, which the detail route
        // has to read by that same key.
        bundle.putSerializable("freeGoodsBean", recordsBean);
        RouterUtils.startActivity("/goods/freeordergoodsdetail", bundle);
    }

    private void loadImage(ImageView imageView, Object imagePath) {
        // Uses the Context saved in onAttach, loads the URL or other source given and centre-crops
        // it into the view.
        Glide.with(context)
                .load(imagePath)
                .centerCrop()
                .into(imageView);
    }

    private int getLayoutId() {
        return R.layout.mine_dialog_free_of_charge_goods_confirm;
    }
}
