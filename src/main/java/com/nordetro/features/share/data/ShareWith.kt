/*
 * Apps reachable by direct share, each with the package intents target.
 */
package com.nordetro.features.share.data

enum class ShareWith(val packageName: String) {
    FACEBOOK("com.facebook.katana"),
    FACEBOOK_MESSENGER("com.facebook.orca"),
    INSTAGRAM("com.instagram.android")
}
