/*
 * Screen that hosts the order list fragment obtained through ARouter. initView sets up the header,
 * adds the fragment, then selects the page given by the "OrderIndex" extra after a short delay on
 * the main thread. A one-time notice is hidden once the user taps its button, and that choice is
 * kept in SPController under "i_know" so it stays hidden on later launches.
 */
package com.prisalin.biz_order.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.FragmentUtils;
import com.prisalin.biz_order.R;
import com.prisalin.biz_order.fragment.OrderContainerFragment;
import com.prisalin.commonsdk.base.BaseActivity;
import com.prisalin.commonsdk.utils.SPController;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

@Route(path = "/order/container_activity")
public class OrderContainerActivity extends BaseActivity {

    /**
     * Reused across addOrder calls so the fragment is fetched and added only once.
     */
    private Fragment mFragment;

    @Override
    @NonNull
    public int getLayoutId() {
        setNeedSetStatusBarFlag(false,false);
        return R.layout.order_activity_order_container;
    }

    @Override
    public void initView() {
        // Order matters: addOrder must set mFragment before showOrderPage reads it.
        initHead();
        addOrder();
        // Defaults to page 0 when the extra is absent.
        int index = getIntent().getIntExtra("OrderIndex",0);
        showOrderPage(index);
        // Stored flag; once true the notice is hidden at start and no click listener is set.
        boolean isKnow = SPController.getInstance().getBooleanValue("i_know",false);
        if(isKnow){
            findViewById(R.id.rl_i_know).setVisibility(View.GONE);
        }else{
            findViewById(R.id.bt_i_know).setOnClickListener(v->{
                findViewById(R.id.rl_i_know).setVisibility(View.GONE);
                SPController.getInstance().setBooleanValue("i_know",true);
            });
        }
    }

    private void addOrder() {
        if(mFragment == null){
            // The null check below covers navigation returning nothing for this route.
            mFragment = (OrderContainerFragment) ARouter.getInstance().build("/order/ordercontainer").navigation();
        }
        // isAdded stops a second add of the same fragment into the container.
        if(mFragment != null && !mFragment.isAdded()){
            FragmentUtils.add(getSupportFragmentManager(), mFragment , R.id.fl_order_container);
        }
    }

    private void initHead(){
        findViewById(R.id.head).setBackgroundColor(getResources().getColor(R.color.color_FABE00));
        ((TextView)findViewById(R.id.tv_bar_title)).setText("订单");
        findViewById(R.id.img_sell_title_close).setOnClickListener(view->{
            finish();
        });
        ImageView imgLift = findViewById(R.id.iv_back);
        Drawable imgDrawable = getResources().getDrawable(R.drawable.biz_black_left_arrow);
        imgLift.setImageDrawable(imgDrawable);
    }

    @Override
    public void initData() {
    }

    public void showOrderPage(int index) {
        // Defers setOrderPage by 50 ms on the main thread instead of calling it right after the
        // add in initView; any failure, such as a null or wrongly typed mFragment, is caught and
        // printed.
        Observable.timer(50, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            try {
                OrderContainerFragment orderContainerFragment = (OrderContainerFragment)mFragment;
                orderContainerFragment.setOrderPage(index);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}
