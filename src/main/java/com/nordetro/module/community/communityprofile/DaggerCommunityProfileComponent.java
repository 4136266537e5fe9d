/*
 * Supplies CommunityProfileActivity with its dependencies, taken from three modules. The Builder
 * must be given all three modules before build() succeeds. initialize then wraps each module
 * factory in DoubleCheck, so each provider creates its object on the first get() and returns that
 * same instance for the life of the component. inject fills the base activity's fields first and
 * then the activity's own fields. The photo handler is the one dependency that is not cached: it
 * is requested from PhotoActivityModule on every injection.
 */
package com.nordetro.module.community.communityprofile;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nordetro.base.BaseMvpActivity_MembersInjector;
import com.nordetro.utils.AppUtils;
import com.nordetro.utils.DialogsUtil;
import com.nordetro.utils.PreferenceManager;
import com.nordetro.utils.ProgressBarHandler;
import com.nordetro.utils.UtilsModule;
import com.nordetro.utils.UtilsModule_GetAppUtilsFactory;
import com.nordetro.utils.UtilsModule_GetDialogUtilsFactory;
import com.nordetro.utils.UtilsModule_GetPreferencesFactory;
import com.nordetro.utils.UtilsModule_GetProgressBarFactory;
import com.nordetro.utils.photos.PhotoActivityModule;
import com.nordetro.utils.photos.PhotoActivityModule_GetPhotoActivityHandlerFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCommunityProfileComponent implements CommunityProfileComponent {

    private Provider<AppUtils> getAppUtilsProvider;

    private Provider<ProgressBarHandler> getProgressBarProvider;

    private Provider<PreferenceManager> getPreferencesProvider;

    private Provider<CommunityProfilePresenter> getPresenterProvider;

    private Provider<LeaderAdapter> getAdapterProvider;

    private Provider<ServiceAdapter> getServiceAdapterProvider;

    private Provider<LinearLayoutManager> getLayoutManagerProvider;

    private Provider<DialogsUtil> getDialogUtilsProvider;

    /**
     * Kept as a field because the photo handler is fetched straight from this module at injection
     * time instead of through a cached provider.
     */
    private final PhotoActivityModule photoActivityModule;

    /**
     * Reachable only through Builder.build(), which has already checked that every module is
     * present.
     */
    private DaggerCommunityProfileComponent(CommunityProfileModule communityProfileModuleParam, UtilsModule utilsModuleParam, PhotoActivityModule photoActivityModuleParam) {
        this.photoActivityModule = photoActivityModuleParam;
        initialize(communityProfileModuleParam, utilsModuleParam, photoActivityModuleParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CommunityProfileModule communityProfileModuleParam, final UtilsModule utilsModuleParam, final PhotoActivityModule photoActivityModuleParam) {
        this.getAppUtilsProvider = DoubleCheck.provider(UtilsModule_GetAppUtilsFactory.create(utilsModuleParam));
        this.getProgressBarProvider = DoubleCheck.provider(UtilsModule_GetProgressBarFactory.create(utilsModuleParam));
        this.getPreferencesProvider = DoubleCheck.provider(UtilsModule_GetPreferencesFactory.create(utilsModuleParam));
        this.getPresenterProvider = DoubleCheck.provider(CommunityProfileModule_GetPresenterFactory.create(communityProfileModuleParam));
        this.getAdapterProvider = DoubleCheck.provider(CommunityProfileModule_GetAdapterFactory.create(communityProfileModuleParam));
        this.getServiceAdapterProvider = DoubleCheck.provider(CommunityProfileModule_GetServiceAdapterFactory.create(communityProfileModuleParam));
        this.getLayoutManagerProvider = DoubleCheck.provider(CommunityProfileModule_GetLayoutManagerFactory.create(communityProfileModuleParam));
        this.getDialogUtilsProvider = DoubleCheck.provider(UtilsModule_GetDialogUtilsFactory.create(utilsModuleParam));
    }

    @Override
    public void inject(CommunityProfileActivity communityProfileActivity) {
        // The returned instance is ignored, because injection only mutates the activity passed in.
        injectCommunityProfileActivity(communityProfileActivity);
    }

    private CommunityProfileActivity injectCommunityProfileActivity(CommunityProfileActivity instance) {
        // Fields declared by the base MVP activity are set before the activity's own fields.
        BaseMvpActivity_MembersInjector.injectMAppUtils(instance, getAppUtilsProvider.get());
        BaseMvpActivity_MembersInjector.injectMProgressHandler(instance, getProgressBarProvider.get());
        CommunityProfileActivity_MembersInjector.injectPref(instance, getPreferencesProvider.get());
        // This is the same AppUtils instance given to the base-class field above, because the
        // provider is memoised.
        CommunityProfileActivity_MembersInjector.injectAppUtils(instance, getAppUtilsProvider.get());
        CommunityProfileActivity_MembersInjector.injectPresenter(instance, getPresenterProvider.get());
        CommunityProfileActivity_MembersInjector.injectAdapter(instance, getAdapterProvider.get());
        CommunityProfileActivity_MembersInjector.injectServiceAdapter(instance, getServiceAdapterProvider.get());
        CommunityProfileActivity_MembersInjector.injectLinearLayoutManager(instance, getLayoutManagerProvider.get());
        // A handler is requested from the module on each inject call, so injecting twice may yield
        // different handlers.
        CommunityProfileActivity_MembersInjector.injectPhotoActivityHandler(instance, PhotoActivityModule_GetPhotoActivityHandlerFactory.getPhotoActivityHandler(photoActivityModule));
        CommunityProfileActivity_MembersInjector.injectDialogUtils(instance, getDialogUtilsProvider.get());
        return instance;
    }

    /**
     * Collects the three modules. Each setter rejects null immediately, and a later call replaces
     * the earlier module.
     */
    public static final class Builder {
        private CommunityProfileModule communityProfileModule;

        private UtilsModule utilsModule;

        private PhotoActivityModule photoActivityModule;

        private Builder() {
        }

        public Builder communityProfileModule(CommunityProfileModule communityProfileModule) {
            // Preconditions.checkNotNull throws a NullPointerException on null instead of storing
            // it.
            this.communityProfileModule = Preconditions.checkNotNull(communityProfileModule);
            return this;
        }

        public Builder utilsModule(UtilsModule utilsModule) {
            this.utilsModule = Preconditions.checkNotNull(utilsModule);
            return this;
        }

        public Builder photoActivityModule(PhotoActivityModule photoActivityModule) {
            this.photoActivityModule = Preconditions.checkNotNull(photoActivityModule);
            return this;
        }

        public CommunityProfileComponent build() {
            // checkBuilderRequirement throws an IllegalStateException naming the module class if
            // its setter was never called.
            Preconditions.checkBuilderRequirement(communityProfileModule, CommunityProfileModule.class);
            Preconditions.checkBuilderRequirement(utilsModule, UtilsModule.class);
            Preconditions.checkBuilderRequirement(photoActivityModule, PhotoActivityModule.class);
            return new DaggerCommunityProfileComponent(communityProfileModule, utilsModule, photoActivityModule);
        }
    }
}
