/*
 * Shows a non-cancelable popup built from clipboard text, optionally showing a matched product
 * card, and routes the user either to a search list or to a product detail page.
 * setGoodsDetailBean switches between the found layout (product card plus rounded image) and the
 * not-found layout, and stores the bean that the buttons later read. show() only proceeds when the
 * static SimpleClipboardHandler flag is on, then waits 200 ms on the main thread before
 * displaying. Every exit path runs through dismissDialog, which cancels a pending show, notifies
 * PopManager, marks the clipboard data as handled and then dismisses.
 */
package com.umeng.biz_res_com.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.codesniper.poplayer.custom.PopDialog;
import com.github.codesniper.poplayer.pop.PopManager;
import com.google.gson.Gson;
import com.umeng.biz_res_com.DetailGood;
import com.umeng.biz_res_com.R;
import com.umeng.biz_res_com.bean.CommonGoodBean;
import com.umeng.biz_res_com.databinding.BizMyDlgGoodsClipSearchBinding;
import com.umeng.biz_res_com.utils.clipboard.SimpleClipboardHandler;
import com.youth.banner.util.BannerUtils;
import com.prisalin.commonsdk.utils.YdUtils;
import com.prisalin.commonsdk.utils.clipboard.ClipboardUtils;
import com.prisalin.commonsdk.utils.image.RoundedCornersTransform;
import com.prisalin.commonservice.route.RouterUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.data.goods.response.GoodsDetailBean;

/**
 * 类描述： 剪贴板搜索弹框
 */
public class GoodsClipSearchDialog extends PopDialog {


    /**
     * Must be an Activity that is also a LifecycleOwner, because the constructor casts it to
     * LifecycleOwner and the click paths cast it to Activity.
     */
    Context context;
    private String copyContent;
    private final BizMyDlgGoodsClipSearchBinding dataBinding;

    private GoodsDetailBean goodsDetailBean;

    private HandleClicK handleClicK;

    /**
     * Pending 200 ms timer from show(). It is disposed on a repeat show and on dismissal, so a
     * closed dialog cannot pop up again when the timer fires.
     */
    private Disposable showDisposable;

    public GoodsClipSearchDialog(@NonNull Context context, String copyContent) {
        super(context);
        this.context = context;
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.biz_my_dlg_goods_clip_search, null, false);
        dataBinding.ivDelete.setOnClickListener(view -> {
            // Ignores rapid repeated taps so the close logic does not run twice.
            if (YdUtils.isMulitClick()) return;
            // Closing goes through dismissDialog rather than plain dismiss, so PopManager and
            // clipboard state are reset as well.
            dismissDialog((Activity) context);
        });
        this.copyContent = copyContent;
        GoodsClipSearchViewmodel viewmodel = new GoodsClipSearchViewmodel();
        dataBinding.setViewModel(viewmodel);
        // 赋值
        dataBinding.tvGoodesDes.setText(copyContent);
        dataBinding.setLifecycleOwner((LifecycleOwner) context);

        setContentView(dataBinding.getRoot());

        // The description button and the low-price button start the same search.
        dataBinding.btGoodesDes.setOnClickListener(v -> {
            toSearch();
        });

        dataBinding.btLowPrice.setOnClickListener(v -> {
            toSearch();
        });
        //进入商详
        dataBinding.btSearchGoodes.setOnClickListener(v -> {
            toGoodDetailActivity();
        });
        dataBinding.goodslistitemview.init();

