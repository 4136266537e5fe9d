/*
 * A deprecated holder of shared API route constants, now down to a single user id key.
 */
package com.calrirex.network.api

@Deprecated(
  replaceWith = ReplaceWith("com.calrirex.network.features.share.ShareApi"),
  message = "move these constants into classes that use them directly. See ShareApi for examples."
)
internal object ApiRoutes {
  const val KEY_USER_ID = "user_id"

}
