/*
 * Hosts HomeFragment in the home activity layout with the bottom navigation hidden. When back is
 * pressed and this activity is the task root, it starts HomeActivity first, so leaving this screen
 * lands on home instead of closing the task.
 */
package com.nordetro.features.community.feed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.nordetro.R
import com.nordetro.common.ui.activities.BaseActivity
import com.nordetro.features.mainscreen.ui.activities.HomeActivity
import com.nordetro.module.home.homefragment.HomeFragment

class CommunityFeedActivity : BaseActivity(R.layout.home_activity) {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment is added on first creation only, with tag
        // "HomeFragment"; after recreation the restored fragment is kept.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                add(
                    R.id.main_container, HomeFragment.newInstance(),
                    "HomeFragment"
                )
                commit()
            }
        }

        // The shared layout includes a bottom navigation bar, which is hidden on this screen.
        findViewById<BottomNavigationView>(R.id.bottom_navigation).visibility = View.GONE
    }

    override fun onBackPressed() {
        // As the task root, this activity would otherwise close the task on back, so HomeActivity
        // is started before the default back handling finishes this one.
        if (isTaskRoot) {
            startActivity(HomeActivity.createIntent(this))
        }
        super.onBackPressed()
    }


    override fun getScreenName(): String? {
        // A null screen name is returned for this activity.
        return null
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, CommunityFeedActivity::class.java)
        }
    }

}
