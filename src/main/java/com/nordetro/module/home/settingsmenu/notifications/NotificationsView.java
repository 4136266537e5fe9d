package com.nordetro.module.home.settingsmenu.notifications;

import com.calrirex.network.model.response.NotificationSettingsResponse;
import com.nordetro.mvpbase.MvpView;

/**
 * The notification preferences screen, given the categories and toggles the server holds.
 */
public interface NotificationsView extends MvpView {

    /**
     * Called with the notification settings data once it has loaded.
     */
    void getNotificationSettingSuccess(NotificationSettingsResponse.Data notificationData);
}
