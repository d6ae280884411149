/*
 * Sends the add, edit and delete requests for a shipping address and routes each reply back
 * through p.getContract(). Every request runs in the same order: showLoading, build a params
 * object, set the "token" header from the stored login token, then post. Both the success and the
 * failure path call hideLoading first, so the spinner is cleared either way. A reply counts as
 * success only when its code is "2000" and its data is non-null; anything else is shown as a
 * toast. Add passes the returned Boolean on, while edit and delete both report through
 * editeAddressSuccuee.
 */
package com.umeng.biz_mine.activity;

import com.example.func_http.user.YDRestClient;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.umeng.biz_mine.bean.AddAddressExRes;
import com.umeng.biz_mine.bean.BaseBean;
import com.umeng.biz_mine.params.AddAddressParams;
import com.umeng.biz_mine.params.DeleteAddressParams;
import com.umeng.biz_mine.params.EditeAddressParams;
import com.prisalin.commonsdk.constant.SpContants;
import com.prisalin.commonsdk.mvp.BaseModel;
import com.prisalin.commonsdk.net.RuYiBaseResponseHandle;
import com.prisalin.commonsdk.net.UrlConstant;
import com.prisalin.commonsdk.utils.LogUtils;
import com.prisalin.commonsdk.utils.SPController;
import com.prisalin.commonsdk.utils.ToastUtils;

import java.util.Map;

public class AddAddressModel extends BaseModel<AddAddressPresenter, AddAddressContract.Model> {

    public AddAddressModel(AddAddressPresenter p) {
        super(p);
    }


