/*
 * Supplies NotificationsPresenter to the component, built from the context passed at construction
 * and the SessionManager obtained for that context; every call creates a new presenter.
 */
package com.nordetro.module.home.settingsmenu.notifications;

import android.content.Context;

import com.nordetro.features.authentication.SessionManager;

import dagger.Module;
import dagger.Provides;

@Module
public class NotificationsModule {

    private Context context;

    NotificationsModule(Context context){
        this.context = context;
    }

    @Provides
    NotificationsPresenter getPresenter() {
        return new NotificationsPresenter(context,SessionManager.getInstance(context));
    }

}
