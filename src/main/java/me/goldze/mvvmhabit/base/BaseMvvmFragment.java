package me.goldze.mvvmhabit.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.prisalin.commonsdk.base.BaseFragment;
import com.prisalin.commonsdk.base.LoadingDialogConfig;
import com.prisalin.commonsdk.base.ViewLoading;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base of the data-binding fragments. initParam runs in onCreate, before the view model exists,
 * so it can read the arguments a view model factory needs. In onCreateView the layout from
 * getLayoutId is inflated through its binding, the view model (from initViewModel, or else the
 * fragment-scoped one of the class named by the second type argument) is set as variable
 * initVariableId, then initView, initData, initListener and initViewObservable run.
 */
public abstract class BaseMvvmFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment {
    protected V binding;
    protected VM viewModel;
    private int viewModelId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParam();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        mView = binding.getRoot();
        initViewDataBinding();
        registorUIChangeLiveDataCallBack();
        initView();
        initData();
        initListener();
        initViewObservable();
        return mView;
    }

    private void initViewDataBinding() {
        viewModelId = initVariableId();
        viewModel = initViewModel();
        if (viewModel == null) {
            Class modelClass;
            Type type = getClass().getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                modelClass = (Class) ((ParameterizedType) type).getActualTypeArguments()[1];
            } else {
                modelClass = BaseViewModel.class;
            }
            viewModel = (VM) ViewModelProviders.of(this).get(modelClass);
        }
        binding.setVariable(viewModelId, viewModel);
        binding.setLifecycleOwner(this);
        getLifecycle().addObserver(viewModel);
    }

    /**
     * Shows and closes the host activity's loading dialog when the view model asks for it.
     */
    private void registorUIChangeLiveDataCallBack() {
        viewModel.getUC().getShowDialogEvent().observe(getViewLifecycleOwner(), new Observer<LoadingDialogConfig>() {
            @Override
            public void onChanged(LoadingDialogConfig config) {
                FragmentActivity activity = getActivity();
                if (activity instanceof ViewLoading) {
                    ((ViewLoading) activity).showLoadingDialog(config);
                }
            }
        });
        viewModel.getUC().getDismissDialogEvent().observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(Void v) {
                FragmentActivity activity = getActivity();
                if (activity instanceof ViewLoading) {
                    ((ViewLoading) activity).dismissLoadingDialog();
                }
            }
        });
    }

    /**
     * The BR id of the layout's view-model variable.
     */
    public abstract int initVariableId();

    /**
     * Returns the view model to use, or null to take the fragment-scoped one of the class named by
     * the second type argument (it needs a constructor taking only the Application).
     */
    public VM initViewModel() {
        return null;
    }

    /**
     * Reads the fragment's arguments; runs in onCreate, before binding and viewModel exist.
     */
    public void initParam() {
    }

    /**
     * Sets up the views; binding and viewModel are ready.
     */
    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    /**
     * Starts observing the view model; binding and viewModel are ready.
     */
    public void initViewObservable() {
    }
}
