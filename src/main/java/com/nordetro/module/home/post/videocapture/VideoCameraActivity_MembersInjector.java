/*
 * Injects fields into the capture activity, holding one provider per injected field. injectMembers
 * fills the base activity's app-utils and progress-handler fields before the activity's own
 * presenter and app-utils fields. The static inject methods assign the fields directly, and the
 * generated component calls them without building an injector.
 */
package com.nordetro.module.home.post.videocapture;

import com.nordetro.base.BaseMvpActivity_MembersInjector;
import com.nordetro.utils.AppUtils;
import com.nordetro.utils.ProgressBarHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoCameraActivity_MembersInjector implements MembersInjector<VideoCameraActivity> {
    /**
     * Two separate AppUtils providers exist: this one feeds the base-class field, and
     * appUtilsProvider feeds the activity's own appUtils.
     */
    private final Provider<AppUtils> mAppUtilsProvider;
    private final Provider<ProgressBarHandler> mProgressHandlerProvider;
    private final Provider<VideoCameraPresenter> videoCameraPresenterProvider;

    private final Provider<AppUtils> appUtilsProvider;

    public VideoCameraActivity_MembersInjector(Provider<AppUtils> mAppUtilsProvider,
                                               Provider<ProgressBarHandler> mProgressHandlerProvider,
                                               Provider<VideoCameraPresenter> videoCameraPresenterProvider,
                                               Provider<AppUtils> appUtilsProvider) {
        this.mAppUtilsProvider = mAppUtilsProvider;
        this.mProgressHandlerProvider = mProgressHandlerProvider;
        this.videoCameraPresenterProvider = videoCameraPresenterProvider;
        this.appUtilsProvider = appUtilsProvider;
    }

    public static MembersInjector<VideoCameraActivity> create(Provider<AppUtils> mAppUtilsProvider,
                                                              Provider<ProgressBarHandler> mProgressHandlerProvider,
                                                              Provider<VideoCameraPresenter> videoCameraPresenterProvider,
                                                              Provider<AppUtils> appUtilsProvider) {
        return new VideoCameraActivity_MembersInjector(
                mAppUtilsProvider, mProgressHandlerProvider, videoCameraPresenterProvider, appUtilsProvider);
    }

    @Override
    public void injectMembers(VideoCameraActivity instance) {
        // Every provider is read once per injection. Whether the two AppUtils reads return the
        // same object depends on the providers passed to the constructor.
        BaseMvpActivity_MembersInjector.injectMAppUtils(instance, mAppUtilsProvider.get());
        BaseMvpActivity_MembersInjector.injectMProgressHandler(instance, mProgressHandlerProvider.get());
        injectVideoCameraPresenter(instance, videoCameraPresenterProvider.get());
        injectAppUtils(instance, appUtilsProvider.get());
    }

    /**
     * Writing the field directly requires it to be non-private, which works because this class
     * shares the activity's package.
     */
    public static void injectVideoCameraPresenter(VideoCameraActivity instance, VideoCameraPresenter videoCameraPresenter) {
        instance.videoCameraPresenter = videoCameraPresenter;
    }

    public static void injectAppUtils(VideoCameraActivity instance, AppUtils appUtils) {
        instance.appUtils = appUtils;
    }
}
