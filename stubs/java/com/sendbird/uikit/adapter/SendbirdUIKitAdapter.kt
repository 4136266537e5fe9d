// Stand-in for com.sendbird.uikit.adapter.SendbirdUIKitAdapter and com.sendbird.uikit.interfaces.UserInfo (Sendbird
// UIKit, not to be had): what the app gives the UIKit to initialise the chat and to connect as its user.
package com.sendbird.uikit.adapter

import com.sendbird.android.handler.InitResultHandler

interface SendbirdUIKitAdapter {
    fun getAppId(): String
    /** The user to connect as; null when nobody is signed in. */
    fun getUserInfo(): UserInfo?
    fun getInitResultHandler(): InitResultHandler
}

interface UserInfo {
    fun getUserId(): String
    fun getNickname(): String?
    fun getProfileUrl(): String?
}
