package com.nordetro.base;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.nordetro.R;
import com.nordetro.common.ui.activities.BaseActivity;
import com.nordetro.mvpbase.MvpView;
import com.nordetro.utils.AppUtils;
import com.nordetro.utils.ProgressBarHandler;
import com.nordetro.utils.UtilsModule;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the legacy MVP screens: sets the layout from {@link #getLayout()}, binds its views with
 * ButterKnife, and shows progress, errors and retries for the presenter.
 */
public abstract class BaseMvpActivity extends BaseActivity implements MvpView {

    @Inject
    public AppUtils mAppUtils;

    @Inject
    public ProgressBarHandler mProgressHandler;

    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Screens with their own component inject these again with their own module.
        DaggerAppComponent.builder().utilsModule(new UtilsModule(this)).build().inject(this);

        // 0 means the subclass sets its content itself; then nothing is bound and unbinder stays
        // null.
        if (getLayout() != 0) {
            setContentView(getLayout());
            // Must follow setContentView, because ButterKnife looks the views up in the layout
            // just set.
            unbinder = ButterKnife.bind(this);
        }
        String toolbarTitle = getToolbarTitle();
        if (toolbarTitle != null) {
            setTitle(toolbarTitle);
        }
    }

    @Override
    protected void onDestroy() {
        // Cleared after unbinding, since a second unbind throws IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }

    /** The layout set as content view; 0 for a screen that sets its own. */
    @LayoutRes
    public abstract int getLayout();

    /** Title shown in the action bar; null keeps the activity's label. */
    protected abstract String getToolbarTitle();

    @Override
    @Deprecated
    public void showServerError(RetryInterface retry, Throwable throwable) {
        hideProgress();
        // A null throwable or an empty message falls back to the generic server error text.
        String message = throwable != null && !TextUtils.isEmpty(throwable.getMessage())
                ? throwable.getMessage() : getString(R.string.server_error_please_try_again_later);
        // Not cancelable, so the user must choose; a null retry fails only when Retry is pressed.
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.retry, (dialog, which) -> retry.onRetry())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @Override
    public void onException(int message) {
        // message is a string resource id, resolved before the toast is shown.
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
