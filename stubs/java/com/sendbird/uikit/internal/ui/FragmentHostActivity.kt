// Part of the Sendbird UIKit stand-in (UIKit not to be had): the plain activity each UIKit screen is, showing one
// fragment (layout sb_activity_fragment_container).
package com.sendbird.uikit.internal.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.nordetro.R

abstract class FragmentHostActivity : AppCompatActivity() {

    open fun createFragment(): Fragment = throw UnsupportedOperationException()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sb_activity_fragment_container)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.sb_fragment_container, createFragment()).commitNow()
        }
    }

    protected val intentChannelUrl: String get() = intent.getStringExtra(com.sendbird.uikit.consts.StringSet.KEY_CHANNEL_URL).orEmpty()
    protected val intentExtras: Bundle get() = intent.extras ?: Bundle()
}
