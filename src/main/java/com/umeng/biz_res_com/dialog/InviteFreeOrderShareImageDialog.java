/*
 * The constructor builds the dialog and wires close and save. setData then fills the goods picture
 * and the QR image. The save button renders cl_poster as it looks at click time into a bitmap and
 * hands it to the gallery helper, whose result code picks the toast. The dialog dismisses itself
 * after every save outcome.
 */
package com.umeng.biz_res_com.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.prisalin.commonsdk.utils.CommonUtil;
import com.umeng.biz_res_com.R;
import com.umeng.biz_res_com.bean.FreeOrderPullDetailBean;

/**
 * Invite poster for a free-order goods: the goods picture and the invite QR code (sent by the
 * server as base64). The save button stores the whole poster in the gallery.
 */
public class InviteFreeOrderShareImageDialog extends Dialog {

    private final Activity mActivity;
    private final View cl_poster;
    private final ImageView iv_goods;
    private final ImageView iv_code;
    private final TextView tv_save_img;

    public InviteFreeOrderShareImageDialog(Activity activity) {
        super(activity);
        mActivity = activity;
        setContentView(R.layout.biz_dlg_invite_free_order_share_image);
        // The transparent background plus the full-screen size below let the layout draw its own
        // backdrop over the whole screen.
        getWindow().setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.transparent)));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        setCanceledOnTouchOutside(true);
        cl_poster = findViewById(R.id.cl_poster);
        iv_goods = findViewById(R.id.iv_goods);
        iv_code = findViewById(R.id.iv_code);
        tv_save_img = findViewById(R.id.tv_save_img);
        findViewById(R.id.img_close).setOnClickListener(v -> dismiss());
        tv_save_img.setOnClickListener(v -> savePoster());
    }

    public void setData(FreeOrderPullDetailBean bean, String base64) {
        // A missing bean, data or URL skips the load and leaves the goods image empty.
        if (bean != null && bean.getData() != null && bean.getData().getGoodsImageUrl() != null) {
            Glide.with(mActivity).load(bean.getData().getGoodsImageUrl()).into(iv_goods);
        }
        // Malformed base64 makes Base64.decode throw IllegalArgumentException. Bytes that are not
        // an image make decodeByteArray return null, which leaves iv_code blank.
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        iv_code.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
    }

    private void savePoster() {
        // Captures the whole poster container, not just the QR code, so the saved file matches
        // what is on screen.
        Bitmap bitmap = CommonUtil.convertViewToBitmapForCache(cl_poster);
        // The current time in milliseconds gives each save its own file name.
        CommonUtil.authorizeSaveImageToGallery(mActivity, bitmap, "invite_free_order_" + System.currentTimeMillis() + ".jpg", resultCode -> {
            // The toasts map the codes: 0 means saved; 1 means the file permission was refused; 2
            // means it must be granted in settings; any other code is shown as a failed save.
            if (resultCode == 0) {
                ToastUtils.showShort("图片已成功保存至相册");
            } else if (resultCode == 1) {
                ToastUtils.showShort("应用需要读写文件权限才能正常使用");
            } else if (resultCode == 2) {
                ToastUtils.showShort("应用需要读写文件权限才能正常使用,请到设置页面授权");
            } else {
                ToastUtils.showShort("图片保存失败");
            }
            // Posting to the view's queue runs dismiss on the UI thread, whichever thread delivers
            // the callback.
            tv_save_img.post(this::dismiss);
        });
    }
}
