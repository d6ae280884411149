/*
 * Dialog for drawing a red packet with points. onCreateView inflates the layout and builds a
 * RedPacketViewModel for this fragment from the "userQuotaString" argument. It binds that view
 * model and relays its userQuota LiveData to the public field. Loading show and dismiss events are
 * forwarded only when the host activity implements ViewLoading; otherwise they are ignored.
 */
package com.umeng.biz_mine.integralactivities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.Utils;
import com.umeng.biz_mine.R;
import com.umeng.biz_mine.databinding.MineDialogRedPacketBinding;
import com.prisalin.commonsdk.base.LoadingDialogConfig;
import com.prisalin.commonsdk.base.ViewLoading;

/**
 * 积分抢红包弹窗. Opened by route path with the user's points as the string argument
 * "userQuotaString"; the points left after a draw are passed on through userQuota.
 */
@Route(path = "/mine/mine_dialog_exchangeredpacket")
public class ExchangeRedPacketDialog extends DialogFragment {

    /**
     * Follows the view model's points, so the host can show the balance left after a draw.
     */
    public final MutableLiveData<String> userQuota = new MutableLiveData<>();

    /**
     * Set in onCreateView and read later only for the close icon.
     */
    private MineDialogRedPacketBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.mine_dialog_red_packet, container, false);
        // Missing arguments or a missing key both give null, which is passed on to the view model.
        String userQuotaString = getArguments() == null ? null : getArguments().getString("userQuotaString");
        // The factory runs only when no RedPacketViewModel is stored for this fragment yet. A
        // recreated fragment reuses the stored model with its original quota.
        RedPacketViewModel redPacketViewModel = ViewModelProviders.of(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                // The factory ignores modelClass and always builds a RedPacketViewModel, so it
                // only suits get(RedPacketViewModel.class).
                return (T) new RedPacketViewModel(Utils.getApp(), userQuotaString);
            }
        }).get(RedPacketViewModel.class);
        binding.setViewModel(redPacketViewModel);
        // LiveData used in the layout's expressions updates the views only once a lifecycle owner
        // is set.
        binding.setLifecycleOwner(this);
        // Delivered only while the fragment is at least started, and removed when it is destroyed.
        redPacketViewModel.userQuota.observe(this, s -> userQuota.setValue(s));
        // The draw's loading dialog is shown by the host activity.
        redPacketViewModel.getUC().getShowDialogEvent().observe(this, new Observer<LoadingDialogConfig>() {
            @Override
            public void onChanged(LoadingDialogConfig config) {
                FragmentActivity activity = getActivity();
                if (activity instanceof ViewLoading) {
                    ((ViewLoading) activity).showLoadingDialog(config);
                }
            }
        });
        redPacketViewModel.getUC().getDismissDialogEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void v) {
                FragmentActivity activity = getActivity();
                if (activity instanceof ViewLoading) {
                    ((ViewLoading) activity).dismissLoadingDialog();
                }
            }
        });
        // Tapping the close icon dismisses the dialog.
        binding.ivClose.setOnClickListener(v -> dismiss());
        // Makes the window background transparent so that only the layout's own drawing shows.
        getDialog().getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        return binding.getRoot();
    }
}
