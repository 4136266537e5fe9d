/*
 * Shows the shared HomeFragment as a screen of its own with the bottom navigation hidden. When
 * back is pressed and this activity is the root of its task, it opens HomeActivity first, so the
 * user lands there instead of leaving the task.
 */
package com.nordetro.features.communities.feed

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

    override val screenName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adds the fragment only on a fresh start, because after recreation the fragment manager
        // restores the existing fragment and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                add(R.id.main_container, HomeFragment.newInstance(), "HomeFragment")
                commit()
            }
        }

        // HomeActivity's layout is reused, so its bottom navigation is hidden here.
        findViewById<BottomNavigationView>(R.id.bottom_navigation).visibility = View.GONE
    }

    override fun onBackPressed() {
        // Only the task root has nothing below it, so HomeActivity is started before super
        // finishes this activity.
        if (isTaskRoot) {
            val homeIntent = HomeActivity.createIntent(this)
            startActivity(homeIntent)
        }

        super.onBackPressed()
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context) : Intent {
            return Intent(context, CommunityFeedActivity::class.java)
        }
    }
}
