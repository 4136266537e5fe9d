// Stand-in for com.sendbird.uikit.SendbirdUIKit (Sendbird UIKit, not to be had): initialises the chat SDK stand-in
// from the app's adapter, connects as the adapter's user (the UIKit screens connect before they load), and holds
// the fragment factory its screens are made by.
package com.sendbird.uikit

import android.content.Context
import com.sendbird.android.ConnectionState
import com.sendbird.android.SendbirdChat
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.ConnectHandler
import com.sendbird.uikit.adapter.SendbirdUIKitAdapter
import com.sendbird.uikit.fragments.UIKitFragmentFactory

object SendbirdUIKit {

    @Volatile
    private var fragmentFactory: UIKitFragmentFactory = UIKitFragmentFactory()

    @Volatile
    private var adapter: SendbirdUIKitAdapter? = null

    @JvmStatic
    fun init(adapter: SendbirdUIKitAdapter, context: Context) {
        this.adapter = adapter
        SendbirdChat.init(adapter.getAppId(), context, adapter.getInitResultHandler())
    }

    /** Connects as the adapter's user, or answers at once when that user is already connected. */
    @JvmStatic
    fun connect(handler: ConnectHandler) {
        val userInfo = adapter?.getUserInfo()
        if (userInfo == null) {
            SendbirdChat.post { handler.onConnected(null, SendbirdException("No user to connect as.", SendbirdException.ERR_CONNECTION_REQUIRED)) }
            return
        }
        val current = SendbirdChat.getCurrentUser()
        if (SendbirdChat.getConnectionState() == ConnectionState.OPEN && current?.userId == userInfo.getUserId()) {
            SendbirdChat.post { handler.onConnected(current, null) }
            return
        }
        SendbirdChat.connect(userInfo.getUserId()) { user, e ->
            if (e == null) SendbirdChat.updateCurrentUserInfo(userInfo.getNickname(), userInfo.getProfileUrl(), null)
            handler.onConnected(user, e)
        }
    }

    @JvmStatic
    fun getFragmentFactory(): UIKitFragmentFactory = fragmentFactory

    @JvmStatic
    fun setUIKitFragmentFactory(factory: UIKitFragmentFactory) {
        fragmentFactory = factory
    }
}
