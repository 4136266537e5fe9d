/*
 * An empty component for CommunityProfilePresenter. inject sets nothing, so builder().build() and
 * create() produce equivalent components. The builder's utilsModule setter only rejects null and
 * then discards the module.
 */
package com.nordetro.module.community.communityprofile;

import com.nordetro.utils.UtilsModule;

import dagger.internal.Preconditions;

public final class DaggerCommunityProfilePresenterComponent implements CommunityProfilePresenterComponent {

    private DaggerCommunityProfilePresenterComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static CommunityProfilePresenterComponent create() {
        return new Builder().build();
    }

    @Override
    public void inject(CommunityProfilePresenter communityProfilePresenter) {
    }

    public static final class Builder {
        private Builder() {
        }

        @Deprecated
        public Builder utilsModule(UtilsModule utilsModule) {
            // The module is checked for null and then ignored, because this component binds
            // nothing from it.
            Preconditions.checkNotNull(utilsModule);
            return this;
        }

        public CommunityProfilePresenterComponent build() {
            return new DaggerCommunityProfilePresenterComponent();
        }
    }
}
