/*
 * Hosts a SlideUpMenu as a bottom sheet dialog fragment on top of an empty layout. createIntent
 * puts the menu into the intent, and onCreate shows the sheet from it. The activity itself reports
 * no screen name.
 */
package com.nordetro.features.templates.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.calrirex.network.features.menus.SlideUpMenu
import com.nordetro.R
import com.nordetro.common.ui.activities.BaseActivity
import com.nordetro.features.templates.ui.fragments.SlideUpMenuBottomSheetDialogFragment

class SlideUpMenuActivity : BaseActivity(R.layout.empty_activity) {

    override val screenName: String? = null

    companion object {
        private const val EXTRA_SLIDE_UP_MENU = "com.calrirex.templates.extra.SLIDE_UP_MENU"

        @JvmStatic
        fun createIntent(context: Context, slideUpMenu: SlideUpMenu): Intent =
            Intent(context, SlideUpMenuActivity::class.java).apply {
                putExtra(EXTRA_SLIDE_UP_MENU, slideUpMenu)
            }
    }

    /**
     * The !! throws when the activity is started without the extra, so launch it only through
     * createIntent.
     */
    private val slideUpMenu: SlideUpMenu
        get() = intent.getParcelableExtra(EXTRA_SLIDE_UP_MENU)!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on first creation; on recreation the fragment manager restores the sheet.
        if (savedInstanceState == null) setUpViews()
    }

    private fun setUpViews() {
        // Showing the sheet under TAG registers it with supportFragmentManager so it can be found
        // by that tag.
        SlideUpMenuBottomSheetDialogFragment
            .newInstance(slideUpMenu)
            .show(supportFragmentManager, SlideUpMenuBottomSheetDialogFragment.TAG)
    }
}
