/*
 * Hosts one fragment from createFragment in R.id.fragment_container and keeps the fragment field
 * pointing at the instance shown. That instance is restored after recreation, or created fresh on
 * first launch and on every new intent.
 */
package com.nordetro.common.ui.activities

import android.content.Intent
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.nordetro.R
import com.nordetro.features.media.ui.views.MinifiedMediaPlayerView

abstract class SingleFragmentActivity<F : Fragment>(@LayoutRes contentLayoutId: Int = R.layout.single_fragment_activity)
    : BaseActivity(contentLayoutId) {
    protected val mediaPlayer: MinifiedMediaPlayerView by lazy { findViewById(R.id.mediaPlayer) }
    protected lateinit var fragment: F

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        val restored = savedInstanceState?.let { supportFragmentManager.findFragmentById(R.id.fragment_container) as? F }
        // With saved state, the FragmentManager has already re-added the fragment, so it is only
        // reassigned; creating one here would replace it and discard its restored state.
        if (restored != null) fragment = restored else instantiateWith()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The intent is updated before instantiateWith, so createFragment reads the new intent's
        // extras through getIntent.
        setIntent(intent)
        instantiateWith()
    }

    protected abstract fun createFragment(): F

    /**
     * Each call swaps in a fresh fragment with replace; on recreation with saved state, onCreate
     * keeps the restored fragment in the container instead of calling this.
     */
    private fun instantiateWith(fragment: F = createFragment()) {
        this.fragment = fragment
        supportFragmentManager.commit {
            replace(R.id.fragment_container, fragment)
        }
    }
}
