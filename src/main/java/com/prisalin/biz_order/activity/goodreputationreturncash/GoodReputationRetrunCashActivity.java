/*
 * The screen is set up in a fixed order. initViewModel reads the order from the intent, initView
 * wires the back button and the photo popup, and initParam fills the goods head, hooks up commit
 * and asks the view model for the task detail. Photo requests arrive as messages: onReceverMessage
 * remembers the asking slot and opens the popup. onActivityResult then copies the returned picture
 * into a JPEG in the cache dir and hands that File to the remembered slot. photoItem is the state
 * shared between those two steps.
 */
package com.prisalin.biz_order.activity.goodreputationreturncash;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.prisalin.biz_order.BR;
import com.prisalin.biz_order.R;
import com.prisalin.biz_order.bean.PindduoduoItemsBean;
import com.prisalin.biz_order.databinding.OrderActivityGoodReputationRetrunCashBinding;
import com.prisalin.biz_order.utils.MoneyUtils;
import com.prisalin.biz_order.utils.PhotoPopManager;
import com.prisalin.commonsdk.entitiy.MessageModel;
import com.prisalin.commonsdk.image_loader.ImageConfigImpl;
import com.prisalin.commonsdk.image_loader.ImageLoader;
import com.prisalin.commonsdk.utils.YdUtils;

import java.io.File;
import java.io.InputStream;

import me.goldze.mvvmhabit.base.BaseMvvmActivity;

/**
 * 好评返现: shows the order's first goods and the three upload slots of the review cash-back
 * task. The order comes in the "PindduoduoItemsBean.RecordsBean" extra. A slot's take-photo
 * button posts TAKE_PHOTO with the slot; the photo picked from the gallery or taken with the camera
 * is put into that slot as a File and enables the commit button.
 */
@Route(path = "/order/GoodReputationRetrunCash")
public class GoodReputationRetrunCashActivity extends BaseMvvmActivity<OrderActivityGoodReputationRetrunCashBinding, GoodReputationRetrunCashViewModel> {

    /**
     * Request codes that onActivityResult uses to tell a gallery pick from a camera shot.
     */
    private static final int REQUEST_PHOTOS = 1;
    private static final int REQUEST_CAMERA = 2;

    /**
     * Set in initViewModel before anything else reads it. It is null when the extra is missing,
     * which showGoods allows for.
     */
    private PindduoduoItemsBean.RecordsBean recordsBean;
    private PhotoPopManager photoPopManager;
    /**
     * The slot that asked for a photo.
     */
    private GoodReputationItemViewModel photoItem;

