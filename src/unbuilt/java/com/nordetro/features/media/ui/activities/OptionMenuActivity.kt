/*
 * Base screen for option menus: it inflates a shared layout binding on first use, sets it as
 * content in onCreate, then calls setUpViews, where subclasses add their own view wiring.
 */
package com.nordetro.features.media.ui.activities

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.nordetro.common.ui.activities.BaseActivity
import com.nordetro.databinding.OptionMenuActivityBinding
import com.nordetro.features.analytics.ui.setAnalyticsAwareOnClickListener

abstract class OptionMenuActivity : BaseActivity() {

    /**
     * Lazy without locking, so the binding must be first read on the main thread, as onCreate
     * does.
     */
    protected val binding by lazy(LazyThreadSafetyMode.NONE) {
        // Setting the lifecycle owner lets observable data bound in the layout update with this
        // activity.
        OptionMenuActivityBinding.inflate(layoutInflater).apply { (this as? ViewDataBinding)?.lifecycleOwner = this@OptionMenuActivity }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setUpViews()
    }

    /**
     * Overrides should call super, or the close button stops finishing the activity.
     */
    protected open fun setUpViews() {
        binding.closeButton.setAnalyticsAwareOnClickListener { finish() }
    }
}
