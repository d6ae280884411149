/*
 * Fetches the user's address list from the server and hands it to the presenter. getAddress posts
 * AddAddressParams(0) to the address-list URL with the stored login token as a header. A "2000"
 * code with non-null data goes to setAddress through the presenter's contract, while every other
 * outcome only ends loading and may show a toast.
 */
package com.umeng.biz_mine.activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.func_http.user.YDRestClient;
import com.umeng.biz_mine.params.AddAddressParams;
import com.umeng.biz_res_com.bean.UserAddressExRes;
import com.umeng.biz_res_com.bean.UserAddressExRes.UserAddressExResBean;
import com.prisalin.commonsdk.constant.SpContants;
import com.prisalin.commonsdk.mvp.BaseModel;
import com.prisalin.commonsdk.net.RuYiBaseResponseHandle;
import com.prisalin.commonsdk.net.UrlConstant;
import com.prisalin.commonsdk.utils.LogUtils;
import com.prisalin.commonsdk.utils.SPController;
import com.prisalin.commonsdk.utils.ToastUtils;

import java.util.List;

public class MineAddressModel extends BaseModel<MineAddressPresenter, MineAddressContract.Model> {

    public MineAddressModel(MineAddressPresenter mineAddressPresenter) {
        super(mineAddressPresenter);
    }

    @Override
    public MineAddressContract.Model getContract() {
        return new MineAddressContract.Model() {
            @Override
            public void getAddress() {
                AddAddressParams params = new AddAddressParams(0);

                // The token comes from shared preferences, with an empty string when none is
                // stored, and is added as a header before each post.
                YDRestClient.getAsyncHttpClient().addHeader("token", SPController.getInstance().getValue(SpContants.id.USER_LOGIN_TOKEN, ""));
                YDRestClient.post(params, UrlConstant.MINE_ADDRESS_LIST, new RuYiBaseResponseHandle<UserAddressExRes>(UserAddressExRes.class) {

                    @Override
                    public void onSuccess(@NonNull UserAddressExRes result) {
                        p.getContract().hideLoading();
                        LogUtils.i("onSuccess");

                        String code = result.getCode();
                        LogUtils.i("code: " + code);
                        // Any code other than "2000" shows the server's message as a toast and
                        // stops there.
                        if (!code.equals("2000")) {
                            String msg = result.getMsg();
                            ToastUtils.showToastSafe(msg);
                            return;
                        }
                        List<UserAddressExResBean> data = result.getData();
                        // Only a non-null list reaches the view; null data shows a fixed error
                        // toast instead and leaves the view's list as it was.
                        if (data != null) {
                            p.getContract().setAddress(data);
                            return;
                        }
                        ToastUtils.showToastSafe("服务器返回异常");
                    }

                    @Override
                    public void onFailure(@Nullable String errorCode, @Nullable String errorMsg) {
                        p.getContract().hideLoading();
                        // A missing message falls back to a fixed text, and error code "-100"
                        // shows no toast at all.
                        if (errorMsg == null) errorMsg = "服务器异常";
                        if (!"-100".equals(errorCode)) {
                            ToastUtils.showToastSafe(errorMsg);
                        }
                    }
                });
            }
        };
    }
}
