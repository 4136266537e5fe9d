/*
 * Models an auth step's outcome: proceed with optional JSON parameters, or postponed.
 */
package com.nordetro.base.data

import org.json.JSONObject

sealed class AuthCondition {
    data class Proceed(val params: JSONObject? = null) : AuthCondition()
    object Postponed : AuthCondition()
}
