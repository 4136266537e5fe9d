package com.nordetro.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.nordetro.R;

import com.nordetro.common.ui.fragments.BaseFragment;
import com.nordetro.mvpbase.MvpView;
import com.nordetro.utils.AppUtils;
import com.nordetro.utils.ProgressBarHandler;
import com.nordetro.utils.UtilsModule;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment counterpart of {@link BaseMvpActivity}: inflates {@link #getLayoutId()}, binds its views
 * with ButterKnife, and shows progress and errors for the presenter.
 */
public abstract class BaseMvpFragment extends BaseFragment implements MvpView {

    @Inject
    public AppUtils mAppUtils;

    @Inject
    public ProgressBarHandler mProgressHandler;

    private Unbinder unbinder;

    /**
     * Injects once attached, so requireActivity gives UtilsModule the host activity.
     */
    @Override
    public void onAttach(@NonNull android.content.Context context) {
        super.onAttach(context);
        // Fragments with their own component inject these again with their own module.
        DaggerAppComponent.builder().utilsModule(new UtilsModule(requireActivity())).build().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Bound to this view, so only views in the fragment's own layout are found.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbound on each onDestroyView, as the view can be recreated while the fragment lives;
        // onCreateView binds again.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Must be a real layout: unlike getLayout in BaseMvpActivity, 0 makes inflate throw.
     */
    @LayoutRes
    public abstract int getLayoutId();

    @Override
    @Deprecated
    public void showServerError(RetryInterface retry, Throwable throwable) {
        hideProgress();
        String message = throwable != null && !TextUtils.isEmpty(throwable.getMessage())
                ? throwable.getMessage() : getString(R.string.server_error_please_try_again_later);
        // requireContext throws if the fragment is detached when the error arrives.
        new AlertDialog.Builder(requireContext())
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.retry, (dialog, which) -> retry.onRetry())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @Override
    public void onException(int message) {
        mAppUtils.showToast(getString(message));
    }

    @Override
    public void onException(String message) {
        mAppUtils.showToast(message);
    }

    @Override
    public void showProgress() {
        mProgressHandler.showProgress();
    }

    @Override
    public void hideProgress() {
        mProgressHandler.hideProgress();
    }
}
