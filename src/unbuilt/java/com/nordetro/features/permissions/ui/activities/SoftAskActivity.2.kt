package com.nordetro.features.permissions.ui.activities

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.nordetro.R
import com.nordetro.features.permissions.data.Permission

/**
 * Each `when` lists every Permission subtype with no else branch, so adding a new Permission
 * subtype stops compilation here until it gets a drawable, title, description and call to action.
 */
@get:DrawableRes
private val Permission.thumbnailDrawableRes: Int
    get() = when(this) {
    is Permission.CONTACTS -> R.drawable.ic_permission_contacts
    is Permission.REMINDERS, is Permission.NOTIFICATIONS -> R.drawable.ic_permission_notifications
    is Permission.LOCATION -> R.drawable.ic_permission_location
    is Permission.CALENDAR -> R.drawable.ic_permission_calendar
}

@get:StringRes
private val Permission.titleStringRes: Int
    get() = when(this) {
    is Permission.CONTACTS -> R.string.access_your_contacts
    is Permission.REMINDERS -> R.string.turn_on_reminders
    is Permission.NOTIFICATIONS -> R.string.turn_on_notifications
    is Permission.LOCATION -> R.string.find_your_community
    is Permission.CALENDAR -> R.string.turn_on_calendar
}

/**
 * The getter may return null; CALENDAR has no description, so callers must handle a missing body
 * text.
 */
@get:StringRes
private val Permission.descriptionStringRes: Int?
    get() = when(this) {
    is Permission.CONTACTS -> R.string.allow_access_to_your_phone_contacts_so_you_can_chat_and_share_with_family_and_friends_more_easily
    is Permission.REMINDERS -> R.string.to_be_notified_when_your_daily_prayer_and_new_content_is_available_please_enable_reminders
    is Permission.NOTIFICATIONS -> R.string.to_be_notified_when_your_daily_prayer_and_new_content_is_available_please_enable_notifications
    is Permission.LOCATION -> R.string.pray_uses_your_location_to_help_you_find_and_join_your_community
    is Permission.CALENDAR -> null // no description
}

@get:StringRes
private val Permission.callToActionStringRes: Int
    get() = when(this) {
    is Permission.CONTACTS -> R.string.allow_contacts
    is Permission.REMINDERS -> R.string.open_settings
    is Permission.NOTIFICATIONS -> R.string.allow_notifications
    is Permission.LOCATION -> R.string.allow_location
    is Permission.CALENDAR -> R.string.allow_calendar
}
