/*
 * Identifies the target calendar by provider row id, with an optional sync account name and type.
 */
package com.nordetro.features.reminders.data

data class CalendarAccount(val id: Long, val name: String? = null, val type: String? = null)
