/*
 * Adapts the module's presenter method to Dagger's Factory interface. Both get() and the static
 * getPresenter call the module on every use, and a null presenter from the module throws a
 * NullPointerException carrying the message below.
 */
package com.nordetro.module.home.settingsmenu.notifications;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("FieldCanBeLocal")
public final class NotificationsModule_GetPresenterFactory implements Factory<NotificationsPresenter> {
	private final NotificationsModule module;
	public NotificationsModule_GetPresenterFactory(NotificationsModule notificationsModule) {
		this.module = notificationsModule;
	}

	@Override
	public NotificationsPresenter get() {
		return getPresenter(module);
	}

	public static NotificationsModule_GetPresenterFactory create(NotificationsModule notificationsModule) {
		return new NotificationsModule_GetPresenterFactory(notificationsModule);
	}

	/**
	 * The component calls this static form directly, without creating a factory instance.
	 */
	public static NotificationsPresenter getPresenter(NotificationsModule instance) {
		return Preconditions.checkNotNull(instance.getPresenter(), "Cannot return null from a non-@Nullable @Provides method");
	}
}
