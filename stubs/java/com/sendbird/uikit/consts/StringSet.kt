// Stand-in for com.sendbird.uikit.consts.StringSet (Sendbird UIKit, not to be had): the argument and extra keys the
// UIKit stand-in's screens read.
package com.sendbird.uikit.consts

object StringSet {
    const val KEY_CHANNEL_URL = "KEY_CHANNEL_URL"
    const val KEY_ANCHOR_MESSAGE_ID = "KEY_ANCHOR_MESSAGE_ID"
    const val KEY_USE_HEADER = "KEY_USE_HEADER"
}