    @Override
    public int getLayoutId() {
        setNeedSetStatusBarFlag(false, true);
        return R.layout.order_activity_good_reputation_retrun_cash;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public GoodReputationRetrunCashViewModel initViewModel() {
        // The order is read here because the view model needs it in its constructor; the same
        // object is kept for showGoods.
        recordsBean = (PindduoduoItemsBean.RecordsBean) getIntent().getSerializableExtra("PindduoduoItemsBean.RecordsBean");
        return new GoodReputationRetrunCashViewModel(getApplication(), recordsBean);
    }

    @Override
    public void initView() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // The popup only starts the chosen source. The picture comes back through onActivityResult
        // under REQUEST_PHOTOS or REQUEST_CAMERA.
        photoPopManager = new PhotoPopManager(this, new PhotoPopManager.PhotoPopClickListener() {
            @Override
            public void clickPhotos() {
                // ACTION_PICK on the external images URI returns a content Uri in data.getData().
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, REQUEST_PHOTOS);
            }

            @Override
            public void clickCamera() {
                // With no EXTRA_OUTPUT, the camera returns only a small thumbnail Bitmap in the
                // "data" extra, which is what onActivityResult reads.
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(intent, REQUEST_CAMERA);
            }
        });
    }

    @Override
    public void initParam() {
        // Set first so the text is in place before the commit button can be tapped.
        viewModel.notEnableCommitTip = "请先上传好评截图";
        showGoods();
        binding.btCommit.setOnClickListener(v -> {
            // The gate is canCommit; a click that fails it does nothing here.
            if (viewModel.canCommit()) {
                viewModel.commit();
            }
        });
        // Runs after showGoods, so the head is already filled from the intent's order before the
        // detail request returns.
        viewModel.getGoodReputationDetail();
    }

    /**
     * The head shows the order's first goods, its order time and the cash-back of the task.
     */
    private void showGoods() {
        // With no order, or an empty goods list, the head keeps what the layout shows.
        if (recordsBean == null || EmptyUtils.isEmpty(recordsBean.getItem())) {
            return;
        }
        PindduoduoItemsBean.RecordsBean.ItemBean itemBean = recordsBean.getItem().get(0);
        ImageConfigImpl imageConfig = ImageConfigImpl.builder().imageView(binding.ivOrder).url(itemBean.getThumbnailUrl())
                .placeholder(R.drawable.order_pinduoduo_goods_sample_default).build();
        ImageLoader.getInstance().loadImage(this, imageConfig);
        binding.tvOrderDescription.setText(itemBean.getGoodsName());
        // goodsPrice is kept in fen; MoneyUtils.formatPrice turns it into the display text.
        binding.tvPrice.setText(MoneyUtils.formatPrice(10, 14, itemBean.getGoodsPrice()));
        // The count gets an x prefix, so 2 is shown as x2.
        binding.tvCount.setText("x" + itemBean.getGoodsCount());
        binding.tvOrdetTime.setText("下单时间：" + recordsBean.getFormatOrderTime());
        // commentRebate is in fen and goes through YdUtils.m2YuanByIntForInt before it is put into
        // the sentence.
        binding.tvDes.setText("上传好评截图，审核通过可得" + YdUtils.m2YuanByIntForInt(recordsBean.getCommentRebate(), true) + "现金");
    }

    @Override
    public void onReceverMessage(MessageModel message) {
        super.onReceverMessage(message);
        // Only TAKE_PHOTO is handled here; super has already seen every message type.
        if (MessageModel.TAKE_PHOTO == message.getType()) {
            // The message object is the slot that posted it. Keeping it lets the later activity
            // result reach that same slot.
            photoItem = (GoodReputationItemViewModel) message.getObject();
            photoPopManager.ShowPop(binding.getRoot(), Gravity.BOTTOM);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, a missing Intent or no asking slot ends here, so nothing changes and
        // the commit state stays as it was.
        if (resultCode != Activity.RESULT_OK || data == null || photoItem == null) {
            return;
        }
        // The timestamped name gives each photo its own file, so a later photo does not overwrite
        // one already set in another slot.
        File file = new File(getCacheDir(), "good_reputation_" + System.currentTimeMillis() + ".jpg");
        boolean saved = false;
        if (requestCode == REQUEST_PHOTOS) {
            Uri uri = data.getData();
            if (uri != null) {
                try {
                    InputStream inputStream = getContentResolver().openInputStream(uri);
                    // saved stays false if the Uri cannot be opened or the copy fails; the
                    // exception is only printed.
                    saved = FileIOUtils.writeFileFromIS(file, inputStream);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == REQUEST_CAMERA) {
            // This is the camera's thumbnail extra; anything that is not a Bitmap leaves saved
            // false.
            Object bitmap = data.getExtras() == null ? null : data.getExtras().get("data");
            if (bitmap instanceof Bitmap) {
                saved = ImageUtils.save((Bitmap) bitmap, file, Bitmap.CompressFormat.JPEG);
            }
        }
        // Only a file that was actually written reaches the slot. A failed save leaves both the
        // slot and the commit state untouched.
        if (saved) {
            photoItem.image.setValue(file);
            viewModel.enableCommit.setValue(true);
        }
    }
}
