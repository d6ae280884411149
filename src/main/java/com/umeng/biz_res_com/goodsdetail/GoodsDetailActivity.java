/*
 * initViewModel reads the serialized goods from the intent, initParam wires the clicks, and
 * initViewObservable maps each LiveData value to its views. The icon, the text and the WeChat
 * image all call share(), which reads viewModel.commonGoodBean at click time rather than the
 * intent extra. A custom support delegate replaces the default, and onBackPressed goes through it.
 */
package com.umeng.biz_res_com.goodsdetail;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.prisalin.commonsdk.utils.YdUtils;
import com.prisalin.commonservice.route.RouterUrl;
import com.umeng.biz_res_com.BR;
import com.umeng.biz_res_com.R;
import com.umeng.biz_res_com.bean.CommonGoodBean;
import com.umeng.biz_res_com.databinding.BizActivityGoodsDetailBinding;
import com.umeng.biz_res_com.utils.ShareController;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseMvvmActivity;
import me.yokeyword.fragmentation.SupportActivityDelegate;

/**
 * 商品详情: the goods passed as "commonGoodBean" (lists, clipboard search, links, JS) is shown
 * from the backend's goods detail (GoodsDetailViewModel); buy and coupon go through the view
 * model, share through ShareController; back closes the page (MySupportActivityDelegate).
 */
@Route(path = RouterUrl.GOODS_DETAIL)
public class GoodsDetailActivity extends BaseMvvmActivity<BizActivityGoodsDetailBinding, GoodsDetailViewModel> {

    /**
     * Built with this activity at construction, so getSupportDelegate returns the same instance
     * from its first call.
     */
    private final MySupportActivityDelegate mDelegate = new MySupportActivityDelegate(this);

    @Override
    public SupportActivityDelegate getSupportDelegate() {
        return mDelegate;
    }

    @Override
    public void onBackPressed() {
        // Forwards back presses to the custom delegate instead of the default activity handling.
        mDelegate.onBackPressed();
    }

    @Override
    public int getLayoutId() {
        setNeedSetStatusBarFlag(true, false);
        return R.layout.biz_activity_goods_detail;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public GoodsDetailViewModel initViewModel() {
        // Null when the intent carries no "commonGoodBean" extra; the view model receives it as it
        // is.
        CommonGoodBean commonGoodBean = (CommonGoodBean) getIntent().getSerializableExtra("commonGoodBean");
        return new GoodsDetailViewModel(getApplication(), commonGoodBean);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initParam() {
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // setFlags overwrites the paint flags, so anti-aliasing is added back along with the
        // strike-through.
        binding.tvHomeOriginalCost.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        binding.ivBack.setOnClickListener(v -> onBackPressedSupport());
        // The icon, the share text and the WeChat image below all run the same share action.
        binding.ivShare.setOnClickListener(v -> share());
        binding.tvWeixin.setOnClickListener(v -> share());
        binding.ivWeixin.setOnClickListener(v -> share());
        binding.tvHome.setOnClickListener(v -> {
            // Opens the main screen on tab index 0, then finishes this page so it does not stay
            // behind the home screen.
            ARouter.getInstance().build(RouterUrl.LAUNCHER_MAIN_ACTIVITY).withInt("index", 0).navigation();
            finish();
        });
        binding.btToTop.setOnClickListener(v -> {
            // fullScroll moves focus upward and scrollTo pins the offset at zero. The to-top
            // button is then hidden through the view model.
            binding.svContainer.fullScroll(View.FOCUS_UP);
            binding.svContainer.scrollTo(0, 0);
            viewModel.toTopButtonVisible.setValue(false);
        });
    }

    @Override
    public void initViewObservable() {
        viewModel.headImageUrls.observe(this, this::showHeadImages);
        viewModel.bestBuyPrice.observe(this, price -> binding.tvInviteNumber.setText(YdUtils.m2YuanByInt(price, false)));
        viewModel.goodsDetail.observe(this, detail -> binding.tvHomeOriginalCost.setText(
                detail == null || detail.getMarketPrice() <= 0 ? "" : YdUtils.m2YuanByInt(detail.getMarketPrice(), true)));
        viewModel.goodsDes.observe(this, binding.tvGoodsContent::setText);
        viewModel.promotionAmount.observe(this, amount -> {
            // The same amount fills two views, the second with the "返利 " prefix.
            binding.tvRebateValue.setText(YdUtils.m2YuanByInt(amount, true));
            binding.tvRebate1.setText("返利 " + YdUtils.m2YuanByInt(amount, true));
        });
        viewModel.couponDiscount.observe(this, discount -> {
            // The discount likewise fills two views, the second prefixed with "优惠券 ".
            binding.tvDiscoutValue.setText(YdUtils.m2YuanByInt(discount, true));
            binding.tvDiscountValue2.setText("优惠券 " + YdUtils.m2YuanByInt(discount, true));
        });
        viewModel.sharePromotionAmount.observe(this, amount -> binding.tvWeixin.setText(
                amount != null && amount > 0 ? "分享赚 " + YdUtils.m2YuanByInt(amount, true) : "分享"));
        viewModel.selfImageUrl.observe(this, url -> {
            // A null or empty URL skips the load and keeps the current image.
            if (!TextUtils.isEmpty(url)) {
                Glide.with(this).load(url).into(binding.selfImage);
            }
        });
    }

    private void showHeadImages(List<String> urls) {
        // Each emission installs a new adapter that replaces the previous one, so the banner
        // always shows the latest list.
        binding.banner.setAdapter(new BannerImageAdapter<String>(urls) {
            @Override
            public void onBindView(BannerImageHolder holder, String url, int position, int size) {
                Glide.with(holder.imageView).load(url).into(holder.imageView);
            }
        });
    }

    /** The share reads the goods the view model holds (the fetched detail once it has come). */
    private void share() {
        // Reads the field at click time, so a click after the view model has replaced
        // commonGoodBean shares the newer object.
        ShareController.showShareDialog(viewModel.commonGoodBean);
    }
}
