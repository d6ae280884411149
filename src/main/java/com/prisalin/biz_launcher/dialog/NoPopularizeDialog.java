/*
 * Presents a prompt as a child fragment of a host fragment rather than as a real dialog. The
 * constructor adds a NoPopularizeFragment into the container id passed as layout, or shows the
 * existing one found by its class-name tag, and hideFragment removes it. The inner fragment's two
 * buttons remove it themselves through the parent's child FragmentManager and hide the view that
 * holds it. The open button then routes to the promotion card screen when a login token is stored,
 * or to login otherwise.
 */
package com.prisalin.biz_launcher.dialog;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.prisalin.biz_launcher.R;
import com.prisalin.commonsdk.base.BaseFragment;
import com.prisalin.commonsdk.constant.SpContants;
import com.prisalin.commonsdk.utils.SPController;
import com.prisalin.commonservice.route.RouterUtils;

public class NoPopularizeDialog  {

    private Fragment fragment;
    private View fl_fragment_container;

    public NoPopularizeDialog(Fragment fragment, int layout, View fl_fragment_container) {
        this.fragment = fragment;
        this.fl_fragment_container = fl_fragment_container;
        // Looking up by the class simple name as tag keeps repeated construction from stacking
        // duplicate fragments in the same host.
        Fragment fragmentByTag = fragment.getChildFragmentManager().findFragmentByTag(NoPopularizeFragment.class.getSimpleName());
        if (fragmentByTag == null) {
            fragment.getChildFragmentManager().beginTransaction().add(layout, new NoPopularizeFragment(), NoPopularizeFragment.class.getSimpleName()).commit();
        } else {
            fragment.getChildFragmentManager().beginTransaction().show(fragmentByTag).commit();
        }
    }

    /**
     * Does nothing when the fragment was never added or has already been removed.
     */
    public void hideFragment() {
        FragmentManager fragmentManager = fragment.getChildFragmentManager();
        Fragment fragmentByTag = fragmentManager.findFragmentByTag(NoPopularizeFragment.class.getSimpleName());
        if (fragmentByTag != null) {
            fragmentManager.beginTransaction().remove(fragmentByTag).commit();
        }

    }

    public static class NoPopularizeFragment extends BaseFragment {
        private TextView mTvOpen;
        private TextView mTvHome;

        @NonNull
        @Override
        public int getLayoutId() {
            return R.layout.launcher_dlg_make_money_dialog;
        }

        @Override
        public void initView() {
            // Binds the two buttons that initListener wires.
            mTvOpen = mView.findViewById(R.id.tv_open);
            mTvHome = mView.findViewById(R.id.tv_home);
        }

        @Override
        public void initData() {

        }

        @Override
        public void initListener() {
            mTvOpen.setOnClickListener(view -> {
                // getParentFragment is the host that added this fragment, so its child manager is
                // the one holding the tagged instance.
                FragmentManager fragmentManager = getParentFragment().getChildFragmentManager();
                Fragment fragmentByTag = fragmentManager.findFragmentByTag(NoPopularizeFragment.class.getSimpleName());
                if (fragmentByTag != null) {
                    fragmentManager.beginTransaction().remove(fragmentByTag).commit();
                }
                // An absent token reads as the empty default, which counts as logged out and leads
                // to the login route.
                String token = SPController.getInstance().getValue(SpContants.id.USER_LOGIN_TOKEN, "");
                if (!TextUtils.isEmpty(token)) {
                    RouterUtils.startActivity("/mine/mine_promot_card_activity");
                } else {
                    RouterUtils.startActivity("/login/login_activity");
                }
                ((ViewGroup) getView().getParent()).setVisibility(View.GONE);
            });
            mTvHome.setOnClickListener(view -> {
                FragmentManager fragmentManager = getParentFragment().getChildFragmentManager();
                Fragment fragmentByTag = fragmentManager.findFragmentByTag(NoPopularizeFragment.class.getSimpleName());
                if (fragmentByTag != null) {
                    fragmentManager.beginTransaction().remove(fragmentByTag).commit();
                }
                ((ViewGroup) getView().getParent()).setVisibility(View.GONE);
            });
        }
    }
}
