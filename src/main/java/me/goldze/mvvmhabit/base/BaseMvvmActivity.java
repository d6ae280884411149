package me.goldze.mvvmhabit.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.prisalin.commonsdk.base.BaseActivity;
import com.prisalin.commonsdk.base.LoadingDialogConfig;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base of the data-binding activities. The layout from getLayoutId is inflated through its binding;
 * the view model (from initViewModel, or else the activity-scoped one of the class named by the
 * second type argument) is set as variable initVariableId and follows the activity's lifecycle.
 * Order: binding and view model, initView, initData, initListener, then initParam and
 * initViewObservable, so those two can use binding and viewModel.
 */
public abstract class BaseMvvmActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseActivity {
    protected V binding;
    protected VM viewModel;
    private int viewModelId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParam();
        initViewObservable();
    }

    /**
     * BaseActivity sets the layout with this call; here it is inflated through its binding, and
     * the view model is created and bound.
     */
    @Override
    public void setContentView(int layoutResID) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), layoutResID, null, false);
        super.setContentView(binding.getRoot());
        initViewDataBinding();
        registorUIChangeLiveDataCallBack();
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
     * Shows and closes the loading dialog when the view model asks for it.
     */
    private void registorUIChangeLiveDataCallBack() {
        viewModel.getUC().getShowDialogEvent().observe(this, new Observer<LoadingDialogConfig>() {
            @Override
            public void onChanged(LoadingDialogConfig config) {
                showLoadingDialog(config);
            }
        });
        viewModel.getUC().getDismissDialogEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void v) {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * The BR id of the layout's view-model variable.
     */
    public abstract int initVariableId();

    /**
     * Returns the view model to use, or null to take the activity-scoped one of the class named
     * by the second type argument (it needs a constructor taking only the Application).
     */
    public VM initViewModel() {
        return null;
    }

    @Override
    public void initData() {
    }

    /**
     * Reads the page's parameters and sets up the views; binding and viewModel are ready.
     */
    public void initParam() {
    }

    /**
     * Starts observing the view model; binding and viewModel are ready.
     */
    public void initViewObservable() {
    }
}
