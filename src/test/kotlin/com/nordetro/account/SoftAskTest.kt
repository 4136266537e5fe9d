/*
 * Checks the notification soft ask, which a plain launch shows first with its title and two
 * buttons. Declining it there leads to Home. A pushNotificationsAsk link carrying URL-encoded
 * failure completion actions then opens the soft ask again. Declining this one must make the
 * backend receive the action's POST with its params as the body.
 */
package com.nordetro.account

import android.net.Uri
import backend.BackendStandIn
import com.nordetro.JobRun
import com.nordetro.features.mainscreen.ui.activities.HomeActivity
import com.nordetro.features.permissions.ui.activities.SoftAskActivity
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The permission soft ask shows its words; declining it runs the link's completion actions on the backend. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SoftAskTest {

    @Test
    fun declinedSoftAskRunsItsFailureActions() {
        // A plain launch, not past onboarding, so the soft ask is the first screen.
        val ask = JobRun.launch()
        // All three texts must be on screen: the title and both button labels.
        assertTrue(AccountRun.shown().toString(), AccountRun.shown().containsAll(listOf("Turn on notifications", "Allow notifications", "Not now")))
        JobRun.screenshot("b9-soft-ask")
        JobRun.tap(ask, "Not now")
        assertTrue(JobRun.waitFor { JobRun.top is HomeActivity })

        // One completion action: a POST to notifications-ask/answers carrying answer=declined.
        val declined = """[{"url":"notifications-ask/answers","method":"POST","params":{"answer":"declined"}}]"""
        val asked = JobRun.openLink("pray://page/pushNotificationsAsk?failure_completion_actions=" + Uri.encode(declined))
        assertTrue(asked.javaClass.name, asked is SoftAskActivity)
        JobRun.tap(asked, "Not now")
        // The posted bodies are searched for the declined answer, so the action's params must
        // reach the request body.
        assertTrue(BackendStandIn.get().received().toString(),
            JobRun.waitFor { BackendStandIn.get().posted("/notifications-ask/answers").any { "\"answer\":\"declined\"" in it } })
    }

    companion object {
        @JvmStatic @BeforeClass fun startBackend() { BackendStandIn.start() }
        @JvmStatic @AfterClass fun stopBackend() { BackendStandIn.stop() }
    }
}
