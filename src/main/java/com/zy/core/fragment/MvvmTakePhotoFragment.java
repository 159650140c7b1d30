/*
 * Base for photo-taking fragments that inflate a data-binding layout, attach a view model to the
 * UI and switch LoadSir state pages. onCreate injects ARouter fields before initParameters, and
 * onViewCreated fetches and attaches the view model, binds it, then calls initViewEvent; onDetach
 * detaches it again. State-page methods do nothing until a subclass calls setLoadSir. The capture
 * and gallery helpers hand the pick to the TakePhoto library.
 */
package com.zy.core.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.arch.demo.core.R;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.zy.core.mvvm.UiAttachable;
import com.zy.core.state.EmptyState;
import com.zy.core.state.ErrorState;
import com.zy.core.state.LoadingState;
import com.zy.core.util.AppUiUtils;
import com.zy.core.util.Logger;

import java.io.File;

import org.devio.takephoto.app.TakePhotoFragment;

public abstract class MvvmTakePhotoFragment<V extends ViewDataBinding, VM extends UiAttachable> extends TakePhotoFragment implements ActivityLoadListener {
    private static final String TAG = "MvvmTakePhotoFragment";
    protected String mFragmentTag = "";

    protected V viewDataBinding;
    protected VM viewModel;
    private LoadService mLoadService;
    /**
     * Set to true by the first showContent and never reset here; after that, refresh failures show
     * a toast instead of the error page.
     */
    private boolean isShowedContent = false;

    public abstract int getLayoutId();

    /**
     * binding variable id for the view model, 0 or less skips binding
     */
    public abstract int getBindingVariable();

    public abstract VM getViewModel();

    /**
     * use for do init data
     */
    protected void initParameters() {
    }

    /**
     * use for do some things need after databinding
     */
    protected void initViewEvent() {
    }

    protected abstract String getFragmentTag();

    @Override
    public void onAttach(Context context) {
        super.onAttach(getContext());
        Log.d(getFragmentTag(), this.toString() + ": onAttach");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before initParameters, so that hook can already read the routed
        // arguments.
        ARouter.getInstance().inject(this);
        initParameters();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return viewDataBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(getFragmentTag(), this.toString() + ": onActivityCreated");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subclasses may return null; attaching is then skipped, but a positive binding id still
        // binds null.
        viewModel = getViewModel();

        if (viewModel != null) {
            viewModel.attachUI(this);
        }

        if (getBindingVariable() > 0) {
            viewDataBinding.setVariable(getBindingVariable(), viewModel);
            // Applies bindings now rather than on the next frame, so initViewEvent runs against
            // views that are already bound.
            viewDataBinding.executePendingBindings();
        }
        initViewEvent();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(getFragmentTag(), this.toString() + ": onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(getFragmentTag(), this.toString() + ": onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d(getFragmentTag(), this.toString() + ": onStop");
    }

    @Override
    public void onDestroy() {
        Log.d(getFragmentTag(), this.toString() + ": onDestroy");
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The isAttached check keeps a model that was never attached, or is already detached, from
        // being detached again.
        if (viewModel != null && viewModel.isAttached()) {
            viewModel.detachUI();
        }
        Log.d(getFragmentTag(), this.toString() + ": onDetach");
    }

    public void onRefreshEmpty() {
        if (mLoadService != null) {
            mLoadService.showCallback(EmptyState.class);
        }
    }

    @Override
    public void onRefreshFailure(String msg) {
        if (mLoadService != null) {
            // Example: the first load fails before any showContent, so the ErrorState page shows;
            // after showContent, a later refresh failing with msg only toasts msg and keeps the
            // content. Without a LoadService, not even the toast appears.
            if (!isShowedContent) {
                mLoadService.showCallback(ErrorState.class);
            } else {
                AppUiUtils.showToast(getContext(), msg);
            }
        }
    }

    @Override
    public void onLoadEnd() {

    }

    @Override
    public void onLoadMoreEmpty() {
        // Unlike the refresh handlers, this has no LoadService check, so the toast appears even if
        // setLoadSir was never called.
        AppUiUtils.showToast(getContext(), getString(R.string.no_more_data));
    }

    @Override
    public void onLoadMoreFailure(String msg) {
        AppUiUtils.showToast(getContext(), msg);
    }

    public void showLoading(Class<? extends Callback> state) {
        if (mLoadService != null) {
            mLoadService.showCallback(state);
        }
    }

    public void showCustomLoading() {
        // getCustomLoading returns null by default, so this does nothing unless a subclass
        // overrides it.
        if (mLoadService != null && getCustomLoading() != null) {
            mLoadService.showCallback(getCustomLoading());
        }
    }
    public void showContent() {
        if (mLoadService != null) {
            // The flag is set only when a LoadService exists, so showContent before setLoadSir
            // does not switch failures to toasts.
            isShowedContent = true;
            mLoadService.showSuccess();
        }
    }

    public void setLoadSir(View view) {
        // Replaces any earlier LoadService; reloads triggered from a state page are routed to
        // onRetryBtnClick.
        mLoadService = LoadSir.getDefault().register(view, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                onRetryBtnClick();
            }
        });
    }

    protected abstract void onRetryBtnClick();

    /**
     * the custom loading template
     */
    public Class<? extends Callback> getCustomLoading() {
        return null;
    }

    public void getPhotoFromCapture() {
        Logger.info(TAG, "Environment.getExternalStorageDirectory()  >>> " + Environment.getExternalStorageDirectory());
        // Names the file after the current millisecond, e.g. 1234 gives temp/1234.jpg under the
        // external storage root, so each capture gets a new file unless two start in the same
        // millisecond.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        // Creates the temp folder if it is missing before the file Uri is handed to the capture.
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);
        getTakePhoto().onPickFromCapture(imageUri);
    }

    public void getPhotoFromGallery() {
        getTakePhoto().onPickFromGallery();
    }

}
