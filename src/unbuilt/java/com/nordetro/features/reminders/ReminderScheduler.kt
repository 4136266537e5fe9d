package com.nordetro.features.reminders

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.os.Build
import androidx.core.app.AlarmManagerCompat

@SuppressLint("MissingPermission")
internal fun AlarmManager.setExactAlarm(triggerAtMillis: Long, pendingIntent: PendingIntent): Boolean {
	// Before Android S exact alarms need no runtime grant, so scheduling is always allowed.
	val canSchedule = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
		canScheduleExactAlarms()
	} else {
		true
	}
	if (canSchedule) {
		AlarmManagerCompat.setExactAndAllowWhileIdle(this, AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent)
	}
	// False means no alarm was set and the caller has to handle it.
	return canSchedule
}
