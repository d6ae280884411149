/*
 * Hosts SearchListByIdsFragment for a list of goods ids passed in the intent, with a back button
 * that finishes the screen. initView reads the extras, stores the relation id in WchatUtils and
 * adds the fragment once, with its class name as the tag. Messages of type SHOW_WEIXIN_SEARCH
 * received through onReceverMessage make WchatUtils show an image from the message's object.
 */
package com.umeng.biz_search.mvp;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.umeng.biz_res_com.WchatUtils;
import com.umeng.biz_search.R;
import com.umeng.biz_search.mvp.serachList.SearchListByIdsFragment;
import com.prisalin.commonsdk.base.BaseActivity;
import com.prisalin.commonsdk.entitiy.MessageModel;

import java.util.ArrayList;

@Route(path = "/searchlist/middle_activity")
public class SearchGoodMiddleActivity extends BaseActivity {
    @NonNull
    @Override
    public int getLayoutId() {
        setNeedSetStatusBarFlag(false, true);
        return R.layout.search_activity_middle_serarch;
    }

    @Override
    public void initView() {
        ArrayList<String> ids = getIntent().getStringArrayListExtra("orderIDs");
        String searchId = getIntent().getStringExtra("searchId");
        String channel = getIntent().getStringExtra("channel");
        String relationId = getIntent().getStringExtra("relationId");
        // The flagType extra is passed on as the fragment's materialId argument.
        String materialId = getIntent().getStringExtra("flagType");
        // WchatUtils gets "" for a missing relation id, while the fragment below receives the raw
        // value, which may be null.
        WchatUtils.setRelationId(relationId == null ? "" : relationId);

        // Looking the fragment up by tag first means that when the fragment manager has already
        // restored it, for example after a configuration change, it is shown rather than added a
        // second time.
        Fragment findFragment = getSupportFragmentManager().findFragmentByTag(SearchListByIdsFragment.class.getSimpleName());
        if (null == findFragment) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_fragment, SearchListByIdsFragment.newInstance(ids, searchId, channel, relationId, materialId), SearchListByIdsFragment.class.getSimpleName()).commit();
        } else {
            getSupportFragmentManager().beginTransaction().show(findFragment).commit();
        }
    }

    @Override
    protected void initListener() {
        findViewById(R.id.ivleft).setOnClickListener(v -> finish());
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
    }

    @Override
    public void initData() {

    }

    //收起键盘
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // peekDecorView returns null if the window has no decor yet, in which case there is
        // nothing to hide.
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }


    /**
     * 消息总线接受方法
     * tag为微信
     */
    @Override
    public void onReceverMessage(MessageModel messageModel) {
        if (MessageModel.SHOW_WEIXIN_SEARCH == messageModel.getType()) {
            WchatUtils.showImage(this, messageModel.getObject());
        }
    }

}
