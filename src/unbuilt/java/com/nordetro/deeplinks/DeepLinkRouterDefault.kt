package com.nordetro.deeplinks

import org.threeten.bp.Instant
import org.threeten.bp.format.DateTimeFormatter

/**
 * Expects an offset timestamp such as 2020-01-01T10:00:00+02:00. Text without an offset throws
 * DateTimeParseException.
 */
private fun String.toInstant(): Instant {
    return Instant.from(DateTimeFormatter.ISO_OFFSET_DATE_TIME.parse(this))
}
