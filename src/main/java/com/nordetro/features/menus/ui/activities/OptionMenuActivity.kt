/*
 * Base screen for option menus: onCreate inflates the shared layout lazily, sets it as content,
 * then calls setUpViews, which subclasses override to add views while keeping the close button
 * that finishes the activity.
 */
package com.nordetro.features.menus.ui.activities

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.nordetro.common.ui.activities.BaseActivity
import com.nordetro.databinding.OptionMenuActivityBinding
import com.nordetro.features.analytics.ui.setAnalyticsAwareOnClickListener
import kotlin.LazyThreadSafetyMode

abstract class OptionMenuActivity : BaseActivity() {

  protected val binding by lazy(LazyThreadSafetyMode.NONE) {
    OptionMenuActivityBinding.inflate(layoutInflater).apply { (this as? ViewDataBinding)?.lifecycleOwner = this@OptionMenuActivity }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    setUpViews()
  }

  protected open fun setUpViews() {
    binding.closeButton.setAnalyticsAwareOnClickListener { finish() }
  }
}
