/*
 * Splash screen activity that builds a SplashPresenter for itself and attaches itself as that
 * presenter's view while being created. On destroy it hides any progress indicator and detaches
 * the presenter before the base class tears down.
 */
package com.nordetro.features.splash;

import android.os.Bundle;

import com.nordetro.base.BaseDataBindingActivity;
import com.nordetro.base.RetryInterface;

public class SplashActivity extends BaseDataBindingActivity {

    SplashPresenter splashPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        splashPresenter = new SplashPresenter(this);
        splashPresenter.attachView(this);
    }

    @Override
    @Deprecated
    public void showServerError(RetryInterface retryInterface, Throwable throwable) {
    }

    @Override
    protected String getScreenName() {
        return null;
    }

    @Override
    protected boolean getShouldTrackSystemBackAction() {
        return false;
    }

    @Override
    protected void onDestroy() {
        hideProgress();
        // Detaching before super.onDestroy lets the presenter drop its view while the activity is
        // still intact.
        splashPresenter.detachView();
        super.onDestroy();
    }
}
