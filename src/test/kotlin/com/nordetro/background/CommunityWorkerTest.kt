/*
 * Signs in two members in turn and waits each time for their community name to appear in
 * PreferenceManager's stored community data. The second sign-in must replace the first member's
 * community rather than keep it.
 */
package com.nordetro.background

import backend.BackendStandIn
import com.nordetro.JobRun
import com.nordetro.utils.PreferenceManager
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommunityWorkerTest {

    /** Each new session's member has their community's details fetched and kept; another member's sign-in
     *  replaces them with that member's community. */
    @Test
    fun signInKeepsTheMembersCommunity() {
        // A fresh PreferenceManager is built on each call, so every poll reads what is stored at
        // that moment; any null along the chain yields null.
        val communityName = { PreferenceManager(JobRun.app).communityData?.getCommunityOrNull()?.name }
        JobRun.signIn("ruth@example.org")
        assertTrue(JobRun.waitFor { communityName() == "Grace Chapel" })
        // The second wait fails if the first member's community is kept.
        JobRun.signIn("maria@example.org")
        assertTrue(JobRun.waitFor { communityName() == "Riverside Fellowship" })
    }

    companion object {
        @JvmStatic @BeforeClass fun startBackend() { BackendStandIn.start() }
        @JvmStatic @AfterClass fun stopBackend() { BackendStandIn.stop() }
    }
}
