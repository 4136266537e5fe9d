package com.nordetro.pages

import android.content.ComponentName
import android.os.Handler
import android.os.Looper
import android.os.Messenger
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendStandIn
import com.nordetro.features.media.services.MediaPlaybackService
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** What the page tests share: the backend stand-in for the class, the visible texts of a view tree, waiting on the looper. */
abstract class PagesBase {

    /** Robolectric answers a bind with a null name unless told one (the mini player and media3 bind the playback service,
     *  Firebase sessions its own service, which messages the binder). */
    @Before
    fun answerBinds() {
        val app = RuntimeEnvironment.getApplication()
        val name = ComponentName(app, MediaPlaybackService::class.java)
        // A Messenger's binder on the main looper, so messages sent to it are handled on the main
        // thread.
        shadowOf(app).setComponentNameAndServiceForBindService(name, Messenger(Handler(Looper.getMainLooper())).binder)
    }

    /**
     * Depth first, visible views only; a hidden group hides all its children's text.
     */
    fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Polls for up to 10 s, running the main looper before each check and sleeping 50 ms between;
     * returns false on timeout so callers assert.
     */
    fun waitFor(condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            if (condition()) return true
            Thread.sleep(50)
        }
        return false
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendStandIn.start()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            BackendStandIn.stop()
        }
    }
}
