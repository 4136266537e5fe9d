/*
 * Fragment base that reaches the host activity's support action bar. Both members call
 * requireActivity, so they throw when the fragment is not attached. They return null or do nothing
 * when the host is not an AppCompatActivity.
 */
package com.nordetro.common.ui.fragments

import androidx.annotation.LayoutRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat.ID_NULL
import com.nordetro.features.analytics.ui.fragments.AnalyticsAwareFragment

abstract class BaseFragment(
    @LayoutRes contentLayoutId: Int = ID_NULL
) : AnalyticsAwareFragment(contentLayoutId) {

    protected val supportActionBar: ActionBar?
        get() = (requireActivity() as? AppCompatActivity)?.supportActionBar

    protected fun setSupportActionBar(toolbar: Toolbar) {
        (requireActivity() as? AppCompatActivity)?.setSupportActionBar(toolbar)
    }
}
