/*
 * Static helpers shared across the app: process-wide flags and session values kept in static
 * fields, null-like string checks, hashing and Base64, scan-code check-digit validation, click
 * throttling, view-to-bitmap rendering, and saving images to external storage and the system
 * gallery. All state lives in static fields with no synchronization, so readers see whatever the
 * last setter wrote. Saving through authorizeSaveImageToGallery first requests storage permissions
 * on the main thread, then hands the write to doSaveImageToGallery, which runs on a pool thread
 * and reports through SaveImageToGalleryCallBack codes. clearUserInfo resets persisted user data
 * through SPController.
 */
package com.prisalin.commonsdk.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.jeremyliao.liveeventbus.utils.ThreadUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtil {
    /**
     * Set from the manifest's debuggable flag by initDebugMode; it stays false until that method
     * runs.
     */
    private static boolean isDebugMode = false;
    /**
     * Independent of getVersionCode(Context): only setVersionCode writes this field, so
     * getVersionCode() reads 0 until it is set.
     */
    private static int versionCode;

    public static boolean isGuoguoInited() {
        return isGuoguoInited;
    }

    public static void setIsGuoguoInited(boolean isGuoguoInited1) {
        isGuoguoInited = isGuoguoInited1;
    }

    private static boolean isGuoguoInited = false;

    public static boolean isUploading() {
        return isUploading;
    }

    public static void setIsUploading(boolean isUploading) {
        CommonUtil.isUploading = isUploading;
    }

    /**
     * The upload-in-progress flags are plain static booleans with paired setters; nothing in this
     * class resets them, including clearUserInfo, so each true set by a caller stays until that
     * caller sets false.
     */
    private static boolean isUploading = false;


    public static boolean isUploadingFee() {
        return isUploadingFee;
    }

    public static void setIsUploadingFee(boolean isUploadingFee) {
        CommonUtil.isUploadingFee = isUploadingFee;
    }

    private static boolean isUploadingFee = false;


    public static boolean isUploadingOldReal() {
        return isUploadingOldReal;
    }

    public static void setIsUploadingOldReal(boolean isUploadingOldReal) {
        CommonUtil.isUploadingOldReal = isUploadingOldReal;
    }

    private static boolean isUploadingOldReal = false;

    public static boolean isUploadingNewReal() {
        return isUploadingNewReal;
    }

    public static void setIsUploadingNewReal(boolean isUploadingNewReal) {
        CommonUtil.isUploadingNewReal = isUploadingNewReal;
    }

    private static boolean isUploadingNewReal = false;

    public static boolean isUploadingScanModel() {
        return isUploadingScanModel;
    }

    public static void setIsUploadingScanModel(boolean isUploadingScanModel) {
        CommonUtil.isUploadingScanModel = isUploadingScanModel;
    }

    private static boolean isUploadingScanModel = false;

    public static boolean isEnableAutoUpload() {
        return enableAutoUpload;
    }

    public static void setEnableAutoUpload(boolean enableAutoUpload) {
        CommonUtil.enableAutoUpload = enableAutoUpload;
    }

    private static boolean enableAutoUpload = false;

    /**
     * Reads versionCode from the installed package info for the context's own package; returns 0
     * when the lookup throws NameNotFoundException.
     */
    public static int getVersionCode(Context context) {

        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Treats null, the empty string and the literal spellings "null", "(null)", " null", "null "
     * and "<null>" as absent; matching is case-sensitive, so "NULL" counts as present, and any
     * non-string object is present unless it is null.
     */
    public static boolean notNull(Object t){
        return !("null".equals(t)||"".equals(t)||null == t||"" == t || "(null)".equals(t) || " null".equals(t) || "null ".equals(t) || "<null>".equals(t));
    }

    /**
     * Returns "agingThing" only for the six product codes TJ, TC, TH, KJ, KC and KH; null-like
     * input and every other code return the literal string "null", not a Java null.
     */
    public static String parseAgingThing(String productType){

        if (!notNull(productType)){
            return "null";
        }
        if ("TJ".equals(productType) || "TC".equals(productType) || "TH".equals(productType) || "KJ".equals(productType) || "KC".equals(productType) || "KH".equals(productType)){
            return "agingThing";
        } else{
            return "null";
        }
    }
    /**
     * Uses the same null-like spellings as notNull but compared ignoring case, giving 0 for them;
     * any other text goes to Float.parseFloat, which throws NumberFormatException for non-numeric
     * input such as "abc".
     */
    public static float parseFloat(String t){
        return   !("null".equalsIgnoreCase(t)||"".equalsIgnoreCase(t)||null == t||"" == t || "(null)".equalsIgnoreCase(t) || " null".equalsIgnoreCase(t) || "null ".equalsIgnoreCase(t) || "<null>".equalsIgnoreCase(t)) ? Float.parseFloat(t) : 0;
    }

    private static String version = "";

    public static void setVersionCode(int versionCode) {
        CommonUtil.versionCode = versionCode;
    }

    public static int getVersionCode() {
        return versionCode;
    }

    public static String getVersion() {
        return version;
    }

    public static void setVersion(String version) {
        CommonUtil.version = version;
    }

    /**
     * 初始化debug模式
     *
     * @param c
     */
    public static void initDebugMode(Context c) {
        // A failure in reading the application info is only printed, leaving isDebugMode at its
        // previous value.
        try {
            ApplicationInfo info = c.getApplicationInfo();
            isDebugMode = (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 应用是否处于debug模式
     *
     * @return
     */
    public static boolean isDebugMode() {
        return isDebugMode;
    }

    /**
     * Held in memory only; clearUserInfo writes just to SPController and leaves this field and
     * publicKey as they are.
     */
    private static String token = null;
    public static String getToken() {
        return token;
    }
    public static void setToken(String token) {
        CommonUtil.token = token;
    }

    private static String publicKey = null;
    public static String getPublicKey() {
        return publicKey;
    }
    public static void setPublicKey(String publicKey) {
        CommonUtil.publicKey = publicKey;
    }

    public static boolean encypt = false;
    private static boolean isEncypt() {
        return encypt;
    }
    public static void setEncypt(boolean encypt) {
        CommonUtil.encypt = encypt;
    }

    /**
     * Needs an Activity context with a focused view: another context fails the cast and no focus
     * makes getCurrentFocus null; both exceptions are caught and printed, so the call then does
     * nothing.
     */
    public static void hideKeyBoard(Context context) {
        try {
            InputMethodManager imm = ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE));
            imm.hideSoftInputFromWindow(((Activity) context).getCurrentFocus()
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Not wrapped in a try block, so exceptions from the input method service reach the caller.
     */
    public static void showKeyBoard(EditText editText){
        InputMethodManager imm=(InputMethodManager)editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText,0);
    }

    /**
     * Returns a shallow copy: keys and value references are duplicated but the value objects are
     * shared. From API 14 it uses SparseArray.clone; older devices copy each key/value pair in
     * index order, which keeps the sorted key order.
     */
    public static SparseArray getCloneSparseArray(SparseArray src) {
        if (Build.VERSION.SDK_INT >= 14) {
            return src.clone();
        } else {
            SparseArray clone = new SparseArray();
            for (int i = 0; i < src.size(); i++) {
                clone.put(src.keyAt(i), src.valueAt(i));
            }
            return clone;
        }
    }

    /**
     * Smooths movement toward a target: gaps larger than 5 units are halved, smaller ones jump
     * straight to the target. For example, last 10 and next 20 give 15, while last 10 and next 13
     * give 13, so repeated calls approach the target over several steps.
     */
    public static float getNextStepForwardTarget(float nextPosition, float lastPosition) {
        float currentPosition = nextPosition;
        if (Math.abs(nextPosition - lastPosition) > 5) {
            currentPosition = lastPosition + (nextPosition - lastPosition)*0.5f; // 优化点，每次的位移，设置为两点的中间值
        }
        return currentPosition;
    }

    /**
     * MD5 32位加密
     *
     * @param source 待加密字符串
     * @return MD5加密串
     */
    public static  String doMD5X32Encrypt(String source) {
        // Returns the 32-character lowercase hex MD5 of the string's bytes in the platform default
        // charset, or null if MD5 is unavailable; a null source throws NullPointerException.
        MessageDigest md5;
        String result = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            md5.update(source.getBytes());
            byte b[] = md5.digest();
            int i;
            StringBuffer buf = new StringBuffer("");
            for (int offset = 0; offset < b.length; offset++) {
                // Java bytes are signed, so adding 256 maps, for example, -1 to 255 before hex
                // conversion.
                i = b[offset];
                if (i < 0)
                    i += 256;
                // Pads values below 16 with a leading zero so every byte yields exactly two hex
                // digits, e.g. 10 becomes "0a".
                if (i < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(i));
            }
            result = buf.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * sha1加密
     *
     * @return
     */
    public static  String doSHAR1Encrypt(String encryptString) {
        // Same hex scheme as the MD5 helper but with SHA-1, giving 40 lowercase hex characters;
        // returns null when SHA-1 is unavailable.
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            md.update(encryptString.getBytes());
            byte[] result = md.digest();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < result.length; i++) {
                // Masking with 0xFF turns the signed byte into 0..255, the same effect as adding
                // 256 in the MD5 loop.
                String shaHex = Integer.toHexString(result[i] & 0xFF);
                if (shaHex.length() < 2) {
                    sb.append(0);
                }
                sb.append(shaHex);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Base64编码
     */

    public static  String doBase64Encrypt(String encryptString) {

        // Base64.DEFAULT inserts line breaks and a trailing newline, so the output is not a single
        // line; this encoder and the decoder both use the default charset for the string/byte
        // conversion.
        return Base64.encodeToString(encryptString.getBytes(), Base64.DEFAULT);
    }

    /**
     * Base64解码
     */

    public static  String doBase64Decrypt(String encryptString) {

        // Malformed Base64 input makes Base64.decode throw IllegalArgumentException, and nothing
        // here catches it.
        return new String(Base64.decode(encryptString.getBytes(), Base64.DEFAULT));

    }

    public static Bitmap stringBase64ToBitmap(String string){
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;
            // Drops everything up to and including the first comma so data-URI input such as
            // "data:image/png;base64,..." decodes; with no comma, indexOf gives -1 and the whole
            // string is decoded. Decoding or image errors leave the result null.
            bitmapArray = Base64.decode(string.substring(string.indexOf(",") + 1), Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 验证scan验证码
     * @param epressNo
     * @return
     */
    public static String getBatchID(String epressNo) {
        // Returns the four-digit check code from an 18- or 24-digit numeric scan value, or "" when
        // the value is empty, has another shape, or fails the check digit.
        if (epressNo == null || "".equals(epressNo)) {
            return "";
        }
        Pattern p2 = Pattern.compile("^\\d{18}$");
        Pattern p3 = Pattern.compile("^\\d{24}$");
        Matcher m2 = p2.matcher(epressNo);
        Matcher m3 = p3.matcher(epressNo);
        if (!m2.matches() && !m3.matches()) {
            return "";
        }
        if (epressNo.length() != 18&&epressNo.length() != 24) {
            return "";
        }
        // Digits 0-12 are the payload and digits 13-16 the check code; the last digit (index 17,
        // or 23 for 24 digits) is the check digit, so digits 17-22 of a 24-digit value take no
        // part.
        String code = epressNo.substring(0, 13);
        String checkCode = epressNo.substring(13, 17);
        String pakistanGunCode;
        if(epressNo.length()>18){
            pakistanGunCode = epressNo.substring(23, 24);
        }else{
            pakistanGunCode = epressNo.substring(17, 18);
        }

        // Each payload digit is multiplied by the whole check code, so the sum equals
        // digitSum*checkCode; the largest value, 13*9*9999 = 1,169,883, fits in an int. Example:
        // payload 1000000000002 with check code 0007 gives (1+2)*7 = 21, so the last digit must be
        // 1.
        int sum = 0;
        for (int i = 0; i < code.length(); i++) {
            String s = code.substring(i, i + 1);
            sum += Integer.parseInt(s) * Integer.parseInt(checkCode);
        }


        int result = sum % 10;
        if (result != Integer.parseInt(pakistanGunCode)) {
            return "";
        }

        return checkCode;
    }
    /**
     * Timestamp of the last click accepted by isFastDoubleClick; setLastClickTime zeroes it so the
     * next click passes.
     */
    private static long lastClickTime;
    /** 上次事件名称 */
    private static String lastClickEvent = "CommonUtil";
    /**
     * 是否快速点击
     *
     * @param delayTime 时间间隔
     * @return
     */
    public static boolean isFastDoubleClick(int delayTime, String clickEventName) {

        // 获取系统的当前时间戳
        long time = System.currentTimeMillis();
        // 时间差
        long timeD = time - lastClickTime;
        // 判断时间差与设置的时间间隔
        if (lastClickEvent.equals(clickEventName) && 0< timeD && timeD < delayTime) {
            // Only a repeat of the same event name arriving strictly between 0 and delayTime ms
            // after the last accepted click counts as fast. The stored time is not moved here, so
            // a burst is measured from its first tap: taps at 0, 300 and 600 ms with delayTime 500
            // give false, true, false. A repeat in the same millisecond counts as a new click.
            LogUtils.i("CommonUtil", String.valueOf(lastClickEvent));
            // 在设置时间间隔内返回true，表示已经快速点击
            return true;
        } else {
            // 否则重置时间和事件名称
            lastClickEvent = clickEventName;
            // A different event name or an elapsed interval restarts the window from this click
            // and name.
            lastClickTime = time;
            return false;
        }
    }

    public static void setLastClickTime() {
        // Zeroing makes the next time difference the full epoch time, so the next call passes
        // unless delayTime is larger than that.
        lastClickTime = 0;
    }

    /**
     * Holds only the most recently created dialog; each showDialog call replaces the reference
     * without dismissing the previous dialog.
     */
    private static AlertDialog dialog;

    public static Dialog showDialog(Context context, String message) {
        // The title is fixed and the message comes from the caller; the context must be able to
        // host a window, as an Activity can, or show() throws.
        AlertDialog.Builder diaLogBuilder = new AlertDialog.Builder(context);
        diaLogBuilder.setTitle("提示信息");
        diaLogBuilder.setMessage(message);
        dialog = diaLogBuilder.create();
        dialog.show();
        return dialog;
    }

    public static void release(Object object) {

    }



    /**
     * Probes the default camera by opening it and writing back its own parameters; any exception,
     * such as the camera being in use, reports false. The camera is released whenever it was
     * opened, so the probe does not keep hold of it.
     */
    public static boolean isCameraCanUse() {
        boolean isCanUse = true;
        Camera mCamera = null;
        try {
            mCamera = Camera.open();
            Camera.Parameters mParameters = mCamera.getParameters();
            mCamera.setParameters(mParameters);
        } catch (Exception e) {
            isCanUse = false;
        }

        if (mCamera != null) {
            try {
                mCamera.release();
            } catch (Exception e) {
                e.printStackTrace();
                return isCanUse;
            }
        }
        return isCanUse;
    }

    /**
     * Lays a view out within caller-chosen bounds: it measures with AT_MOST so the content can
     * come out smaller, then lays the view out again at the measured size. For example, 400x300
     * bounds with content needing 250x120 end at 250x120.
     */
    public static void layoutView(@NonNull View v, int width, int height) {
        final int desiredWidth = width;
        final int desiredHeight = height;

        v.layout(0, 0, desiredWidth, desiredHeight);

        final int widthSpec = View.MeasureSpec.makeMeasureSpec(desiredWidth, View.MeasureSpec.AT_MOST);
        final int heightSpec = View.MeasureSpec.makeMeasureSpec(desiredHeight, View.MeasureSpec.AT_MOST);

        v.measure(widthSpec, heightSpec);

        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    /**
     * Returns a new w x h ARGB bitmap with bitmapHead drawn centered and the rest transparent;
     * offsets use integer division, so w 200 and a 101-wide head give x 49, and a head larger than
     * the canvas gets negative offsets and is cropped on both sides.
     */
    public static Bitmap drawWXMiniBitmap(Bitmap bitmapHead, int w, int h) {
        Bitmap mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas mCanvas = new Canvas(mBitmap);
        Paint mPicturePaint = new Paint();
        mCanvas.drawBitmap(mBitmap, 0, 0, mPicturePaint);

        int width_head = bitmapHead.getWidth();
        int height_head = bitmapHead.getHeight();

        mCanvas.drawBitmap(bitmapHead, (w - width_head) / 2, (h - height_head) / 2, mPicturePaint);
        mCanvas.save();
        mCanvas.restore();
        return mBitmap;
    }

    /**
     * 将给定的view绘制到一个bitmap并指定背景颜色。
     * @param view
     * @param backgroundColor
     * @return
     */
    public static Bitmap convertViewToBitmap(View view, @ColorInt int backgroundColor){
        // Uses the view's current size, so the view must already be laid out; a zero width or
        // height makes createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The fill is drawn first so transparent parts of the view show this color rather than
        // transparency.
        canvas.drawColor(backgroundColor);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 将给定的view绘制到一个白色背景的bitmap。
     * @param view
     * @return
     */
    public static Bitmap convertViewToBitmap(View view){
        return convertViewToBitmap(view, Color.WHITE);
    }

    /**
     * Result codes passed to result: success after the gallery insert and scan; not_authorize when
     * the permission is denied but a rationale may still be shown; to_authorize when it is denied
     * and shouldShowRequestPermissionRationale is false; file_error for a non-FragmentActivity
     * context or a write or insert failure.
     */
    public interface SaveImageToGalleryCallBack {
        int success = 0;
        int not_authorize = 1;
        int to_authorize = 2;
        int file_error = 3;

        void result(int resultCode);
    }

    public static void authorizeSaveImageToGallery(final Context context, Bitmap bmp, String fileName, SaveImageToGalleryCallBack saveImageToGalleryCallBack) {
        // RxPermissions is built on a FragmentActivity, so any other context fails at once with
        // file_error.
        if(!(context instanceof FragmentActivity)){
            saveImageToGalleryCallBack.result(SaveImageToGalleryCallBack.file_error);
            return;
        }
        final String[] needPermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // The permission request is always issued on the main thread; from another thread the same
        // logic is rescheduled there through a one-item Observable subscribed on
        // AndroidSchedulers.mainThread().
        if(ThreadUtils.isMainThread()) {
            final FragmentActivity fragmentActivity = (FragmentActivity) context;
            RxPermissions rxPermissions = new RxPermissions(fragmentActivity);
            rxPermissions.request(needPermissions)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (aBoolean) {
                                doSaveImageToGallery(context, bmp, fileName, saveImageToGalleryCallBack);
                            } else {
                                // A false result is rechecked against the actual grant state, so
                                // if both permissions turn out to be granted the save still runs.
                                if(hasPermission(fragmentActivity)){
                                    doSaveImageToGallery(context, bmp, fileName, saveImageToGalleryCallBack);
                                }else{
                                    // With no rationale to show after a denial, the system will
                                    // not show the prompt again, so the caller gets to_authorize;
                                    // otherwise it gets not_authorize.
                                    if(!fragmentActivity.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                                        saveImageToGalleryCallBack.result(SaveImageToGalleryCallBack.to_authorize);
                                    }else{
                                        saveImageToGalleryCallBack.result(SaveImageToGalleryCallBack.not_authorize);
                                    }
                                }
                            }
                        }
                    });
        }else{
            // Mirrors the main-thread branch step for step once it is running on the main thread.
            Observable.just(1).subscribeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
                final FragmentActivity fragmentActivity = (FragmentActivity) context;
                RxPermissions rxPermissions = new RxPermissions(fragmentActivity);
                rxPermissions.request(needPermissions)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    doSaveImageToGallery(context, bmp, fileName, saveImageToGalleryCallBack);
                                } else {
                                    if(hasPermission(fragmentActivity)){
                                        doSaveImageToGallery(context, bmp, fileName, saveImageToGalleryCallBack);
                                    }else{
                                        if(!fragmentActivity.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                                            saveImageToGalleryCallBack.result(SaveImageToGalleryCallBack.to_authorize);
                                        }else{
                                            saveImageToGalleryCallBack.result(SaveImageToGalleryCallBack.not_authorize);
                                        }
                                    }
                                }
                            }
                        });
            });
        }
    }

    private static boolean hasPermission(Activity activity) {
        // Runtime permission checks exist only from Android M; earlier versions grant manifest
        // permissions at install, so true is returned there. From M on, both read and write must
        // be granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean hasWriteStoragePerm = false;
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                hasWriteStoragePerm = true;
            }
            boolean hasReadStoragePerm = false;
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                hasReadStoragePerm = true;
            }
            return hasWriteStoragePerm && hasReadStoragePerm;

        }

        return true;
    }

    private static void doSaveImageToGallery(final Context context, final Bitmap bmp, final String fileName, final SaveImageToGalleryCallBack saveImageToGalleryCallBack) {
        // Runs the write, the gallery insert and the media-scan broadcast on a ThreadPoolManager
        // worker, so the callback is invoked off the main thread and any UI work in it needs its
        // own thread switch.
        ThreadPoolManager.getInstance().addRunnable(() -> {
            // 首先保存图片
            File appDir = new File(getImageSavePath());
            if (!appDir.exists()) {
                // mkdir creates only the last folder, so it depends on the external storage root
                // existing; a failed mkdir shows up as an exception when the stream is opened.
                appDir.mkdir();
            }
            File file = new File(appDir, fileName);
            try (FileOutputStream fos = new FileOutputStream(file)) {
                // PNG is lossless, so the encoder ignores the quality value of 100.
                bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
                bmp.copy(Bitmap.Config.ARGB_8888, true);
                fos.flush();
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
                // A write failure returns before the gallery step, so the callback fires once,
                // with file_error.
                saveImageToGalleryCallBack.result(SaveImageToGalleryCallBack.file_error);
                return;
            }
            // 其次把文件插入到系统图库
            try {
                // insertImage copies the saved file into MediaStore with fileName as its title;
                // only FileNotFoundException is caught here.
                MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                saveImageToGalleryCallBack.result(SaveImageToGalleryCallBack.file_error);
                return;
            }
            // 最后通知图库更新
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(appDir.getPath() + "/" + fileName)));
            saveImageToGalleryCallBack.result(SaveImageToGalleryCallBack.success);
        });
    }

      /**
     * 保存图片到相册，需要存储权限
     * @param context
     * @param bmp
     * @param fileName
     * @return 是否插入系统图库成功
     */
    public static boolean saveImageToGallery(Context context, Bitmap bmp, String fileName) {
        // 首先保存图片
        File appDir = new File(getImageSavePath());
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        File file = new File(appDir, fileName);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            bmp.copy(Bitmap.Config.ARGB_8888, true);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 其次把文件插入到系统图库
        boolean saveSuccess;
        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
            // The result reflects only the MediaStore insert, not whether the PNG write succeeded.
            saveSuccess = true;
        } catch (FileNotFoundException e) {
            saveSuccess = false;
            e.printStackTrace();
            // 插入失败时通知图库扫描该文件
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(appDir.getPath() + "/" + fileName)));
        }
        return saveSuccess;
    }

    /**
     * 将view转化为bitmap图片
     * @param view
     * @return
     */
    public static Bitmap convertViewToBitmapForCache(View view) {
        // UNSPECIFIED in both directions measures the view at its natural content size, and the
        // view is then laid out at that size before the cache is built.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        // The returned bitmap is the view's drawing cache, owned by the view and replaced when the
        // cache is rebuilt or destroyed.
        Bitmap bitmap = view.getDrawingCache();
        return bitmap;
    }

    /**
     * Creates missing parent folders and the file, then writes a lossless PNG; any exception,
     * including one from a path with no parent, is printed and gives false.
     */
    public static boolean saveImageToSdCard(File f, Bitmap bitmap) {
        boolean success;
        try {
            if (!f.getParentFile().exists()) {
                f.getParentFile().mkdirs();
            }

            if (!f.exists()) {
                f.createNewFile();
            }
            try (FileOutputStream fos = new FileOutputStream(f)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            }
            success = true;
        } catch (Exception e) {
            success = false;
            e.printStackTrace();
        }
        return success;
    }

    public static String getImageSavePath() {
        // A fixed folder at the root of external storage with a trailing slash, so a file name can
        // be appended directly; both gallery save paths write here.
        return Environment.getExternalStorageDirectory() + "/PrisaLin/";
    }

    /**
     * 匹配文本中的任意关键字
     *
     * @param text    文本内容
     * @param keyword 关键字内容
     * @return 富文本对象
     */
    public static SpannableString matcherString(int color, String text, List<String> keyword) {
        // Escapes regex metacharacters in each keyword so it matches literally, then colors every
        // occurrence; keywords are processed in list order and later spans stack over earlier
        // ones.
        SpannableString s = new SpannableString(text);
        for (int i = 0; i < keyword.size(); i++) {
            String word = keyword.get(i);
            // Backslash is escaped first, so the backslashes added for later characters are not
            // doubled: "a.b" becomes "a\.b" and "1+1" becomes "1\+1".
            String[] fbsArr = {"\\", "$", "(", ")", "*", "+", ".", "[", "]", "?", "^", "{", "}", "|"};
            for (String key : fbsArr) {
                if (word.contains(key)) {
                    word = word.replace(key, ("\\") + key);
                }
            }
            Pattern p = Pattern.compile(word);
            Matcher m = p.matcher(s);
            while (m.find()) {
                int start = m.start();
                int end = m.end();
                s.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return s;
    }

    /**
     * 匹配文本中的任意关键字
     *
     * @param text    文本内容
     * @param keyword 关键字内容
     * @return 富文本对象
     */
    public static SpannableString matcherString(int orgColor, int heightLightColor, String text, List<String> keyword) {
        SpannableString s = new SpannableString(text);
        // The whole text first gets heightLightColor, and each keyword match is then overlaid with
        // orgColor; keywords are compiled here as raw regular expressions, so "." matches any
        // character and an invalid pattern throws PatternSyntaxException.
        s.setSpan(new ForegroundColorSpan(heightLightColor), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        for (int i = 0; i < keyword.size(); i++) {
            Pattern p = Pattern.compile(keyword.get(i));
            Matcher m = p.matcher(s);
            while (m.find()) {
                int start = m.start();
                int end = m.end();
                s.setSpan(new ForegroundColorSpan(orgColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return s;
    }

    public static int getScreenWidth(Context context){
        // The window service is only checked for presence, and 0 is returned when it is null; the
        // width itself comes from the context's resource display metrics.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if(wm != null) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            int screenWidth = dm.widthPixels;
            return screenWidth;
        }

        return 0;
    }

    /**
     * 获取屏幕高度
     * @param context
     * @return
     */
    public static int getScreenHeight(Context context) {
        // Same approach as getScreenWidth, returning heightPixels instead.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if(wm != null){
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            int screenHeight = dm.heightPixels;
            return screenHeight;
        }

        return 0;
    }

    /**
     * 手机号掩码（3位及以下直接返回，不足11位时从start起全部遮盖）
     * @param phoneNum 待处理的手机号
     * @param start 从0开始的起始位置
     * @param end 结束位置
     * @param isAsc true：从左起计算遮盖位置；false：从右起计算遮盖位置
     * @return
     */
    public static String maskPhoneNum(String phoneNum, int start, int end, boolean isAsc){
        int frontEndIndex;
        int middleEndIndex;
        String front;
        String other;
        String middle;
        String s;

        // Values of up to 3 characters are returned unchanged.
        if(phoneNum.length() <= 3){
            return phoneNum;
        }

        // For inputs shorter than 11 characters, the first start characters are kept and the rest
        // masked, e.g. "123456" with start 2 gives "12****"; a start beyond the length throws
        // StringIndexOutOfBoundsException.
        if(phoneNum.length() < 11){
            //不是标准的手机号码，非标处理
            frontEndIndex = start;
            front = phoneNum.substring(0, frontEndIndex);
            other = phoneNum.substring(frontEndIndex, phoneNum.length());
            other = other.replaceAll(".", "*");
            return front + other;
        }

        // From the left, characters in [start, end) are masked, e.g. "13812345678" with start 3
        // and end 7 gives "138****5678".
        if(isAsc){
            //从左起遮盖start到end之间
            frontEndIndex = start;
            middleEndIndex = end;
            front = phoneNum.substring(0, frontEndIndex);
            middle = phoneNum.substring(frontEndIndex, middleEndIndex);
            s = phoneNum.substring(middleEndIndex, phoneNum.length());
        }else{
            //从右起计算遮盖位置
            frontEndIndex = phoneNum.length() - end;
            // From the right, start and end are counted back from the string's end to find the
            // masked slice.
            middleEndIndex = phoneNum.length() - start;
            front = phoneNum.substring(0, frontEndIndex - 1);
            middle = phoneNum.substring(frontEndIndex, middleEndIndex);
            s = phoneNum.substring(middleEndIndex-1, phoneNum.length());
        }
        // replaceAll with "." swaps each character for "*", so the mask keeps the slice's original
        // length.
        middle = middle.replaceAll(".", "*");

        return front + middle + s;
    }

    /**
     * Any value that notNull accepts maps to "vipShop"; null-like values give the literal string
     * "null".
     */
    public static String parseVipShop(String vipShopFlag){

        if (notNull(vipShopFlag)){
            return "vipShop";
        } else {
            return "null";
        }
    }

    public static void clearUserInfo() {
        // Resets each persisted user key to an empty string instead of removing it; the upload key
        // goes back to 0, both insurance counters to 5 and the insurance status to 99.
        SPController.getInstance().setValue("user_token","");
        SPController.getInstance().setValue("user_publickey","");
        SPController.getInstance().setValue("user_company","");
        SPController.getInstance().setValue("user_dev1","");
        SPController.getInstance().setValue("user_dev2","");
        SPController.getInstance().setValue("user_empid","");
        SPController.getInstance().setValue("user_devst","");
        SPController.getInstance().setValue("user_pass","");
        SPController.getInstance().setValue("user_passst","");
        SPController.getInstance().setValue("user_name","");
        SPController.getInstance().setValue("pay_account","");
        SPController.getInstance().setValue("key_openid","");
        SPController.getInstance().setValueint("key_upload",0);
        SPController.getInstance().setValue(SPController.id.HEAD_PIC_PATH,"");
        SPController.getInstance().setValue("key_area_city_name","");
        SPController.getInstance().setValue("key_area_company_name","");
        SPController.getInstance().setValue("id_card","");
        SPController.getInstance().setValue("last_day_show_insurance","");
        SPController.getInstance().setValueint("order_insurance_count",5);
        SPController.getInstance().setValueint("sign_insurance_count",5);
        SPController.getInstance().setValueint("insurance_status",99);
        SPController.getInstance().setValue("certificateno" ,"");
        SPController.getInstance().setValue("site_name" ,"");
    }
}
