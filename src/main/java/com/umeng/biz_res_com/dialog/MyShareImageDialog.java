/*
 * Builds a shareable goods poster dialog with one, two or three product cards and a QR code, and
 * lets the user save the poster to the gallery. The map constructor picks a layout by map size and
 * fills cards through initView or initItemData, then encodes channel, goods ids, search id and
 * share user id into a QR payload. The second constructor shows a single bean and takes the code
 * image as Base64, clipped to a circle. Every path sets the content view before binding views and
 * before initListener and initData, which use them. Saving snapshots the poster container, stores
 * it, toasts the outcome, pushes a share-done message and dismisses.
 */
package com.umeng.biz_res_com.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.umeng.biz_res_com.R;
import com.umeng.biz_res_com.WchatUtils;
import com.umeng.biz_res_com.bean.CommonGoodBean;
import com.prisalin.commonsdk.entitiy.MessageModel;
import com.prisalin.commonsdk.image_loader.ImageConfigImpl;
import com.prisalin.commonsdk.image_loader.ImageLoader;
import com.prisalin.commonsdk.net.UrlConstant;
import com.prisalin.commonsdk.utils.AndroidUtil;
import com.prisalin.commonsdk.utils.BackGroundUtils;
import com.prisalin.commonsdk.utils.CommonUtil;
import com.prisalin.commonsdk.utils.PushUtils;
import com.prisalin.commonsdk.utils.QrCodeGenerator;
import com.prisalin.commonsdk.utils.UtilsLog;
import com.prisalin.commonsdk.utils.YdUtils;
import com.prisalin.commonsdk.widget.CenteredImageSpan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyShareImageDialog extends Dialog {
    /**
     * Poster container that viewToBitmap snapshots when the save button is pressed.
     */
    RelativeLayout img_share_poster;
    ImageView img_close;
    TextView tv_save_img;
    Listener listener;
    private Context mContext;
    Map<String, Object> _map;

    /**
     * Callback type stored by setData.
     */
    public interface Listener {
        void onSuccess(String imageUrl);  //返回的图片地址

        void onFailure(String imageUrl, String msg);
    }

    /**
     * Layout choice by map size: one entry goes to oneItem, two to the two-card layout, and three
     * or more to the three-card layout. With four entries, only the first three become cards, but
     * all four goods ids go into the QR payload. An empty map sets no content view and binds
     * nothing.
     */
    public MyShareImageDialog(@NonNull Context context, int channelId, Map<String, Object> map) {
        super(context);
        this.mContext = context;
        if (map.size() > 0) {
            if (map.size() == 1) {
                Object bean = null;
                // With exactly one entry, the loop leaves bean holding that entry's value.
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    bean = entry.getValue();
                }

                oneItem(context, channelId, bean);
            } else if (map.size() == 2) {
                twoItem(context, channelId, map, true);
            } else {
                twoItem(context, channelId, map, false);
            }
        }

    }

    /**
     * The item must be a CommonGoodBean or the cast below throws; the QR code uses the bean's own
     * channel.
     */
    private void oneItem(@NonNull Context context, int channelId, Object item) {
        // Must come before any findViewById below, since the views only exist once this layout is
        // inflated.
        setContentView(R.layout.biz_my_dlg_home_show_share_image);
        Window window = this.getWindow();
        // Transparent decor and window backgrounds plus a full-screen layout mean only the
        // layout's own drawables are visible.
        window.getDecorView().setBackgroundResource(android.R.color.transparent);
        // The layout may not contain this view, hence the null check.
        View view1 = findViewById(R.id.design_bottom_sheet);
        if (view1 != null) {
            view1.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        }
        this.setCanceledOnTouchOutside(true);
        getWindow().setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        img_share_poster = findViewById(R.id.img_share_poster);
        mIvCode = findViewById(R.id.iv_code);
        img_close = findViewById(R.id.img_close);
        tv_save_img = findViewById(R.id.tv_save_img);
        // Runs after tv_save_img and img_close are bound, because both methods dereference them.
        initListener();
        initData();

        mTvTitle = findViewById(R.id.tv_title);
        mTvDisPrice = findViewById(R.id.disPrice);
        mTvFanXian = findViewById(R.id.tv_fan);
        tvHomeDiscountsContent = findViewById(R.id.tv_home_discounts_content);
        mImageView = findViewById(R.id.iv_icn);

        CommonGoodBean bean = (CommonGoodBean) item;

        // INVISIBLE, unlike GONE, keeps the coupon block's space so the card layout does not
        // shift.
        if (bean.getCouponDiscount() == 0) {
            findViewById(R.id.cons_reduce).setVisibility(View.INVISIBLE);
        }

        // The coupon amount is converted by YdUtils and suffixed with the yuan sign.
        tvHomeDiscountsContent.setText(YdUtils.m2YuanByIntForInt(bean.getCouponDiscount(), false) + "元");

        // Falls back to the full image URL when the thumbnail URL is null or empty.
        initView(bean.getGoodsName(), bean.getChannel(), bean.getBestBuyPrice(), bean.getPromotionAmount(), TextUtils.isEmpty(bean.getGoodsThumbnailUrl()) ? bean.getGoodsImageUrl() : bean.getGoodsThumbnailUrl(), bean.getUserType());

        //创建二维码
        createQrCode(bean.getChannel(), bean.getGoodsId(), bean.getSearchId() == null ? "" : bean.getSearchId(), bean.getSharePeopleUserId());

    }

    /**
     * Appends the query to UrlConstant.SHARE_SMALLPROGRAMCODE, taking sharePeopleUserId from
     * WchatUtils.getShareUserId(). Example: channel 2, ids "a,b", search "s" gives
     * "...channel=2&goodsIdList=a,b&searchId=s&sharePeopleUserId=…"; channel 5 also appends
     * relationId.
     */
    private void createQrCode(int channelId, String goodIdList, String searchId, String mBackShareUserId) {
        String conStr = UrlConstant.SHARE_SMALLPROGRAMCODE
                + "channel=" + channelId + "&goodsIdList=" + goodIdList + "&searchId=" + searchId + "&sharePeopleUserId=" + WchatUtils.getShareUserId();
        if (channelId == 5) {
            conStr += "&relationId=" + WchatUtils.getRelationId();
        }

        //使用二维码
        int width = AndroidUtil.dip2px(mContext, (float) 39);
        // The code is square, 39dp wide converted to pixels for the device density.
        mIvCode.setImageBitmap(QrCodeGenerator.generateBitmap(conStr, width, width, true));
    }

    /**
     * Same setup as oneItem, but the code image comes ready-made as Base64 instead of being
     * generated from a payload. qrCode must decode to an image for base64ToBitmap to work.
     */
    public MyShareImageDialog(@NonNull Context context, CommonGoodBean bean, String qrCode) {
        super(context);
        this.mContext = context;
        setContentView(R.layout.biz_my_dlg_home_show_share_image);
        Window window = this.getWindow();
        window.getDecorView().setBackgroundResource(android.R.color.transparent);
        View view1 = findViewById(R.id.design_bottom_sheet);
        if (view1 != null) {
            view1.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        }
        this.setCanceledOnTouchOutside(true);
        getWindow().setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        img_share_poster = findViewById(R.id.img_share_poster);
        mIvCode = findViewById(R.id.iv_code);
        img_close = findViewById(R.id.img_close);
        tv_save_img = findViewById(R.id.tv_save_img);
        initListener();
        initData();

        mTvTitle = findViewById(R.id.tv_title);
        mTvDisPrice = findViewById(R.id.disPrice);
        mTvFanXian = findViewById(R.id.tv_fan);
        tvHomeDiscountsContent = findViewById(R.id.tv_home_discounts_content);
        mImageView = findViewById(R.id.iv_icn);

        if (bean.getCouponDiscount() == 0) {
            findViewById(R.id.cons_reduce).setVisibility(View.INVISIBLE);
        }

        tvHomeDiscountsContent.setText(YdUtils.m2YuanByIntForInt(bean.getCouponDiscount(), false) + "元");

        initView(bean.getGoodsName(), bean.getChannel(), bean.getBestBuyPrice(), bean.getPromotionAmount(), TextUtils.isEmpty(bean.getGoodsThumbnailUrl()) ? bean.getGoodsImageUrl() : bean.getGoodsThumbnailUrl(), bean.getUserType());

        //使用二维码
        mIvCode.setImageBitmap(base64ToBitmap(qrCode));
    }

    /**
     * Decodes with Base64.DEFAULT, turns the bytes into a bitmap, then crops it to a circle via
     * bimapRound.
     */
    public static Bitmap base64ToBitmap(String base64Data) {
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        Bitmap roundBitmap = bimapRound(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        return roundBitmap;
    }

    /**
     * Draws an opaque circle on a transparent ARGB_4444 canvas of the same size, then draws the
     * source with SRC_ATOP so it only lands where the circle was painted. Example: a 200x120 input
     * gives radius 60 centred at (100,60), and everything outside that circle stays transparent.
     */
    private static Bitmap bimapRound(Bitmap mBitmap) {
        Bitmap output1 = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(output1);
        final Paint paint1 = new Paint();
        paint1.setAntiAlias(true);    // 去锯齿
        final Rect rect = new Rect(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        canvas.drawARGB(0, 0, 0, 0);   // 填充整个Canvas(透明)
        // The radius uses the shorter side, halved with integer division, so the circle always
        // fits inside the bitmap.
        final float mDrawableRadius = Math.min(rect.height() / 2, rect.width() / 2);
        canvas.drawCircle(rect.width() / 2, rect.height() / 2, mDrawableRadius, paint1);
        paint1.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        canvas.drawBitmap(mBitmap, rect, rect, paint1);
        return output1;  //返回圆形图片
    }

    /**
     * 二合一/三合一弹窗
     */
    private void twoItem(Context context, int channelId, Map<String, Object> map, boolean is) {
        // is selects the two-card layout when true and the three-card layout when false. The map's
        // values become cards in whatever order its entrySet yields.
        setContentView(is ? R.layout.biz_my_dlg_home_show_share_image_two : R.layout.biz_my_dlg_home_show_share_image_three);
        Window window = this.getWindow();
        window.getDecorView().setBackgroundResource(android.R.color.transparent);
        View view1 = findViewById(R.id.design_bottom_sheet);
        if (view1 != null) {
            view1.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        }
        this.setCanceledOnTouchOutside(true);
        getWindow().setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        img_share_poster = findViewById(R.id.img_share_poster);
        mIvCode = findViewById(R.id.iv_code);
        img_close = findViewById(R.id.img_close);
        tv_save_img = findViewById(R.id.tv_save_img);
        initListener();
        initData();

        //第一个商品
        ImageView imageView = this.findViewById(R.id.iv_icn);
        TextView tvTitle = this.findViewById(R.id.tv_title);
        TextView mTvDisPrice = this.findViewById(R.id.disPrice);
        TextView mTvFanXian = this.findViewById(R.id.tv_fan);

        //第二个商品
        ImageView imageView1 = this.findViewById(R.id.iv_icn_two);
        TextView tvTitle1 = this.findViewById(R.id.tv_title_two);
        TextView mTvDisPrice1 = this.findViewById(R.id.disPrice_two);
        TextView mTvFanXian1 = this.findViewById(R.id.tv_fan_two);

        // The values are copied into a list so the cards can be taken by index.
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            list.add(entry.getValue());
        }

        //"s5C2wlde2DX,nkK1dPzxqR_1"
        String listId = "";
        String search = "";
        String shareUserId = "";

        //第一个商品
        CommonGoodBean bean = (CommonGoodBean) list.get(0);
        initItemData(bean.getGoodsName(), bean.getChannel(), bean.getBestBuyPrice(), bean.getPromotionAmount(), TextUtils.isEmpty(bean.getGoodsThumbnailUrl()) ? bean.getGoodsImageUrl() : bean.getGoodsThumbnailUrl(), tvTitle, mTvFanXian, mTvDisPrice, bean.getUserType(), imageView);
        // Only the first bean's channel is used for the whole QR payload.
        int bChannel = bean.getChannel();
        //第二个商品
        CommonGoodBean bean1 = (CommonGoodBean) list.get(1);
        initItemData(bean1.getGoodsName(), bean1.getChannel(), bean1.getBestBuyPrice(), bean1.getPromotionAmount(), TextUtils.isEmpty(bean1.getGoodsThumbnailUrl()) ? bean1.getGoodsImageUrl() : bean1.getGoodsThumbnailUrl(), tvTitle1, mTvFanXian1, mTvDisPrice1, bean1.getUserType(), imageView1);

        // The third card's views exist only in the three-card layout.
        if (!is) {
            ImageView imageView2 = this.findViewById(R.id.iv_icn_three);
            TextView tvTitle2 = this.findViewById(R.id.tv_title_three);
            TextView mTvDisPrice2 = this.findViewById(R.id.disPrice_three);
            TextView mTvFanXian2 = this.findViewById(R.id.tv_fan_three);
            //第三个商品
            CommonGoodBean bean2 = (CommonGoodBean) list.get(2);
            initItemData(bean2.getGoodsName(), bean2.getChannel(), bean2.getBestBuyPrice(), bean2.getPromotionAmount(), TextUtils.isEmpty(bean2.getGoodsThumbnailUrl()) ? bean2.getGoodsImageUrl() : bean2.getGoodsThumbnailUrl(), tvTitle2, mTvFanXian2, mTvDisPrice2, bean2.getUserType(), imageView2);
        }

        // Builds the comma-joined id list, skipping null ids; search and shareUserId keep the last
        // non-null value seen. Example: ids "A", null, "B" build "A,B,", which the trim below
        // turns into "A,B".
        for (int i = 0; i < list.size(); i++) {
            CommonGoodBean bean3 = (CommonGoodBean) list.get(i);
            listId += (bean3.getGoodsId() == null ? "" : bean3.getGoodsId() + ",");
            search = bean3.getSearchId() == null ? search : bean3.getSearchId();
            shareUserId = bean3.getSharePeopleUserId() == null ? shareUserId : bean3.getSharePeopleUserId();
        }

        // Drops the trailing comma; the guard covers the case where every id was null and the list
        // is empty.
        if (listId.length() > 0) {
            listId = listId.substring(0, listId.length() - 1);
        }

        //创建二维码
        createQrCode(bChannel, listId, search, shareUserId);

    }

    /**
     * Card filler for the multi-item layouts. Channels 3, 2 and 5 get their own title icon, with 5
     * split by userType 0 versus any other value, and every other channel gets the default icon.
     * Unlike initView, it always shows the cashback text, even at zero, and sets the price without
     * the ¥ sign or size spans.
     */
    private void initItemData(String goodsName, int channel, int bestBuyPrice, int promotionAmount, String thumbUrl, TextView tvTitle, TextView mTvFanXian, TextView mTvDisPrice, int userType, ImageView imageView) {

        int i = 0;
        if (channel == 3) {
            i = R.drawable.biz_wph_icon;
        } else if (channel == 2) {
            i = R.drawable.biz_jd_icon;
        } else if (channel == 5) {
            if (userType == 0) {
                i = R.drawable.biz_tb_icon;
            } else {
                i = R.drawable.biz_tm_icon;
            }
        } else {
            i = R.drawable.biz_pdd_icon;
        }

        //直接将图片转换成SpannableString并显示在TextView中(要显示的图片)
        SpannableString spannableString = new SpannableString(" " + goodsName);
        // The leading space is a placeholder that the image span at [0,1) replaces with the
        // channel icon.
        CenteredImageSpan imageSpan = new CenteredImageSpan(mContext, i);
        spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //在开始到结束的位置显示为图片
        tvTitle.setText(spannableString);

        // Cashback label: the amount is converted by YdUtils and wrapped in the "about … yuan"
        // text.
        String fanPrice = "返现约" + YdUtils.m2YuanByInt(promotionAmount, false) + "元";
        mTvFanXian.setText(fanPrice);

        mTvDisPrice.setText(YdUtils.m2YuanByInt(bestBuyPrice, false));

        // Loads the thumbnail asynchronously with a corner radius of 10.
        ImageLoader.getInstance().loadImage(mContext, ImageConfigImpl.builder()
                .url(thumbUrl)
                .imageView(imageView).imageRadius(10).build());

    }

    /**
     * Writes into the fields mTvTitle, mTvFanXian, mTvDisPrice and mImageView, so it only works
     * after oneItem or the Base64 constructor has bound them.
     */
    private void initView(String goodsName, int channel, int bestBuyPrice, int promotionAmount, String thumbUrl, int userType) {

        int i = 0;
        if (channel == 3) {
            i = R.drawable.biz_wph_icon;
        } else if (channel == 2) {
            i = R.drawable.biz_jd_icon;
        } else if (channel == 5) {
            if (userType == 0) {
                i = R.drawable.biz_tb_icon;
            } else {
                i = R.drawable.biz_tm_icon;
            }
        } else {
            i = R.drawable.biz_pdd_icon;
        }

        //直接将图片转换成SpannableString并显示在TextView中(要显示的图片)
        SpannableString spannableString = new SpannableString(" " + goodsName);
        CenteredImageSpan imageSpan = new CenteredImageSpan(mContext, i);
        spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //在开始到结束的位置显示为图片
        mTvTitle.setText(spannableString);

        // A zero cashback hides the label entirely.
        if (promotionAmount == 0) {
            mTvFanXian.setVisibility(View.GONE);
        } else {
            String fanPrice = "返现约" + YdUtils.m2YuanByInt(promotionAmount, false) + "元";
            mTvFanXian.setText(fanPrice);
        }

        // Price sizing example: if the conversion yields "12.50", tmPrice is "¥12.50" and dex is
        // 3. The "¥" keeps size 1.0, "12" is drawn at 1.5x, and ".50" returns to 1.0. Without a
        // dot, dex becomes the length, so every digit is enlarged.
        String tmPrice = "¥" + YdUtils.m2YuanByInt(bestBuyPrice, false);
        int dex = tmPrice.indexOf(".", 0);
        if (dex == -1) {
            dex = tmPrice.length();
        }

        SpannableString spannableString_tao_price = new SpannableString(tmPrice);
        RelativeSizeSpan sizeSpan02 = new RelativeSizeSpan(1.0f);
        RelativeSizeSpan sizeSpan03 = new RelativeSizeSpan(1.5f);
        RelativeSizeSpan sizeSpan04 = new RelativeSizeSpan(1.0f);
        //res盒子：price tv
        spannableString_tao_price.setSpan(sizeSpan02, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString_tao_price.setSpan(sizeSpan03, 1, dex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        if (dex != -1) {
            spannableString_tao_price.setSpan(sizeSpan04, dex, tmPrice.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        mTvDisPrice.setText(spannableString_tao_price);

        ImageLoader.getInstance().loadImage(mContext, ImageConfigImpl.builder()
                .url(thumbUrl)
                .imageView(mImageView).imageRadius(10).build());

    }

    /**
     * Save flow: snapshot the poster, ask CommonUtil to save it under a timestamped name, then
     * report the result code. Code 0 means success, 1 and 2 mean the file permission was missing,
     * and any other code means failure.
     */
    private void initListener() {
        tv_save_img.setOnClickListener(view -> {
            UtilsLog.e("保存图片");
            Bitmap bitmap = viewToBitmap(img_share_poster);
            CommonUtil.authorizeSaveImageToGallery(mContext, bitmap, "share_image_" + System.currentTimeMillis() + ".jpg", new CommonUtil.SaveImageToGalleryCallBack() {
                @SuppressLint("CheckResult")
                @Override
                public void result(int resultCode) {
                    if (resultCode == 0) {
                        ToastUtils.showShort("图片已成功保存至相册");
                    } else if (resultCode == 1) {
                        ToastUtils.showShort("应用需要读写文件权限才能正常使用");
                    } else if (resultCode == 2) {
                        ToastUtils.showShort("应用需要读写文件权限才能正常使用,请到设置页面授权");
                    } else {
                        ToastUtils.showShort("图片保存失败");
                    }

                    // Posted to the button's UI thread; the share-done message is pushed and the
                    // dialog dismissed whatever the result code was.
                    tv_save_img.post(() -> {
                        //通知分享完成
                        PushUtils.pushMessage(new MessageModel(MessageModel.TASK_SHARE_GOODS_CALL_BACK, null));
                        MyShareImageDialog.this.dismiss();
                    });
                }
            });
        });

        img_close.setOnClickListener(view -> {
            UtilsLog.e("关闭对话框");
            this.dismiss();
        });
    }

    /**
     * Bound only by oneItem and the Base64 constructor; twoItem uses local views instead, so these
     * stay null there. mIvCode is bound on every path.
     */
    private TextView mTvTitle, mTvDisPrice, mTvFanXian, tvHomeDiscountsContent;
    private ImageView mImageView, mIvCode;

    /**
     * Stores the listener.
     */
    public void setData(String imageUrl, Listener listener) {
        this.listener = listener;
    }


    /**
     * Needs tv_save_img bound; it gets a dynamic selector background built from the value 100 and
     * two color resources.
     */
    void initData() {
        //设置背景色
        tv_save_img.setBackground(BackGroundUtils.setSelectorForDynamic(
                100,
                R.color.color_FABE00,
                R.color.color_FFFFFF));
    }

    /**
     * Encodes thisUrl as a UTF-8 QR matrix and fills pixels row by row at index i*width+j. Set
     * modules become 0x00000000 and unset ones 0xffffffff in an RGB_565 bitmap. Returns null when
     * ZXing throws WriterException.
     */
    private Bitmap generateBitmap(String thisUrl, int width, int height) {
        QRCodeWriter writer = new QRCodeWriter();
        Map<EncodeHintType, String> hst = new HashMap<EncodeHintType, String>();
        hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
        try {
            //参数顺序分别为：编码内容，编码类型，生成图片宽度,生成图片高度，设置参数
            BitMatrix bm = writer.encode(thisUrl, BarcodeFormat.QR_CODE, width, height, hst);
            //生成二维码矩阵信息,用0,1分别表示白块,黑块
            int[] pixels = new int[width * height];
            //下面这里按照二维码矩阵信息记录的0,1值填充pixels数组,（0,1为二维码矩阵信息）
            for (int i = 0; i < height; i++) {
                for (int j = 0; j < width; j++) {
                    if (bm.get(j, i)) {  //记录黑块信息
                        pixels[i * width + j] = 0x00000000;
                    } else {  //记录白块信息
                        pixels[i * width + j] = 0xffffffff;
                    }
                }
            }
            //生成二维码图片
            //pixels为二维码像素信息数据,0,width分别表示开始位置和位置,width,height分别表示添加图片的,宽和高,Bitmap.Config.RGB_565表示图片位宽8,4,4
            Bitmap bitmap = Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.RGB_565);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Snapshots a view through its drawing cache and restores the view's cache flags and
     * background color afterwards. Returns null if no cache bitmap could be built.
     */
    public static Bitmap viewToBitmap(View view) {
        view.clearFocus();
        view.setPressed(false);

        boolean willNotCache = view.willNotCacheDrawing();
        view.setWillNotCacheDrawing(false);

        // Reset the drawing cache background color to fully transparent
        // for the duration of this operation
        int color = view.getDrawingCacheBackgroundColor();
        view.setDrawingCacheBackgroundColor(0);

        // A non-zero previous color means any existing cache was built on that color, so it is
        // destroyed to force a rebuild on transparent.
        if (color != 0) {
            view.destroyDrawingCache();
        }
        view.buildDrawingCache();
        Bitmap cacheBitmap = view.getDrawingCache();
        if (cacheBitmap == null) {
            return null;
        }

        // The cache bitmap is copied because destroyDrawingCache below releases the original.
        Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);

        // Restore the view
        view.destroyDrawingCache();
        view.setWillNotCacheDrawing(willNotCache);
        view.setDrawingCacheBackgroundColor(color);

        return bitmap;
    }
}
