/*
 * initViewModel reads the serialized goods record from the intent, keeps it in a field for the
 * claim sheet, and builds the view model from it. initParam wires the clicks, and
 * initViewObservable turns the view model's LiveData into text, the material image and the banner.
 * Claiming runs from the dialog to an address screen started for result with REQUEST_ADDRESS, then
 * through onActivityResult back to the same dialog instance. That round trip is why the dialog is
 * created once and kept.
 */
package com.umeng.biz_res_com.freeorder;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.prisalin.commonsdk.utils.YdUtils;
import com.prisalin.commonservice.route.RouterUrl;
import com.prisalin.commonservice.route.RouterUtils;
import com.umeng.biz_res_com.BR;
import com.umeng.biz_res_com.R;
import com.umeng.biz_res_com.bean.UserAddressExRes;
import com.umeng.biz_res_com.bean.promotionnewuser.response.FreeGoodsListResponse;
import com.umeng.biz_res_com.databinding.BizActivityFreeOrderGoodsDetailBinding;
import com.umeng.biz_res_com.dialog.FreeOrderSelectAddressDialog;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseMvvmActivity;

/**
 * 免单商品详情: the free goods passed as "freeGoodsBean" (the free-order hub's tabs and its leave
 * dialog) shown by FreeOrderGoodsDetailViewModel; the bottom bar opens
 * FreeOrderSelectAddressDialog to claim it with an address (the dialog finishes this page, by
 * its class name, once the claim is saved).
 */
@Route(path = RouterUrl.FREE_ORDER_GOODS_DETAIL)
public class FreeOrderGoodDetailActivity extends BaseMvvmActivity<BizActivityFreeOrderGoodsDetailBinding, FreeOrderGoodsDetailViewModel> {

    /**
     * Only results carrying this request code are passed on to the address dialog.
     */
    private static final int REQUEST_ADDRESS = 100;

    /**
     * Null when the intent has no "freeGoodsBean" extra. The same reference goes to both the view
     * model and the claim dialog.
     */
    private FreeGoodsListResponse.RecordsBean freeGoodsBean;
    /**
     * Created on first use and reused, so the address returned in onActivityResult reaches the
     * same dialog that launched the address screen.
     */
    private FreeOrderSelectAddressDialog addressDialog;

    @Override
    public int getLayoutId() {
        setNeedSetStatusBarFlag(true, false);
        return R.layout.biz_activity_free_order_goods_detail;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public FreeOrderGoodsDetailViewModel initViewModel() {
        // The field is assigned here, not in initParam, so showAddressDialog later uses the very
        // record the view model was built from.
        freeGoodsBean = (FreeGoodsListResponse.RecordsBean) getIntent().getSerializableExtra("freeGoodsBean");
        return new FreeOrderGoodsDetailViewModel(getApplication(), freeGoodsBean);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initParam() {
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // setFlags replaces all paint flags, so anti-aliasing is set again together with the
        // strike-through on the original price.
        binding.tvHomeOriginalCost.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        binding.ivBack.setOnClickListener(v -> onBackPressedSupport());
        binding.btToTop.setOnClickListener(v -> {
            // fullScroll moves focus upward and scrollTo pins the offset at zero. The button is
            // then hidden through the view model.
            binding.svContainer.fullScroll(View.FOCUS_UP);
            binding.svContainer.scrollTo(0, 0);
            viewModel.toTopButtonVisible.setValue(false);
        });
        binding.clBottom.setOnClickListener(v -> showAddressDialog());
    }

    @Override
    public void initViewObservable() {
        viewModel.headImageUrls.observe(this, this::showHeadImages);
        viewModel.goodsName.observe(this, binding.tvGoodsContent::setText);
        viewModel.originalPrice.observe(this, price -> binding.tvHomeOriginalCost.setText(
                "原价¥" + YdUtils.m2YuanBylong(price == null ? 0 : price, false)));
        viewModel.mFreeOrderNumber.observe(this, number -> binding.tvHomeSellVolume.setText("已有" + number + "人免费领"));
        viewModel.materialUrl.observe(this, url -> {
            // A null or empty URL skips the load and keeps whatever the view already shows.
            if (!TextUtils.isEmpty(url)) {
                Glide.with(this).load(url).into(binding.ivMaterial);
            }
        });
    }

    private void showHeadImages(List<String> urls) {
        // The counter starts at "1/n" for the first page. A null or empty list shows no counter.
        binding.tvPhotos.setText(urls == null || urls.isEmpty() ? "" : "1/" + urls.size());
        binding.banner.setAdapter(new BannerImageAdapter<String>(urls) {
            @Override
            public void onBindView(BannerImageHolder holder, String url, int position, int size) {
                Glide.with(holder.imageView).load(url).into(holder.imageView);
            }
        });
        // Each call adds a listener; it reads the urls list it was created with.
        binding.banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (urls != null && !urls.isEmpty()) {
                    // Positions are zero-based. For example, position 2 of 5 pictures shows "3/5".
                    binding.tvPhotos.setText((position + 1) + "/" + urls.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /** 免费领取: the claim sheet; picking an address opens the address screens for a result. */
    private void showAddressDialog() {
        // Creating the dialog only once keeps its state across showings and across the address
        // round trip.
        if (addressDialog == null) {
            // hasAddress picks the screen: the address list when addresses exist, the add-address
            // form when none do. The dialog's bundle is forwarded unchanged.
            addressDialog = new FreeOrderSelectAddressDialog(this, (bundle, hasAddress) -> RouterUtils.startActivityForResult(
                    hasAddress ? "/mine/mine_address_activity" : "/mine/mine_add_address_activity", this, bundle, REQUEST_ADDRESS));
        }
        // The goods info is refreshed on every show.
        addressDialog.showGoodInfoUi(freeGoodsBean);
        addressDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any result with REQUEST_ADDRESS whose intent holds an
        // "address" extra updates the dialog. A null intent, for example after backing out,
        // changes nothing.
        if (requestCode == REQUEST_ADDRESS && data != null && addressDialog != null) {
            UserAddressExRes.UserAddressExResBean address = (UserAddressExRes.UserAddressExResBean) data.getSerializableExtra("address");
            if (address != null) {
                addressDialog.showDataUi(address);
            }
        }
    }
}
