/*
 * Fills the injectable fields of a CommunitySearchActivity from seven providers that are held from
 * construction onwards. injectMembers first passes the app utilities and the progress handler to
 * the base activity's injector, which owns those fields. It then sets the presenter, the two list
 * adapters, the layout manager and the location helper through the static setters below. Each
 * provider's get() is called once per injectMembers call, so whether the activity shares an
 * instance with anything else depends on how that provider was scoped. The setters write straight
 * into package-visible fields of the activity, which is why this class lives in the activity's
 * package.
 */
package com.nordetro.features.communities.search;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nordetro.base.BaseMvpActivity_MembersInjector;
import com.nordetro.module.community.communityautocompletegoogleplaces.CommunityAutocompleteGooglePlaceAdapter;
import com.nordetro.utils.AppUtils;
import com.nordetro.utils.LocationHelper;
import com.nordetro.utils.ProgressBarHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunitySearchActivity_MembersInjector implements MembersInjector<CommunitySearchActivity> {

    /**
     * Providers are only stored; nothing is fetched from them until injectMembers runs.
     */
    private final Provider<AppUtils> mAppUtilsProvider;
    private final Provider<ProgressBarHandler> mProgressHandlerProvider;
    private final Provider<CommunitySearchPresenter> communitySearchPresenterProvider;
    private final Provider<CommunityAdapter> communitiesAdapterProvider;
    private final Provider<CommunityAutocompleteGooglePlaceAdapter> locationsAdapterProvider;
    private final Provider<LinearLayoutManager> mLinearLayoutManagerProvider;
    private final Provider<LocationHelper> locationHelperProvider;

    public CommunitySearchActivity_MembersInjector(Provider<AppUtils> mAppUtilsProvider, Provider<ProgressBarHandler> mProgressHandlerProvider,
                                                   Provider<CommunitySearchPresenter> communitySearchPresenterProvider,
                                                   Provider<CommunityAdapter> communitiesAdapterProvider, Provider<CommunityAutocompleteGooglePlaceAdapter> locationsAdapterProvider,
                                                   Provider<LinearLayoutManager> mLinearLayoutManagerProvider, Provider<LocationHelper> locationHelperProvider) {
        this.mAppUtilsProvider = mAppUtilsProvider;
        this.mProgressHandlerProvider = mProgressHandlerProvider;
        this.communitySearchPresenterProvider = communitySearchPresenterProvider;
        this.communitiesAdapterProvider = communitiesAdapterProvider;
        this.locationsAdapterProvider = locationsAdapterProvider;
        this.mLinearLayoutManagerProvider = mLinearLayoutManagerProvider;
        this.locationHelperProvider = locationHelperProvider;
    }

    /**
     * Does the same as the constructor; callers can build the injector without naming the
     * constructor.
     */
    public static MembersInjector<CommunitySearchActivity> create(Provider<AppUtils> mAppUtilsProvider, Provider<ProgressBarHandler> mProgressHandlerProvider,
                                                                  Provider<CommunitySearchPresenter> communitySearchPresenterProvider, Provider<CommunityAdapter> communitiesAdapterProvider,
                                                                  Provider<CommunityAutocompleteGooglePlaceAdapter> locationsAdapterProvider, Provider<LinearLayoutManager> mLinearLayoutManagerProvider, Provider<LocationHelper> locationHelperProvider) {
        return new CommunitySearchActivity_MembersInjector(mAppUtilsProvider, mProgressHandlerProvider, communitySearchPresenterProvider, communitiesAdapterProvider, locationsAdapterProvider, mLinearLayoutManagerProvider, locationHelperProvider);
    }

    @Override
    public void injectMembers(CommunitySearchActivity instance) {
        // Base-activity fields are set first, through the base injector, and this screen's own
        // fields follow.
        BaseMvpActivity_MembersInjector.injectMAppUtils(instance, mAppUtilsProvider.get());
        BaseMvpActivity_MembersInjector.injectMProgressHandler(instance, mProgressHandlerProvider.get());
        // Each get() runs here in turn, so a provider that throws leaves the activity partly
        // filled: fields assigned above stay set, and those below stay unset.
        injectCommunitySearchPresenter(instance, communitySearchPresenterProvider.get());
        injectCommunitiesAdapter(instance, communitiesAdapterProvider.get());
        injectLocationsAdapter(instance, locationsAdapterProvider.get());
        injectMLinearLayoutManager(instance, mLinearLayoutManagerProvider.get());
        injectLocationHelper(instance, locationHelperProvider.get());
    }

    /**
     * Each static setter only assigns its one field, with no null check, so a single field can be
     * set without building the whole injector.
     */
    public static void injectCommunitySearchPresenter(CommunitySearchActivity instance, CommunitySearchPresenter communitySearchPresenter) {
        instance.communitySearchPresenter = communitySearchPresenter;
    }

    public static void injectCommunitiesAdapter(CommunitySearchActivity instance, CommunityAdapter communitiesAdapter) {
        instance.communitiesAdapter = communitiesAdapter;
    }

    public static void injectLocationsAdapter(CommunitySearchActivity instance, CommunityAutocompleteGooglePlaceAdapter locationsAdapter) {
        instance.locationsAdapter = locationsAdapter;
    }

    public static void injectMLinearLayoutManager(CommunitySearchActivity instance, LinearLayoutManager mLinearLayoutManager) {
        instance.mLinearLayoutManager = mLinearLayoutManager;
    }

    public static void injectLocationHelper(CommunitySearchActivity instance, LocationHelper locationHelper) {
        instance.locationHelper = locationHelper;
    }
}
