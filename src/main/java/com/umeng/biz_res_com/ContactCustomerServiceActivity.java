/*
 * Shows a customer-service screen whose QR-code panel can be saved to the device gallery. A tap on
 * the save button reaches savePic, which checks a busy flag, a repeat-tap guard and the storage
 * permission. It then renders the panel to a bitmap on the UI thread, writes the image on a
 * ThreadPoolManager worker and reports the result back on the UI thread. The saving flag stays set
 * until one second after the result, which blocks overlapping saves.
 */
package com.umeng.biz_res_com;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.prisalin.commonsdk.base.BaseActivity;
import com.prisalin.commonsdk.config.GlobalConfig;
import com.prisalin.commonsdk.utils.CommonUtil;
import com.prisalin.commonsdk.utils.ThreadPoolManager;
import com.prisalin.commonsdk.utils.ToastUtils;
import com.prisalin.commonsdk.utils.YdUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

@Route(path = "/common/contact_customerPservice")
public class ContactCustomerServiceActivity extends BaseActivity {


    private View clQrCode;

    @Override
    public int getLayoutId() {
        setNeedSetStatusBarFlag(false, true);
        return R.layout.biz_activity_contact_custome_service;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        findViewById(R.id.img_sell_title_close).setOnClickListener(v -> finish());
        findViewById(R.id.cons_right).setVisibility(View.GONE);
        clQrCode = findViewById(R.id.cl_qr_code);
        TextView title = findViewById(R.id.tv_bar_title);
        title.setText("联系客服");
        findViewById(R.id.bt_save).setOnClickListener((v) -> {
            saveQrcode();
        });
    }

    private void saveQrcode() {
        savePic();
    }

    /**
     * Set only once the permission is held, and cleared by the timer after a save finishes.
     */
    boolean saving;

    private void savePic() {
        if (saving) {
            return;
        }
        // Returns early when YdUtils.isMulitClick reports a repeat within the 2000 ms window
        // passed in.
        if (YdUtils.isMulitClick(2000L)) {
            return;
        }
        if (hasPermission()) {
            saving = true;
        } else {
            // Without the permission, the save is dropped after the request is made, so the user
            // must tap again once it is granted.
            initPermissions();
            return;
        }
        showLoadingDialog("正在保存图片");
        // The button stays hidden until the result comes back, so it cannot be tapped during the
        // save.
        findViewById(R.id.bt_save).setVisibility(View.GONE);
        // Rendered on the UI thread before the work moves to the background thread.
        Bitmap bitmap = viewToBitmap(clQrCode);
        ThreadPoolManager.getInstance().addRunnable(() -> {
            // The current time in milliseconds in the file name keeps repeated saves from reusing
            // a name.
            boolean b = CommonUtil.saveImageToGallery(ContactCustomerServiceActivity.this, bitmap,"share_image_" + System.currentTimeMillis() + ".jpg");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissLoadingDialog();
                    if (b) {
                        ToastUtils.showToastSafe("保存图片成功");
                    } else {
                        ToastUtils.showToastSafe("保存图片失败");
                    }
                    findViewById(R.id.bt_save).setVisibility(View.VISIBLE);
                    try {
                        // The worker has finished with the bitmap by now, so its memory is freed
                        // here; a failure is only printed.
                        bitmap.recycle();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Observable.timer emits on RxJava's computation scheduler, so the flag is
                    // cleared one second later, off the UI thread.
                    Observable.timer(1, TimeUnit.SECONDS).subscribe((tick)->{
                        saving = false;
                    });
                }
            });
        });
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Calls hideInputs 200 ms after each resume; clQrCode is set in initView.
            clQrCode.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideInputs();
                }
            }, 200);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static Bitmap viewToBitmap(View view) {
        boolean drawingCacheEnable = view.willNotCacheDrawing();
        view.setWillNotCacheDrawing(false);
        int drawingCacheBackgroundColor = view.getDrawingCacheBackgroundColor();
        // The capture uses a transparent background. A cache built earlier with a non-zero
        // background colour is dropped so that buildDrawingCache renders afresh.
        view.setDrawingCacheBackgroundColor(0x00000000);
        if (drawingCacheBackgroundColor != 0) {
            view.destroyDrawingCache();
        }
        view.buildDrawingCache();
        Bitmap cacheBitmap = view.getDrawingCache();
        // Null when the view could not produce a drawing cache.
        if (cacheBitmap == null) {
            return null;
        }

        // Copied because the cache bitmap belongs to the view and is freed by destroyDrawingCache
        // on the next line. After that, the view's caching flag and background colour are put
        // back.
        Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);
        view.destroyDrawingCache();
        view.setWillNotCacheDrawing(drawingCacheEnable);
        view.setDrawingCacheBackgroundColor(drawingCacheBackgroundColor);
        return bitmap;
    }
    private boolean hasPermission() {
        // Before API 23, storage permission is granted at install, so there is no runtime check.
        if (Build.VERSION.SDK_INT >= 23) {
            boolean b1 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            if (b1) {
                return true;
            }
            return false;
        } else {
            return true;
        }
    }
    @SuppressLint("CheckResult")
    private void initPermissions() {
        String[] needPermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request( needPermissions).subscribe(granted -> {
            if (granted) {
                Observable.timer(1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread()).subscribe((s)->{

                });
                // On grant, GlobalConfig is initialised with this activity; the save still waits
                // for the next tap.
                GlobalConfig.init(this);
            } else {
                // After a denial, false from shouldShowRequestPermissionRationale shows the toast
                // that points to system settings; true shows the toast saying the image cannot be
                // saved.
                boolean b = activity.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE");
                if (!b) {
                    //用户选择了禁止后不再提示
                    Toast.makeText(activity, "应用需要读写文件权限才能正常使用,请到设置页面授权", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, "没有权限无法保存图片", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

}
