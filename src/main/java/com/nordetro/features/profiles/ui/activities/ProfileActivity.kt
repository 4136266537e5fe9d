/*
 * Hosts a profile fragment in a single-fragment activity and carries the user id through the
 * launching intent's extra. createIntent stores the id, which may be null, and createFragment
 * reads it back to build the fragment.
 */
package com.nordetro.features.profiles.ui.activities

import android.content.Context
import android.content.Intent

import com.nordetro.common.ui.activities.SingleFragmentActivity
import com.nordetro.features.profiles.ui.fragments.ProfileFragment

class ProfileActivity : SingleFragmentActivity<ProfileFragment>() {

    /**
     * Typed Nothing? so that this override can only ever be null.
     */
    override val screenName: Nothing? = null

    private val userId: String?
        get() = intent.getStringExtra(EXTRA_USER_ID)

    override fun createFragment(): ProfileFragment = ProfileFragment.newInstance(userId)

    companion object {
        private const val EXTRA_USER_ID = "com.calrirex.profile.extra.USER_ID"

        @JvmStatic
        fun createIntent(content: Context, userId: String?) =
            Intent(content, ProfileActivity::class.java).apply {
                putExtra(EXTRA_USER_ID, userId)
            }
    }
}
