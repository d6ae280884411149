/*
 * Creates or edits a shipping address. The intent extra "AddAddressActivity_type" equal to
 * "add_address" selects add mode; any other value selects edit mode with a "bean" extra. Input is
 * validated in a fixed order into a map and sent through the presenter's add or modify call, while
 * a copy is kept in bean. The presenter reports back through the View returned by getContract.
 * When launched with "chooseAddress", a successful add returns that copy as the activity result. A
 * region dialog fills province, city and country, and the default switch toggles defaultFlag.
 */
package com.umeng.biz_mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.umeng.biz_mine.R;
import com.umeng.biz_mine.dlg.DeletAddressDialog;
import com.umeng.biz_res_com.bean.UserAddressExRes;
import com.umeng.biz_res_com.dialog.AddressSelectDialog;
import com.prisalin.commonsdk.mvp.BaseActivityView;
import com.prisalin.commonsdk.utils.BackGroundUtils;
import com.prisalin.commonsdk.utils.DialogUtils;
import com.prisalin.commonsdk.utils.LogUtils;
import com.prisalin.commonsdk.utils.StringUtils;
import com.prisalin.commonsdk.utils.ToastUtils;
import com.prisalin.commonsdk.utils.UtilsLog;
import com.prisalin.commonsdk.widget.dialog.MaterialDialog;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/mine/mine_add_address_activity")
public class AddAddressActivity extends BaseActivityView<AddAddressPresenter, AddAddressContract.View> implements TextView.OnEditorActionListener  {

    public static final String TAG = AddAddressActivity.class.getSimpleName();
    TextView tv_bar_title;
    EditText edt_name, edt_mobile, edt_address_detail;
    TextView tv_address,tv_save,tv_delete;
    ImageView img_address_first;
    ConstraintLayout cl_address;
    String activity_tyep,province,city,country;
    UserAddressExRes.UserAddressExResBean _bean;
    AddressSelectDialog addressSelectDialog;
    boolean defaultFlag = false;
    private boolean firstAddress;

    @Override
    public int getLayoutId() {
        setNeedSetStatusBarFlag(false, true);
        // Extras are read here, the earliest hook, so initListener and initData can rely on them.
        // A null type becomes "", so a missing extra means edit mode.
        activity_tyep = getIntent().getStringExtra("AddAddressActivity_type");
        backToBuyCard = getIntent().getBooleanExtra("chooseAddress", false);
        firstAddress = getIntent().getBooleanExtra("firstAddress", false);
        if(null==activity_tyep ) activity_tyep="";
        return R.layout.mine_activity_add_address;
    }

    @Override
    public void initView() {

        tv_bar_title = findViewById(R.id.tv_bar_title);
        tv_bar_title.setText("添加地址");
        edt_name = findViewById(R.id.edt_name);
        edt_mobile = findViewById(R.id.edt_mobile);
        tv_address = findViewById(R.id.tv_address);
        edt_address_detail = findViewById(R.id.edt_address_detail);
        img_address_first =   findViewById(R.id.img_address_first);
        tv_save =   findViewById(R.id.tv_save);
        tv_delete =   findViewById(R.id.tv_delete);
        cl_address =   findViewById(R.id.cl_address);
        addressSelectDialog = new AddressSelectDialog(this);
    }


    @Override
    protected void initListener() {
        findViewById(R.id.img_sell_title_close).setOnClickListener(v -> finish());
        tv_save.setOnClickListener(v -> updateAddressData());
        tv_delete.setOnClickListener(v -> {
            DeletAddressDialog deletAddressDialog = new DeletAddressDialog(activity);
            // _bean is only loaded in edit mode, which is also the only mode where the delete
            // button is visible.
            deletAddressDialog.setData(_bean.getId(), new DeletAddressDialog.Listener() {
                @Override
                public void sure() {
                    p.getContract().deleteAddress(_bean.getId());
                }
            });
            deletAddressDialog.show();
        });
        img_address_first.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                defaultFlag = !defaultFlag;
                if (defaultFlag){
                    img_address_first.setImageResource(R.drawable.biz_open_btn_yellow);
                }else {
                    img_address_first.setImageResource(R.drawable.biz_closed_btn_yellow);
                }
            }
        });
        // For a first address, the default flag is forced on and the toggle listener is removed,
        // so the user cannot turn it off.
        if (firstAddress){
            defaultFlag = true;
            img_address_first.setOnClickListener(null);
            if (defaultFlag){
                img_address_first.setImageResource(R.drawable.biz_open_btn_yellow);
            }else {
                img_address_first.setImageResource(R.drawable.biz_closed_btn_yellow);
            }
        }
        cl_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is preset with the current region, which in edit mode is the saved
                // one.
                addressSelectDialog.setData(province,city,country);
                addressSelectDialog.show();
            }
        });
    }
/**
 * Snapshot of the submitted address, returned to the caller in addAddressSuccuee when
 * backToBuyCard is set.
 */
