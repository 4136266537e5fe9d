// Stand-in for com.sendbird.uikit.SendbirdUIKit (Sendbird UIKit, not to be had): holds the fragment factory its
// screens are made by.
package com.sendbird.uikit

import com.sendbird.uikit.fragments.UIKitFragmentFactory

object SendbirdUIKit {

    @Volatile
    private var fragmentFactory: UIKitFragmentFactory = UIKitFragmentFactory()

    @JvmStatic
    fun getFragmentFactory(): UIKitFragmentFactory = fragmentFactory

    @JvmStatic
    fun setUIKitFragmentFactory(factory: UIKitFragmentFactory) {
        fragmentFactory = factory
    }
}
