/*
 * Base for the app's fragments: onAttach keeps the context, onCreate registers with PushOberver
 * and onDestroy unregisters. onCreateView inflates getLayoutId into mView without attaching it to
 * the container, then calls initView, initData and initListener, so subclasses can look up views
 * in mView from initView on. onFragmentResume is empty here and is meant for hosts to call.
 */
package com.prisalin.commonsdk.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisalin.commonsdk.entitiy.MessageModel;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 所有Fragment的基类：onCreateView 按 getLayoutId 加载 mView，然后依次调用 initView、initData、initListener；
 * 创建时加入推送观察者，销毁时移除。
 */
public abstract class BaseFragment extends SupportFragment implements IBaseView, PushObserverListener {

    /**
     * Set only in onCreateView, so it is null before the view is created.
     */
    protected View mView;
    protected Context mContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PushOberver.add(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached here because the fragment manager adds the returned view to the container
        // itself.
        mView = inflater.inflate(getLayoutId(), container, false);
        initView();
        initData();
        initListener();
        return mView;
    }

    protected void initListener() {
    }

    /**
     * 所在页面回到前台或切换到本页时由宿主调用
     */
    public void onFragmentResume() {
    }

    @Override
    public void onReceverMessage(MessageModel message) {
    }

    @Override
    public void onDestroy() {
        PushOberver.remove(this);
        super.onDestroy();
    }
}
