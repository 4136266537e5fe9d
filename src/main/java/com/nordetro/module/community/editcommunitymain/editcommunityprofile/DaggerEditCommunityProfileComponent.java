/*
 * Builds the dependency graph for the edit-community-profile screen and fills an
 * EditCommunityProfileActivity's injected fields from it. A Builder collects three modules and
 * refuses to build unless each one is set. It passes them to the constructor, which wraps each
 * module's factory in a caching provider. Calls to inject then pull from those providers, so
 * repeated injections through one component receive the same presenter, adapters, layout manager
 * and utilities. The photo handler is the exception and is requested anew each time.
 */
package com.nordetro.module.community.editcommunitymain.editcommunityprofile;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nordetro.base.BaseMvpActivity_MembersInjector;
import com.nordetro.module.community.communityprofile.LeaderAdapter;
import com.nordetro.module.community.communityprofile.ServiceAdapter;
import com.nordetro.utils.AppUtils;
import com.nordetro.utils.ProgressBarHandler;
import com.nordetro.utils.UtilsModule;
import com.nordetro.utils.UtilsModule_GetAppUtilsFactory;
import com.nordetro.utils.UtilsModule_GetProgressBarFactory;
import com.nordetro.utils.photos.PhotoActivityModule;
import com.nordetro.utils.photos.PhotoActivityModule_GetPhotoActivityHandlerFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerEditCommunityProfileComponent implements EditCommunityProfileComponent {
  /**
   * Kept as a field because the photo handler is built directly from this module on each injection
   * rather than through a cached provider.
   */
  private final PhotoActivityModule photoActivityModule;

  private Provider<AppUtils> getAppUtilsProvider;

  private Provider<ProgressBarHandler> getProgressBarProvider;

  private Provider<EditCommunityProfilePresenter> getPresenterProvider;

  private Provider<LeaderAdapter> getAdapterProvider;

  private Provider<LinearLayoutManager> getLayoutManagerProvider;

  private Provider<ServiceAdapter> getServiceAdapterProvider;

  private DaggerEditCommunityProfileComponent(
      EditCommunityProfileModule editCommunityProfileModuleParam,
      UtilsModule utilsModuleParam,
      PhotoActivityModule photoActivityModuleParam) {
    this.photoActivityModule = photoActivityModuleParam;
    initialize(editCommunityProfileModuleParam, utilsModuleParam, photoActivityModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final EditCommunityProfileModule editCommunityProfileModuleParam,
      final UtilsModule utilsModuleParam,
      final PhotoActivityModule photoActivityModuleParam) {
    // DoubleCheck makes each provider create its object once and return that same instance on
    // every later get(), so these six objects are shared by all activities injected through this
    // component.
    this.getAppUtilsProvider = DoubleCheck.provider(UtilsModule_GetAppUtilsFactory.create(utilsModuleParam));
    this.getProgressBarProvider = DoubleCheck.provider(UtilsModule_GetProgressBarFactory.create(utilsModuleParam));
    this.getPresenterProvider = DoubleCheck.provider(EditCommunityProfileModule_GetPresenterFactory.create(editCommunityProfileModuleParam));
    this.getAdapterProvider = DoubleCheck.provider(EditCommunityProfileModule_GetAdapterFactory.create(editCommunityProfileModuleParam));
    this.getLayoutManagerProvider = DoubleCheck.provider(EditCommunityProfileModule_GetLayoutManagerFactory.create(editCommunityProfileModuleParam));
    this.getServiceAdapterProvider = DoubleCheck.provider(EditCommunityProfileModule_GetServiceAdapterFactory.create(editCommunityProfileModuleParam));
  }

  @Override
  public void inject(EditCommunityProfileActivity activity) {
    injectEditCommunityProfileActivity(activity);
  }

  /**
   * Returns the same instance it was given, after setting eight fields on it.
   */
  private EditCommunityProfileActivity injectEditCommunityProfileActivity(
      EditCommunityProfileActivity instance) {
    // The BaseMvpActivity fields are set before the activity's own. getAppUtilsProvider is read
    // here and again below, and both reads yield the same cached AppUtils.
    BaseMvpActivity_MembersInjector.injectMAppUtils(instance, getAppUtilsProvider.get());
    BaseMvpActivity_MembersInjector.injectMProgressHandler(instance, getProgressBarProvider.get());
    EditCommunityProfileActivity_MembersInjector.injectPresenter(instance, getPresenterProvider.get());
    EditCommunityProfileActivity_MembersInjector.injectAppUtils(instance, getAppUtilsProvider.get());
    // Unlike the other dependencies, the handler comes straight from the module's factory method,
    // so each injection gets whatever that method returns at that moment, with no caching here.
    EditCommunityProfileActivity_MembersInjector.injectPhotoActivityHandler(instance, PhotoActivityModule_GetPhotoActivityHandlerFactory.getPhotoActivityHandler(photoActivityModule));
    EditCommunityProfileActivity_MembersInjector.injectLeaderAdapter(instance, getAdapterProvider.get());
    EditCommunityProfileActivity_MembersInjector.injectLinearLayoutManager(instance, getLayoutManagerProvider.get());
    EditCommunityProfileActivity_MembersInjector.injectServiceAdapter(instance, getServiceAdapterProvider.get());
    return instance;
  }

  /**
   * Collects modules through chained setters; all three must be called before build().
   */
  public static final class Builder {
    private EditCommunityProfileModule editCommunityProfileModule;

    private UtilsModule utilsModule;

    private PhotoActivityModule photoActivityModule;

    private Builder() {
    }

    public Builder editCommunityProfileModule(
        EditCommunityProfileModule editCommunityProfileModule) {
      this.editCommunityProfileModule = Preconditions.checkNotNull(editCommunityProfileModule);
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

    /**
     * Each module is mandatory: checkBuilderRequirement throws IllegalStateException naming the
     * module class if its setter was never called. The setters already reject null with
     * NullPointerException.
     */
    public EditCommunityProfileComponent build() {
      Preconditions.checkBuilderRequirement(editCommunityProfileModule, EditCommunityProfileModule.class);
      Preconditions.checkBuilderRequirement(utilsModule, UtilsModule.class);
      Preconditions.checkBuilderRequirement(photoActivityModule, PhotoActivityModule.class);
      return new DaggerEditCommunityProfileComponent(editCommunityProfileModule, utilsModule, photoActivityModule);
    }
  }
}
