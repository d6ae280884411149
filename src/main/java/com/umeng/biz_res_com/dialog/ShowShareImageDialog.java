/*
 * Full-screen dialog that shows a poster image from a URL and lets the user save it to the
 * gallery. setData loads the URL into the poster view with Glide. Tapping save draws that view to
 * a bitmap and passes it to CommonUtil's gallery save, which checks permission; SaveImageCallback
 * then shows a toast and dismisses the dialog. The close icon dismisses at once.
 */
package com.umeng.biz_res_com.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.umeng.biz_res_com.R;
import com.prisalin.commonsdk.utils.BackGroundUtils;
import com.prisalin.commonsdk.utils.CommonUtil;
import com.prisalin.commonsdk.utils.UtilsLog;

import java.util.Map;

public class ShowShareImageDialog extends Dialog {


    private Context mContext;
    ImageView img_share_poster, img_close;

    TextView tv_save_img;


    Listener listener;
    Map<String, Object> _map;

    public interface Listener {

        void onSuccess(String data);

        void onFailure(String errorCode, String errorMsg);
    }

    public ShowShareImageDialog(@NonNull Context context) {
        super(context);
        mContext = context;
        setContentView(R.layout.biz_dlg_home_show_share_image);

        Window window = getWindow();
        // The decor view and the window background are both made transparent, and the window is
        // stretched to full screen, so only the layout's own views cover the screen.
        window.getDecorView().setBackgroundResource(android.R.color.transparent);

        View bottomSheet = findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        }
        // A touch outside the content, or back, closes the dialog without saving.
        setCanceledOnTouchOutside(true);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        img_share_poster = findViewById(R.id.img_share_poster);
        img_close = findViewById(R.id.img_close);
        tv_save_img = findViewById(R.id.tv_save_img);

        initListener();
        initData();
    }

    private void initListener() {


        //保存图片
        tv_save_img.setOnClickListener(v -> {
            UtilsLog.e("保存图片");
            // The bitmap is taken from the view as it is drawn now, so tapping save before Glide
            // has finished loading captures whatever the view shows at that moment.
            Bitmap bitmap = CommonUtil.convertViewToBitmapForCache(img_share_poster);
            // The millisecond timestamp gives each save its own name, in the form
            // share_image_<millis>.jpg, so repeated saves do not share a file name.
            CommonUtil.authorizeSaveImageToGallery(mContext, bitmap, "share_image_" + System.currentTimeMillis() + ".jpg", new SaveImageCallback(this));


        });


        // 关闭
        img_close.setOnClickListener(v -> {
            UtilsLog.e("关闭对话框");
            dismiss();
        });

    }


    public void setData(String imgUrl, Listener listener) {
        this.listener = listener;
        // Loading is asynchronous, so the dialog may appear before the image does; the poster view
        // stays as the layout left it until the bitmap arrives.
        Glide.with(getContext()).asBitmap().load(imgUrl).into(img_share_poster);

    }


    void initData() {
        tv_save_img.setBackground(BackGroundUtils.setSelectorForDynamic(100, R.color.color_FABE00, R.color.color_FFFFFF));

    }


}