private UserAddressExRes.UserAddressExResBean bean = new UserAddressExRes.UserAddressExResBean();
    private boolean backToBuyCard = false;
    private void updateAddressData() {
        // Validation stops at the first failing field and toasts it, so nothing is sent unless
        // every field passes.
        Map<String,Object> map = new HashMap<>();

        if(StringUtils.isEmpty(edt_name.getText().toString())){
            ToastUtils.showToastSafe("请填写收货人姓名");
            return;
        }
        map.put("name", edt_name.getText().toString());

        if(StringUtils.isEmpty(edt_mobile.getText().toString())){
            ToastUtils.showToastSafe("请填写手机号码");
            return;
        }
        if(!StringUtils.checkMobile(edt_mobile.getText().toString(),false)){
            ToastUtils.showToastSafe("请输入正确手机号码");
            return;
        }
        map.put("mobile", edt_mobile.getText().toString());

        // Only the displayed region text is checked. It is filled either by the dialog listener or
        // by setEdtAddressInfo, both of which also set province, city and country.
        if (StringUtils.isEmpty(tv_address.getText().toString())){
            ToastUtils.showToastSafe("请选择地址");
            return;
        }
        map.put("province", province);
        map.put("city", city);
        map.put("country", country);

        if (StringUtils.isEmpty(edt_address_detail.getText().toString())){
            ToastUtils.showToastSafe("请填写详细地址");
            return;
        }
        map.put("address", edt_address_detail.getText().toString());
        map.put("defaultFlag", defaultFlag);

        if ("add_address".equals(activity_tyep)){
            p.getContract().AddAddress(map);
        }else {
            // Edit mode adds the saved id so the server updates that record instead of creating a
            // new one.
            map.put("id", _bean.getId());
            p.getContract().motifyAddress(map);
        }

        // The map carries untrimmed text but the returned copy is trimmed, so a name "  A  " is
        // sent as-is while the result carries "A".
        bean.setName(edt_name.getText().toString().trim());
        bean.setMobile(edt_mobile.getText().toString().trim());
        bean.setProvince(province);
        bean.setCity(city);
        bean.setCountry(country);
        bean.setAddress(edt_address_detail.getText().toString().trim());
        bean.setDefaultFlag(defaultFlag);
    }
    @Override
    public void initData() {
            // Selector backgrounds with a radius of 100, which gives pill-shaped buttons.
            tv_save.setBackground(BackGroundUtils.setSelectorForDynamic(100, R.color.color_FABE00,R.color.color_F4F4F4));
            tv_delete.setBackground(BackGroundUtils.setSelectorForDynamic(100, R.color.color_F4F4F4,R.color.color_FFFFFF));
        if ("add_address".equals(activity_tyep)) {
            tv_bar_title.setText("添加地址");
            tv_delete.setVisibility(View.GONE);
        }else {
            tv_bar_title.setText("编辑地址");
            _bean = (UserAddressExRes.UserAddressExResBean) getIntent().getSerializableExtra("bean");
            setEdtAddressInfo();
            tv_delete.setVisibility(View.VISIBLE);
        }
        // The listener writes to the activity fields through AddAddressActivity.this because the
        // lambda parameters shadow them. The region shows as "province/city/country".
        addressSelectDialog.setListener((province, city, country) -> {

                UtilsLog.e("province = " + province+" city=  "+city+" country= "+ country);
                tv_address.setText(province+"/"+city+"/"+country);
                AddAddressActivity.this.province=province;
                AddAddressActivity.this.city = city;
                AddAddressActivity.this.country=country;

        });
    }

    /**
     * Loads the saved address into the form and the region fields, and syncs defaultFlag with the
     * switch image so saving keeps the current state.
     */
    void setEdtAddressInfo() {
        edt_name.setText(_bean.getName());
        edt_mobile.setText(_bean.getMobile());
        province = _bean.getProvince();
        city = _bean.getCity();
        country = _bean.getCountry();
        tv_address.setText(province+"/"+city+"/"+country);
        edt_address_detail.setText(_bean.getAddress());
        defaultFlag =  _bean.isDefaultFlag();
        if (_bean.isDefaultFlag()){
            img_address_first.setImageResource(R.drawable.biz_open_btn_yellow);
        }else {
            img_address_first.setImageResource(R.drawable.biz_closed_btn_yellow);
        }
    }





    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 设置为true，表示屏蔽系统的回车事件
        boolean result = false;

        try {
            // Returning true consumes Enter so it doesn't act as a newline or submit. A null event
            // throws inside the try block and yields false.
            if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    @Override
    public AddAddressContract.View getContract() {
        // A new View is built on each call, so it holds no state of its own and works on the
        // activity's fields.
        return new AddAddressContract.View() {
            @Override
            public void addAddressSuccuee(Boolean data) {
                UtilsLog.e("添加 地址成功" + data );
                // Only launches made with "chooseAddress" get a result, carrying the bean snapshot
                // under "address" with RESULT_OK.
                if (backToBuyCard){
                    Intent intent = new Intent();
                    intent.putExtra("address", bean);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }else {

                finish();
                }
            }

            @Override
            public void editeAddressSuccuee() {
                UtilsLog.e("编辑 地址成功" );

                finish();
            }

            @Override
            public void showMessage(String message) {

            }

            @Override
            public void showLoading() {
                AddAddressActivity.this.showYDLoading();
            }

            @Override
            public void hideLoading() {
                AddAddressActivity.this.hideYDLoading();
            }

        };
    }
    private MaterialDialog materialDialog;
    @Override
    public void showYDLoading() {
        LogUtils.e(TAG, "显示加载框");
        // The dialog is created once and reused, and it is made non-cancelable so the user can't
        // dismiss it while a request runs.
        if (materialDialog == null) {
            materialDialog = DialogUtils.loaddingDialog(activity, "请求数据");
        }
        materialDialog.setCancelable(false);
        materialDialog.show();
    }

    @Override
    public void hideYDLoading() {
        LogUtils.e(TAG, "隐藏加载框");
        // The base class hides its own loader first, then this activity's dialog is dismissed if
        // it was ever created.
        super.hideYDLoading();
        if (materialDialog != null) {
            materialDialog.dismiss();
        }
    }
}
