/*
 * Shows a bottom sheet with three linked wheels for province, city and area, fed from a JSON asset
 * that is parsed once into a static CityBean shared by all instances. The constructor styles the
 * wheels, wires the listeners, then loads the first province, its cities and its first city's
 * areas. Turning the province wheel reloads the city and area wheels from the top, and turning the
 * city wheel reloads the area wheel. The sure button reads the three current positions back out of
 * the shared data and passes the names to the listener.
 */
package com.umeng.biz_res_com.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.umeng.biz_res_com.R;
import com.umeng.biz_res_com.adapter.CityAddressAdapter;
import com.umeng.biz_res_com.adapter.CountryAddressAdapter;
import com.umeng.biz_res_com.adapter.ProvinceAddressAdapter;
import com.umeng.biz_res_com.bean.CityBean;
import com.prisalin.commonsdk.utils.UtilsLog;
import com.prisalin.commonsdk.widget.wheel.widget.WheelView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class AddressSelectDialog extends BottomSheetDialog {
    TextView tv_cancel, tv_sure;
    ConstraintLayout cl_title;
    com.prisalin.commonsdk.widget.wheel.widget.WheelView wheelView_provincee, wheelView_city, wheelView_country;
    Listener listener;

    String province;
    String city;
    String county;

    /**
     * Shared across dialogs and never cleared; the listeners below edit its lists in place, so
     * renamed or removed entries stay changed for every later dialog.
     */
    static CityBean cityBean;

    public AddressSelectDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.biz_dlg_address_select);
        View view = findViewById(R.id.design_bottom_sheet);
        // Makes the sheet container transparent so the layout's own background shows, and stops
        // the sheet from being swiped away.
        if (view != null) {
            view.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
            BottomSheetBehavior.from(view).setHideable(false);
        }
        // Parsed only by the first dialog that finds it null; if the asset read fails,
        // getFromAssets returns null, Gson yields null for it, and the next dialog tries again.
        if (cityBean == null) {
            cityBean = new Gson().fromJson(getFromAssets("city.text"), CityBean.class);
        }
        cl_title = (ConstraintLayout) findViewById(R.id.cl_title);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_sure = (TextView) findViewById(R.id.tv_sure);

        // One style object is shared by all three wheels: 14 for both text sizes, with the
        // selected row zoomed by 1.2.
        com.prisalin.commonsdk.widget.wheel.widget.WheelView.WheelViewStyle style = new com.prisalin.commonsdk.widget.wheel.widget.WheelView.WheelViewStyle();
        style.selectedTextColor = context.getResources().getColor(R.color.color_2E2A20);
        style.textColor = Color.parseColor("#ABABAB");
        style.holoBorderColor = Color.parseColor("#F4F4F4");
        style.selectedTextSize = 14;
        style.textSize = 14;
        style.selectedTextZoom = 1.2f;

        wheelView_provincee = (com.prisalin.commonsdk.widget.wheel.widget.WheelView) findViewById(R.id.wheelView_provincee);
        wheelView_city = (com.prisalin.commonsdk.widget.wheel.widget.WheelView) findViewById(R.id.wheelView_city);
        wheelView_country = (com.prisalin.commonsdk.widget.wheel.widget.WheelView) findViewById(R.id.wheelView_country);

        wheelView_provincee.setSkin(com.prisalin.commonsdk.widget.wheel.widget.WheelView.Skin.Holo);
        wheelView_provincee.setWheelSize(5);
        wheelView_city.setSkin(com.prisalin.commonsdk.widget.wheel.widget.WheelView.Skin.Holo);
        wheelView_city.setWheelSize(5);
        wheelView_country.setSkin(com.prisalin.commonsdk.widget.wheel.widget.WheelView.Skin.Holo);
        wheelView_country.setWheelSize(5);

        wheelView_provincee.setWheelAdapter(new ProvinceAddressAdapter(getContext()));
        wheelView_city.setWheelAdapter(new CityAddressAdapter(getContext()));
        wheelView_country.setWheelAdapter(new CountryAddressAdapter(getContext()));
        wheelView_provincee.setStyle(style);
        wheelView_city.setStyle(style);
        wheelView_country.setStyle(style);
        initListener();
        setWheelDataData();
    }

    //从asset文件夹读取文本文件内容
    public String getFromAssets(String fileName)
    {
        // Reads the whole asset as UTF-8 and appends the lines with their line breaks dropped, so
        // two lines "a" and "b" become "ab"; any exception is printed and null is returned.
        String result = null;
        try
        {
            InputStreamReader inputReader = new InputStreamReader(getContext().getResources().getAssets().open(fileName), "UTF-8");
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line = "";
            StringBuilder builder = new StringBuilder();
            while ((line = bufReader.readLine()) != null) {
                builder.append(line);
            }
            inputReader.close();
            bufReader.close();
            result = builder.toString();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Only stores the three names; the wheels are not moved to them here.
     */
    public void setData(String province, String city, String county) {
        this.province = province;
        this.city = city;
        this.county = county;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onSuccess(String p, String c, String a);
    }

    private void initListener() {
        // Cancel closes the sheet without calling the listener.
        tv_cancel.setOnClickListener(v -> {
            dismiss();
            UtilsLog.e("关闭对话框");
        });
        tv_sure.setOnClickListener(v -> {
            // Positions index the same shared lists the wheels were filled from, so the province
            // position picks the province and the city position picks a city inside that province.
            CityBean.CitylistBean citylistBean = cityBean.getCitylist().get(wheelView_provincee.getCurrentPosition());
            CityBean.CitylistBean.CBean cBean = citylistBean.getC().get(wheelView_city.getCurrentPosition());
            // A city with a null or empty area list gives no area, and the area wheel's position
            // is then not used.
            CityBean.CitylistBean.CBean.ABean aBean = cBean.getA() == null || cBean.getA().isEmpty()
                    ? null : cBean.getA().get(wheelView_country.getCurrentPosition());
            // Reports the province name, the city name and the area name, empty when the city has no areas.
            listener.onSuccess(citylistBean.getP(), cBean.getN(), aBean == null ? "" : aBean.getS());
            dismiss();
        });

        wheelView_provincee.setOnWheelItemSelectedListener(new com.prisalin.commonsdk.widget.wheel.widget.WheelView.OnWheelItemSelectedListener<CityBean.CitylistBean>() {
            @Override
            public void onItemSelected(int position, CityBean.CitylistBean o) {
                // The first city named 市辖区 is renamed to the province name and the loop stops; the
                // change is written into the shared data.
                for (CityBean.CitylistBean.CBean cBean : o.getC()) {
                    if ("市辖区".equals(cBean.getN())) {
                        cBean.setN(o.getP());
                        break;
                    }
                    if ("市辖区".equals(o.getC().get(0).getN())) {
                        o.getC().remove(0);
                    }
                }
                // Both lower wheels restart from their first row; the area wheel gets the first
                // city's areas, which matches the city wheel's reset.
                wheelView_city.resetDataFromTop(o.getC());
                wheelView_country.resetDataFromTop(o.getC().get(0).getA());
            }
        });
        wheelView_city.setOnWheelItemSelectedListener(new com.prisalin.commonsdk.widget.wheel.widget.WheelView.OnWheelItemSelectedListener<CityBean.CitylistBean.CBean>() {
            @Override
            public void onItemSelected(int i, CityBean.CitylistBean.CBean o) {
                // An empty or missing area list leaves the area wheel empty for this city.
                try {
                    //无县情况
                    if (o.getA() != null && !o.getA().isEmpty() && "市辖区".equals(o.getA().get(0).getS())) {
                        o.getA().remove(0);
                    }
                    wheelView_country.resetDataFromTop(o.getA() != null ? o.getA() : new ArrayList<CityBean.CitylistBean.CBean.ABean>());
                    UtilsLog.e(o.getN());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        // Nothing happens on area selection; the sure button reads the area wheel's position
        // directly.
        wheelView_country.setOnWheelItemSelectedListener(new com.prisalin.commonsdk.widget.wheel.widget.WheelView.OnWheelItemSelectedListener<CityBean.CitylistBean.CBean.ABean>() {
            @Override
            public void onItemSelected(int i, CityBean.CitylistBean.CBean.ABean o) {

            }
        });
    }

    void setWheelDataData() {
        // Null only when the asset could not be read or parsed; in that case the wheels stay
        // empty.
        if (cityBean == null) return;
        wheelView_provincee.setWheelData(cityBean.getCitylist());
        // Loads the first province's cities and that first city's areas.
        wheelView_city.setWheelData(cityBean.getCitylist().get(0).getC());
        wheelView_country.setWheelData(cityBean.getCitylist().get(0).getC().get(0).getA());
    }
}
