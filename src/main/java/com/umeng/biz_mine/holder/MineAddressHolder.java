/*
 * Binds one saved shipping address into a list row and lets the user pick it, edit it, delete it
 * or make it the default. setData reads the address from getBean() into _bean, and every click
 * handler reads _bean when it fires, so each action applies to the address bound most recently.
 * Picking the row and completing a delete or a default change are reported as PushUtils messages;
 * the holder does not update the list itself. Editing opens the add-address screen in edit mode.
 * Deleting needs confirmation in DeletAddressDialog, and the default change shows a non-cancelable
 * loading dialog while its request runs.
 */
package com.umeng.biz_mine.holder;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.func_http.user.YDRestClient;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.umeng.biz_mine.R;
import com.umeng.biz_mine.bean.AddAddressExRes;
import com.umeng.biz_mine.bean.BaseBean;
import com.umeng.biz_mine.dlg.DeletAddressDialog;
import com.umeng.biz_mine.params.DeleteAddressParams;
import com.umeng.biz_mine.params.EditeAddressParams;
import com.umeng.biz_res_com.BaseItemHolder;
import com.umeng.biz_res_com.bean.UserAddressExRes;
import com.youth.banner.util.BannerUtils;
import com.prisalin.commonsdk.constant.SpContants;
import com.prisalin.commonsdk.entitiy.MessageModel;
import com.prisalin.commonsdk.net.RuYiBaseResponseHandle;
import com.prisalin.commonsdk.net.UrlConstant;
import com.prisalin.commonsdk.utils.BackGroundUtils;
import com.prisalin.commonsdk.utils.DialogUtils;
import com.prisalin.commonsdk.utils.LogUtils;
import com.prisalin.commonsdk.utils.PushUtils;
import com.prisalin.commonsdk.utils.SPController;
import com.prisalin.commonsdk.utils.ToastUtils;
import com.prisalin.commonsdk.utils.UtilsLog;
import com.prisalin.commonsdk.widget.dialog.MaterialDialog;
import com.prisalin.commonservice.route.RouterUtils;

import java.util.Map;

public class MineAddressHolder extends BaseItemHolder {

    TextView tv_name;
    TextView tv_mobile;
    ImageView img_edt_address;
    TextView tv_address_detail;
    ImageView img_check;
    TextView tv_delete_addrass;
    /**
     * Assigned only in setData, so it stays null until the first bind; the click handlers rely on
     * a bind having happened first.
     */
    UserAddressExRes.UserAddressExResBean _bean;
    private TextView tv_is_default_address;

