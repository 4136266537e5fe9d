package com.nordetro.community

import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import java.net.URL
import android.widget.TextView
import backend.BackendStandIn
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.nordetro.JobRun
import com.nordetro.JobRun.settle
import com.nordetro.JobRun.tap
import com.nordetro.JobRun.texts
import com.nordetro.JobRun.top
import com.nordetro.JobRun.waitFor
import com.nordetro.R
import com.nordetro.module.home.delightcard.DelightCardActivity
import com.nordetro.module.home.prayerjournal.list.JournalListActivity
import com.nordetro.module.mentionssocial.MentionsEditText
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * What the community job tests share: the backend stand-in for the class (each class runs in its own JVM: the app's
 * singletons and JobRun's screens are the process's), a signed-in person on Home, and looking at and tapping screens.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
abstract class CommunityJobBase {
    companion object {
        @JvmStatic @BeforeClass fun startBackend() { BackendStandIn.start() }
        @JvmStatic @AfterClass fun stopBackend() { BackendStandIn.stop() }

        /** Launches the app past onboarding to Home and signs [email] in. */
        fun home(email: String) {
            JobRun.launchPastOnboarding()
            JobRun.signIn(email)
            settle()
        }

        /** Clicks the view showing [text] (or its nearest clickable parent) in a window that is not an activity's. */
        fun click(root: View, text: String) {
            // On no match, the error lists the texts found under root.
            var view = JobRun.find(root) { (it as? TextView)?.text?.toString() == text } ?: error("no \"$text\": ${texts(root)}")
            // Climbs to the nearest clickable ancestor; if none is clickable, the topmost view
            // reached is clicked.
            while (!view.isClickable && view.parent is View) view = view.parent as View
            view.performClick()
            settle()
        }

        /** A PNG of a window that is not an activity's (a popup), as JobRun.screenshot writes them. */
        fun shot(name: String, root: View) {
            JobRun.screenshot(name, root)
        }

        /** A finger's tap (down, up): the view is pressed while its click runs, as code checking isPressed() expects. */
        fun press(view: View) {
            val at = android.os.SystemClock.uptimeMillis()
            // Down and up both at (5, 5) in the view's own coordinates, 50 ms apart, so the
            // gesture stays inside the view and counts as a tap.
            view.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
            view.dispatchTouchEvent(MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
            settle()
        }

        /** The list row (the RecyclerView's child) showing [text]. */
        fun rowOf(text: String): View = generateSequence(JobRun.find(top.window.decorView) { (it as? TextView)?.text?.toString() == text }) { it.parent as? View }
            .first { it.parent is androidx.recyclerview.widget.RecyclerView }

        /** Chooses [item] in the popup menu that is open; returns the words of all its items. */
        fun choose(item: String): List<String> {
            // Looks only at the latest popup window, so the menu must be the last popup opened.
            val menu = JobRun.find(shadowOf(JobRun.app).latestPopupWindow.contentView) { it is android.widget.ListView } as android.widget.ListView
            // Only the children currently laid out are searched; an item scrolled off the menu is
            // not found.
            val row = (0 until menu.childCount).map { menu.getChildAt(it) }.first { item in texts(it) }
            // The items' words are read before the click, because choosing an item closes the
            // menu.
            return texts(menu).also { menu.performItemClick(row, menu.getPositionForView(row), 0); settle() }
        }

        /** The names of community c1's leaders as the stand-in keeps them. */
        fun leaders(): String = com.google.gson.JsonParser.parseString(URL(BackendStandIn.get().baseUrl() + "/0.13/organizations/c1").readText())
            .asJsonObject.getAsJsonArray("data")[0].asJsonObject.getAsJsonArray("leaders").toString()

        /** Home's bottom tab "Community" (the legacy feed, HomeFragment). */
        fun communityTab() = click(JobRun.find(top.window.decorView) { it is BottomNavigationView }!!, "Community")

        /**
         * A prefix match: "Prayer" also matches "Prayer evening", and truncated or extended texts
         * still match.
         */
        fun shows(text: String) = texts(top.window.decorView).any { it.startsWith(text) }
    }
}
