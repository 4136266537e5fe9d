/*
 * Holds string keys for extras that components attach to intents.
 */
package com.nordetro.common

object IntentExtras {

    const val EXTRA_REQUEST_CODE = "com.calrirex.common.extra.REQUEST_CODE"

    const val EXTRA_REFRESH = "com.calrirex.common.extra.REFRESH"
}