    public MineAddressHolder(View itemView, Context act) {
        super(itemView, act);
        tv_name = itemView.findViewById(R.id.tv_name);
        tv_mobile = itemView.findViewById(R.id.tv_mobile);
        img_edt_address = itemView.findViewById(R.id.img_edt_address);
        tv_address_detail = itemView.findViewById(R.id.tv_address_detail);
        img_check = itemView.findViewById(R.id.img_check);
        tv_delete_addrass = itemView.findViewById(R.id.tv_delete_addrass);
        tv_is_default_address = itemView.findViewById(R.id.tv_is_default_address);
        // Listeners are attached once per holder, not once per bind, because they read _bean only
        // when clicked.
        initListenter();

        itemView.setBackground(
                BackGroundUtils.setBackgroupForDynamic((int) BannerUtils.dp2px(10), "#ffffff", "#ffffff")
        );
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Publishes the current address with MINE_CHOOSE_ADDRESS; the receiver of the
                // message decides what choosing it does.
                PushUtils.pushMessage(new MessageModel(MessageModel.MINE_CHOOSE_ADDRESS, _bean));
            }
        });
    }

    void initListenter(){
        img_edt_address.setOnClickListener(v -> {
            UtilsLog.e("编辑地址");
            Bundle bundle = new Bundle();
            // The "edt_address" type tells the add-address screen to edit an existing address, and
            // the bean travels as a Serializable extra.
            bundle.putString("AddAddressActivity_type","edt_address");
            bundle.putSerializable("bean", _bean);
            RouterUtils.startActivity("/mine/mine_add_address_activity",bundle);
        });
        tv_delete_addrass.setOnClickListener(v -> {

            DeletAddressDialog deletAddressDialog =  new DeletAddressDialog(context);
            // deleteAddress runs only from the dialog's sure() callback, so closing the dialog any
            // other way sends no request.
            deletAddressDialog.setData(_bean.getId(), new DeletAddressDialog.Listener(){

                @Override
                public void sure() {
                    deleteAddress();
                }
            });
            deletAddressDialog.show();

            UtilsLog.e("删除地址");
        });
        img_check.setOnClickListener(v -> {
            setDefaultAddress();
            UtilsLog.e("修改默认地址");
        });
    }

    /**
     * In-flight guard for the default-address request: it is set before posting and cleared in
     * onFinish, so taps while a request is pending are ignored.
     */
    boolean changeAddress = false;
    private void setDefaultAddress() {
        // An address that is already the default sends no request.
        if(_bean.isDefaultFlag()){
            return;
        }
        if(changeAddress){
            return;
        }
        changeAddress = true;
        // The flag is true only while the bean is serialized, so the request asks for default=true
        // while the row stays non-default until the server confirms in onSuccess.
        _bean.setDefaultFlag(true);
        String json = new Gson().toJson(_bean);
        _bean.setDefaultFlag(false);
        // Captured so the reply marks the address that was tapped, even if the holder has since
        // been rebound to another one.
        final UserAddressExRes.UserAddressExResBean bean = _bean;
        // Gson turns the JSON into a plain Map of field names to values, with numbers read as
        // Double, so the fields can be merged into the request params.
        Map<String, Object> map = new Gson().fromJson(json, Map.class);
        EditeAddressParams editeAddressParams = new EditeAddressParams(0);
        editeAddressParams.getParams().putAll(map);

        showYDLoading();
        // The login token is read from SPController (default empty string) and set as a header on
        // the shared client before each call.
        YDRestClient.getAsyncHttpClient().addHeader("token", SPController.getInstance().getValue(
                SpContants.id.USER_LOGIN_TOKEN, ""));
        YDRestClient.post(editeAddressParams, UrlConstant.MINE_ADDRESS_EDIT, new RuYiBaseResponseHandle<AddAddressExRes>(AddAddressExRes.class) {
            @Override
            public void onSuccess(AddAddressExRes result) {
                LogUtils.i("onSuccess");
                String code = result.getCode();
                LogUtils.i("code: " + code);
                // Only code "2000" counts as success; any other code shows the server's msg.
                if(code.equals("2000")){
                    Boolean data = result.getData();
                    if(data == null){
                        ToastUtils.showToastSafe("服务器返回异常");
                        return;
                    }

                    // When data is true the bean is marked default and CHANGE_DEFAULT_ADDRESS is
                    // broadcast. When it is false nothing is shown.
                    if(data){
                        bean.setDefaultFlag(true);
                        PushUtils.pushMessage(new MessageModel(MessageModel.CHANGE_DEFAULT_ADDRESS, null));
                    }

                }else{
                    String msg = result.getMsg();
                    ToastUtils.showToastSafe(msg);
                }
            }
            @Override
            public void onFailure(String errorCode, String errorMsg) {
                String errorInfo = errorMsg == null ? "服务器异常" : errorMsg;
                BaseBean baseBean = null;
                try {
                    // errorCode is first parsed as a JSON body. If it parses, its msg is shown. If
                    // it doesn't, baseBean stays null and errorMsg (or fixed text) is shown,
                    // except when errorCode is "-100".
                    baseBean = new Gson().fromJson(errorCode, BaseBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if(baseBean != null){
                    ToastUtils.showToastSafe(baseBean.getMsg());
                }else {
                    if (!"-100".equals(errorCode)) {
                        ToastUtils.showToastSafe(errorInfo);
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Clearing the guard here is what lets the check button send a new request.
                changeAddress = false;
                hideYDLoading();
            }
        });
    }

    /**
     * Created on first use and reused; it is set non-cancelable so the user can't dismiss it while
     * the request is running.
     */
    private MaterialDialog materialDialog;
    public void showYDLoading() {
        if (materialDialog == null) {
            materialDialog = DialogUtils.loaddingDialog(context, "请求数据");
        }
        materialDialog.setCancelable(false);
        materialDialog.show();
    }
    public void hideYDLoading() {
        if (materialDialog != null) {
            materialDialog.dismiss();
        }
    }

    @Override
    public void setData(Object object) {
        // The object argument is ignored; the address comes from getBean().
        _bean = (UserAddressExRes.UserAddressExResBean) getBean();
        tv_name.setText(_bean.getName());
        tv_mobile.setText(_bean.getMobile());

        tv_address_detail.setText(_bean.getProvince() + " " + _bean.getCity() + " " + _bean.getCountry() + " " + _bean.getAddress());
        // The check icon and the label text both follow the default flag.
        if(_bean.isDefaultFlag()){
            img_check.setImageResource(R.drawable.mine_address_check);
            tv_is_default_address.setText("默认");
        }else{
            img_check.setImageResource(R.drawable.mine_address_uncheck);
            tv_is_default_address.setText("设为默认");
        }
    }

    void deleteAddress(){
        DeleteAddressParams deleteAddressParams = new DeleteAddressParams(0);
        // Only the address id is sent for deletion.
        deleteAddressParams.put("id",_bean.getId());
        YDRestClient.getAsyncHttpClient().addHeader("token", SPController.getInstance().getValue(
                SpContants.id.USER_LOGIN_TOKEN, ""));
        YDRestClient.post(deleteAddressParams, UrlConstant.MINE_ADDRESS_DELETE, new RuYiBaseResponseHandle<AddAddressExRes>(AddAddressExRes.class) {
            @Override
            public void onSuccess(AddAddressExRes result) {
                LogUtils.i("onSuccess");
                String code = result.getCode();
                LogUtils.i("code: " + code);
                if(code.equals("2000")){
                    Boolean data = result.getData();
                    if(data == null){
                        ToastUtils.showToastSafe("服务器返回异常");
                        return;
                    }

                    // Any non-null data, true or false, leads to the MINE_DELETE_ADDRESS
                    // broadcast, which carries no payload.
                    PushUtils.pushMessage(new MessageModel(MessageModel.MINE_DELETE_ADDRESS, null));

                }else{
                    String msg = result.getMsg();
                    ToastUtils.showToastSafe(msg);
                }
            }
            @Override
            public void onFailure(String errorCode, String errorMsg) {
                String errorInfo = errorMsg == null ? "服务器异常" : errorMsg;
                // Unlike the default-change failure path, errorCode is not parsed as JSON here.
                if (!"-100".equals(errorCode)) {
                    ToastUtils.showToastSafe(errorInfo);
                }
            }
        });
    }
}
