/*
 * Base activity for menu screens: the first read of binding inflates the option menu layout,
 * onCreate shows it and then calls setUpViews, whose default makes the close button finish the
 * activity. Subclasses that override setUpViews call super to keep that close behaviour.
 */
package com.nordetro.features.menu.ui.activities

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.nordetro.common.ui.activities.BaseActivity
import com.nordetro.databinding.OptionMenuActivityBinding
import com.nordetro.features.analytics.ui.setAnalyticsAwareOnClickListener
import kotlin.LazyThreadSafetyMode

/**
 * Base class for all menu activities.
 * */
abstract class OptionMenuActivity : BaseActivity() {

    /**
     * Lazy without locking, so binding should only be read on the main thread.
     */
    protected val binding: OptionMenuActivityBinding by lazy(LazyThreadSafetyMode.NONE) {
        OptionMenuActivityBinding.inflate(layoutInflater).apply {
            if (this is ViewDataBinding) lifecycleOwner = this@OptionMenuActivity
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setUpViews()
    }

    protected open fun setUpViews() {
        binding.closeButton.setAnalyticsAwareOnClickListener {
            finish()
        }
    }
}