    @Override
    public AddAddressContract.Model getContract() {
        // The contract is built anew on each getContract call and keeps no state of its own, so
        // each method is one independent request.
        return new AddAddressContract.Model() {
            @Override
            public void AddAddress(Map<String, Object> map) {
                p.getContract().showLoading();
                AddAddressParams addAddressParams = new AddAddressParams(0);
                // Every entry of the caller's map is copied into the request params, so the caller
                // supplies the whole body; any key already present is overwritten by the caller's
                // value.
                addAddressParams.getParams().putAll(map);
                //添加头部
                YDRestClient.getAsyncHttpClient().addHeader("token", SPController.getInstance().getValue(SpContants.id.USER_LOGIN_TOKEN, ""));
                // The token is read from SPController at call time and set as a header just before
                // posting, so the request carries whatever login token is stored now, or an empty
                // string when none is stored.
                YDRestClient.post(addAddressParams, UrlConstant.MINE_ADDRESS_ADD, new RuYiBaseResponseHandle<AddAddressExRes>(AddAddressExRes.class) {
                    @Override
                    public void onSuccess(AddAddressExRes result) {
                        p.getContract().hideLoading();
                        LogUtils.i("onSuccess");
                        String code = result.getCode();
                        LogUtils.i("code: " + code);
                        // Any code other than "2000" is treated as an error: its msg is shown and
                        // the view is not told anything.
                        if (!code.equals("2000")) {//异常
                            String msg = result.getMsg();
                            ToastUtils.showToastSafe(msg);
                            return;
                        }
                        Boolean data = result.getData();
                        // A "2000" reply without data is still rejected, so addAddressSuccuee only
                        // ever receives a non-null Boolean.
                        if (data == null) {
                            ToastUtils.showToastSafe("服务器返回异常");
                            return;
                        }
                        p.getContract().addAddressSuccuee(data);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        p.getContract().hideLoading();
                        // msgStr falls back to a fixed server-error text when the failure carries
                        // no message.
                        String msgStr = msg == null ? "服务器异常" : msg;
                        BaseBean baseBean = null;
                        //处理code 异常
                        try {
                            // The failure code is tried as a JSON body, and if it parses into a
                            // BaseBean that bean's msg is shown. A plain code such as "500" is not
                            // a JSON object, so Gson throws JsonSyntaxException, the bean stays
                            // null and the next branch decides.
                            baseBean = new Gson().fromJson(code, BaseBean.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                        if (baseBean != null) {
                            ToastUtils.showToastSafe(baseBean.getMsg());
                        } else if (!"-100".equals(code)) {
                            ToastUtils.showToastSafe(msgStr);
                        }
                    }
                });
            }

            @Override
            public void motifyAddress(Map<String, Object> map) {
                p.getContract().showLoading();
                EditeAddressParams editeAddressParams = new EditeAddressParams(0);
                editeAddressParams.getParams().putAll(map);
                //添加头部
                YDRestClient.getAsyncHttpClient().addHeader("token", SPController.getInstance().getValue(SpContants.id.USER_LOGIN_TOKEN, ""));
                YDRestClient.post(editeAddressParams, UrlConstant.MINE_ADDRESS_EDIT, new RuYiBaseResponseHandle<AddAddressExRes>(AddAddressExRes.class) {
                    @Override
                    public void onSuccess(AddAddressExRes result) {
                        p.getContract().hideLoading();
                        LogUtils.i("onSuccess");
                        String code = result.getCode();
                        LogUtils.i("code: " + code);
                        if (!code.equals("2000")) {//异常
                            String msg = result.getMsg();
                            ToastUtils.showToastSafe(msg);
                            return;
                        }
                        // As in AddAddress, the edit reply's Boolean must be non-null, but its
                        // value is not passed on.
                        Boolean data = result.getData();
                        if (data == null) {
                            ToastUtils.showToastSafe("服务器返回异常");
                            return;
                        }
                        p.getContract().editeAddressSuccuee();
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        p.getContract().hideLoading();
                        String msgStr = msg == null ? "服务器异常" : msg;
                        BaseBean baseBean = null;
                        //处理code 异常
                        try {
                            baseBean = new Gson().fromJson(code, BaseBean.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                        if (baseBean != null) {
                            ToastUtils.showToastSafe(baseBean.getMsg());
                        } else if (!"-100".equals(code)) {
                            ToastUtils.showToastSafe(msgStr);
                        }

                    }
                });
            }

            @Override
            public void deleteAddress(final int id) {
                p.getContract().showLoading();
                DeleteAddressParams deleteAddressParams = new DeleteAddressParams(0);
                deleteAddressParams.put("id", id);
                //添加头部
                YDRestClient.getAsyncHttpClient().addHeader("token", SPController.getInstance().getValue(SpContants.id.USER_LOGIN_TOKEN, ""));
                // Posts to a literal path rather than a UrlConstant entry. Success is reported
                // through editeAddressSuccuee, the same callback an edit uses, with no argument
                // that says which action finished.
                YDRestClient.post(deleteAddressParams, "consignee/delete", new RuYiBaseResponseHandle<AddAddressExRes>(AddAddressExRes.class) {
                    @Override
                    public void onSuccess(AddAddressExRes result) {
                        p.getContract().hideLoading();
                        LogUtils.i("onSuccess");
                        String code = result.getCode();
                        LogUtils.i("code: " + code);
                        if (!code.equals("2000")) {//异常
                            String msg = result.getMsg();
                            ToastUtils.showToastSafe(msg);
                            return;
                        }
                        Boolean data = result.getData();
                        if (data == null) {
                            ToastUtils.showToastSafe("服务器返回异常");
                            return;
                        }
                        p.getContract().editeAddressSuccuee();
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        p.getContract().hideLoading();
                        // Unlike add and edit, the delete failure path does not try to parse the
                        // code as JSON. It only skips the toast for "-100" and otherwise shows msg
                        // or the fallback text.
                        String msgStr = msg == null ? "服务器异常" : msg;
                        //处理code 异常
                        if (!"-100".equals(code)) {
                            ToastUtils.showToastSafe(msgStr);
                        }
                    }
                });
            }
        };
    }
}
