/*
 * Dagger module that supplies the app's utility helpers, each created from the Context passed to
 * the constructor. The @Singleton scope makes the component keep the first instance of each helper
 * and reuse it.
 */
package com.nordetro.utils;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class UtilsModule {
    /**
     * Shared by every provider below; its lifetime sets the lifetime of the helpers built from it.
     */
    private Context context;

    public UtilsModule(Context context) {
        this.context = context;
    }

    @Singleton
    @Provides
    public AppUtils getAppUtils() {
        return new AppUtils(context);
    }

    @Singleton
    @Provides
    public ProgressBarHandler getProgressBar() {
        return new ProgressBarHandler(context);
    }

    @Singleton
    @Provides
    public DialogsUtil getDialogUtils() {
        // DialogsUtil is the one helper here built without the Context.
        return new DialogsUtil();
    }


    @Singleton
    @Provides
    public PreferenceManager getPreferences() {
        return new PreferenceManager(context);
    }

    @Singleton
    @Provides
    public LocationHelper getLocationUtils() {
        return new LocationHelper(context);
    }
    @Singleton
    @Provides
    public PolicyUtil getPolicyUtil() {
        return new PolicyUtil(context);
    }
}
