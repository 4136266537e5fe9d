package com.nordetro.common.ui.fragments

import androidx.annotation.LayoutRes
import androidx.core.content.res.ResourcesCompat.ID_NULL
import com.nordetro.features.analytics.ui.fragments.AnalyticsAwareDialogFragment

/**
 * The default ID_NULL passes no content layout to AnalyticsAwareDialogFragment.
 */
abstract class BaseDialogFragment(
    @LayoutRes contentLayoutId: Int = ID_NULL
) : AnalyticsAwareDialogFragment(contentLayoutId)
