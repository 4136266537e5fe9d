// Stand-in for com.sendbird.android.push.PushTokenType (Sendbird Chat SDK, not to be had): the kind of push token
// registered with the chat service stand-in.
package com.sendbird.android.push

enum class PushTokenType {
    FCM,
}