        // Back presses do not close the dialog, so every exit is a button that goes through
        // dismissDialog.
        setCancelable(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent))); //去处白边
    }

    private void toGoodDetailActivity() {
        if (YdUtils.isMulitClick()) return;
        dismissDialog((Activity) context);
        Gson gson = new Gson();
        // Converts the bean to JSON and back, copying fields whose JSON names match into the
        // CommonGoodBean type that DetailGood expects.
        CommonGoodBean topicBean = gson.fromJson(gson.toJson(goodsDetailBean), CommonGoodBean.class); // data与goods的bean 有区分
        DetailGood detailGood = new DetailGood(context);
        detailGood.toNativeGoodActivity(topicBean);
    }

    private void dismissDialog(Activity context) {
        // Disposed first, so a timer that has not yet fired cannot show the dialog after it is
        // dismissed.
        if (showDisposable != null) showDisposable.dispose();
        PopManager.getInstance(context).onPopDimiss();
        PopManager.clearGoodsClipSearchDialog();
        ClipboardUtils.hasHandlerLatestClipData();
        dismiss();

    }


    private void toSearch() {
        if (YdUtils.isMulitClick()) return;
        dismissDialog((Activity) context);
        Bundle bundle = new Bundle();
        // If no product was matched, the search uses the raw clipboard text; otherwise it uses the
        // matched product's name.
        if (goodsDetailBean == null) {
            bundle.putString("keyword", copyContent);
        } else {
            bundle.putString("keyword", goodsDetailBean.getGoodsName());
        }
        bundle.putBoolean("taobao", true);
        RouterUtils.startActivity("/searchlist/searchlist_activity", bundle);
        // Only the search path reports back, always with type 0; the detail path does not call the
        // callback.
        if (handleClicK != null)
            handleClicK.onClick(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setOnDismissListener(null);
    }


    public void setHandleClicK(HandleClicK handleClicK) {
        this.handleClicK = handleClicK;
    }

    /**
     * Replaces the text shown and the keyword used when no product bean is set.
     */
    public void setContent(String s) {
        copyContent = s;
        dataBinding.tvGoodesDes.setText(copyContent);
    }

    public void setGoodsDetailBean(GoodsDetailBean goodsDetailBean) {

        if (goodsDetailBean != null) {
            dataBinding.clFindParent.setVisibility(View.VISIBLE);
            dataBinding.clNotFindParent.setVisibility(View.GONE);
            dataBinding.tvHead.setText("已为你找到");
            // Returns early for an equal bean, which skips rebuilding the card and reloading the
            // image; the visibility and header updates above still run.
            if (goodsDetailBean.equals(this.goodsDetailBean))
                return;


            Gson gson = new Gson();
            CommonGoodBean topicBean = gson.fromJson(gson.toJson(goodsDetailBean), CommonGoodBean.class); // data与goods的bean 有区分
            dataBinding.goodslistitemview.setDate(topicBean);
            RoundedCornersTransform transform = new RoundedCornersTransform(context, BannerUtils.dp2px(10));
            transform.setNeedCorner(true, true, true, true);
            RequestOptions options = new RequestOptions().transform(transform);//圆角
            String iconUrl = topicBean.getGoodsThumbnailUrl();
            // Prefers the thumbnail; for example, an empty thumbnail URL falls back to the full
            // image URL.
            if (TextUtils.isEmpty(iconUrl)) {
                iconUrl = topicBean.getGoodsImageUrl();
            }
            Glide.with(context).load(iconUrl).apply(options).into(dataBinding.ivGoods);

        } else {
            dataBinding.clFindParent.setVisibility(View.GONE);
            dataBinding.clNotFindParent.setVisibility(View.VISIBLE);
            dataBinding.tvHead.setText("猜你想找");
        }

        // A null bean is stored too, so toSearch then falls back to copyContent.
        this.goodsDetailBean = goodsDetailBean;
    }

    @Override
    public void show() {
        // When the flag is off, the dialog never shows and its PopManager record is cleared
        // instead.
        if (!SimpleClipboardHandler.showClipSearchDialog) {
            PopManager.clearGoodsClipSearchDialog();
            return;
        }
        // 延时200ms后在主线程弹出
        if (showDisposable != null) showDisposable.dispose();
        showDisposable = Observable.timer(200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // Skips showing if the Activity began finishing or was destroyed during the
                    // delay, since its window is no longer usable.
                    if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) return;
                    super.show();
                });
    }

    /**
     * Callback for the search action; the only type sent is 0.
     */
    interface HandleClicK {
        void onClick(int type);
    }
}
