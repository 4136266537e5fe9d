/*
 * Builds the object graph for the full-screen community profile activity from two modules and
 * fills the activity's injected fields. Every dependency comes from a provider wrapped in
 * DoubleCheck, so each one is created at most once per component and reused by every later
 * injection. For example, the same AppUtils instance fills both the base activity's field and the
 * activity's own field. Instances can only be made through the Builder, which needs both modules
 * before build succeeds.
 */
package com.nordetro.module.community.communityfullscreenprofile;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nordetro.base.BaseMvpActivity_MembersInjector;
import com.nordetro.utils.AppUtils;
import com.nordetro.utils.PreferenceManager;
import com.nordetro.utils.ProgressBarHandler;
import com.nordetro.utils.UtilsModule;
import com.nordetro.utils.UtilsModule_GetAppUtilsFactory;
import com.nordetro.utils.UtilsModule_GetPreferencesFactory;
import com.nordetro.utils.UtilsModule_GetProgressBarFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCommunityFullScreenProfileComponent implements CommunityFullScreenProfileComponent {
    private Provider<AppUtils> getAppUtilsProvider;

    private Provider<ProgressBarHandler> getProgressBarProvider;

    private Provider<PreferenceManager> getPreferencesProvider;

    private Provider<CommunityFullScreenProfilePresenter> getPresenterProvider;

    private Provider<LeaderAdapter> getAdapterProvider;

    private Provider<ServiceAdapter> getServiceAdapterProvider;

    private Provider<LinearLayoutManager> getLayoutManagerProvider;

    /**
     * Private, so callers must use builder(), which checks that both modules were set.
     */
    private DaggerCommunityFullScreenProfileComponent(CommunityFullScreenProfileModule communityFullScreenProfileModuleParam, UtilsModule utilsModuleParam) {
        initialize(communityFullScreenProfileModuleParam, utilsModuleParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CommunityFullScreenProfileModule communityFullScreenProfileModuleParam, final UtilsModule utilsModuleParam) {
        // DoubleCheck.provider memoizes the factory: the first get() creates the object and later
        // calls return that same instance.
        this.getAppUtilsProvider = DoubleCheck.provider(UtilsModule_GetAppUtilsFactory.create(utilsModuleParam));
        this.getProgressBarProvider = DoubleCheck.provider(UtilsModule_GetProgressBarFactory.create(utilsModuleParam));
        this.getPreferencesProvider = DoubleCheck.provider(UtilsModule_GetPreferencesFactory.create(utilsModuleParam));
        // The presenter is scoped the same way, so injecting a second activity with this component
        // hands it the same presenter.
        this.getPresenterProvider = DoubleCheck.provider(CommunityFullScreenProfileModule_GetPresenterFactory.create(communityFullScreenProfileModuleParam));
        this.getAdapterProvider = DoubleCheck.provider(CommunityFullScreenProfileModule_GetAdapterFactory.create(communityFullScreenProfileModuleParam));
        this.getServiceAdapterProvider = DoubleCheck.provider(CommunityFullScreenProfileModule_GetServiceAdapterFactory.create(communityFullScreenProfileModuleParam));
        this.getLayoutManagerProvider = DoubleCheck.provider(CommunityFullScreenProfileModule_GetLayoutManagerFactory.create(communityFullScreenProfileModuleParam));
    }

    @Override
    public void inject(CommunityFullScreenProfileActivity communityFullScreenProfileActivity) {
        injectCommunityFullScreenProfileActivity(communityFullScreenProfileActivity);
    }

    private CommunityFullScreenProfileActivity injectCommunityFullScreenProfileActivity(CommunityFullScreenProfileActivity instance) {
        // The base activity's fields are filled first, then the subclass's own fields.
        BaseMvpActivity_MembersInjector.injectMAppUtils(instance, getAppUtilsProvider.get());
        BaseMvpActivity_MembersInjector.injectMProgressHandler(instance, getProgressBarProvider.get());
        CommunityFullScreenProfileActivity_MembersInjector.injectPref(instance, getPreferencesProvider.get());
        // This is the same AppUtils object injected at the start of this method, because the
        // provider caches it.
        CommunityFullScreenProfileActivity_MembersInjector.injectAppUtils(instance, getAppUtilsProvider.get());
        CommunityFullScreenProfileActivity_MembersInjector.injectPresenter(instance, getPresenterProvider.get());
        CommunityFullScreenProfileActivity_MembersInjector.injectAdapter(instance, getAdapterProvider.get());
        CommunityFullScreenProfileActivity_MembersInjector.injectServiceAdapter(instance, getServiceAdapterProvider.get());
        CommunityFullScreenProfileActivity_MembersInjector.injectLinearLayoutManager(instance, getLayoutManagerProvider.get());
        return instance;
    }

    public static final class Builder {
        private CommunityFullScreenProfileModule communityFullScreenProfileModule;

        private UtilsModule utilsModule;

        private Builder() {
        }

        public Builder communityFullScreenProfileModule(CommunityFullScreenProfileModule communityFullScreenProfileModule) {
            // A null module is rejected at once with an exception, rather than later at build
            // time.
            this.communityFullScreenProfileModule = Preconditions.checkNotNull(communityFullScreenProfileModule);
            return this;
        }

        public Builder utilsModule(UtilsModule utilsModule) {
            this.utilsModule = Preconditions.checkNotNull(utilsModule);
            return this;
        }

        public CommunityFullScreenProfileComponent build() {
            // If either module was never set, checkBuilderRequirement throws IllegalStateException
            // naming the missing module class.
            Preconditions.checkBuilderRequirement(communityFullScreenProfileModule, CommunityFullScreenProfileModule.class);
            Preconditions.checkBuilderRequirement(utilsModule, UtilsModule.class);
            return new DaggerCommunityFullScreenProfileComponent(communityFullScreenProfileModule, utilsModule);
        }
    }
}
