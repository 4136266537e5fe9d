/*
 * Follows a search from the search icon in Home's header, through SearchActivity, to two hits. The
 * first hit opens the player. Search is then reopened directly with an intent, where that hit is
 * listed under recent searches. A second query's hit opens a chapter. The unqualified waitFor and
 * texts are inherited from PagesBase.
 */
package com.nordetro.pages

import android.view.View
import androidx.appcompat.widget.SearchView
import com.nordetro.JobRun
import com.nordetro.R
import com.nordetro.features.media.ui.activities.MediaPlayerActivity
import com.nordetro.features.search.ui.activities.SearchActivity
import com.nordetro.features.templates.ui.activities.TemplatesActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** SearchActivity's query goes through its view model to the search service (the stand-in's index) and hits show;
 *  a tapped hit shows among the recent searches when search opens again. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SearchTest : PagesBase() {

    @Test
    fun queryShowsMatchingHits() {
        // Home's header holds the search field: its search icon opens search
        val home = JobRun.launchPastOnboarding()
        // check throws IllegalStateException rather than an assertion error when the field never
        // shows.
        check(waitFor { home.findViewById<SearchView>(R.id.searchView)?.isShown == true })
        JobRun.screenshot("c3-home-search", home)
        // search_button is AppCompat's id for the SearchView's icon.
        home.findViewById<View>(androidx.appcompat.R.id.search_button).performClick()
        val activity = JobRun.waitForTop { it is SearchActivity }
        // Passing true submits the query, as pressing search would.
        activity.findViewById<SearchView>(R.id.searchView).setQuery("morning", true)
        val root = activity.window.decorView
        assertTrue(waitFor { "Morning Psalm" in texts(root) })
        JobRun.screenshot("c3-search", activity)
        // a tapped hit opens its screen with its content (the player), and is kept: search opened again lists it
        // under the recent searches' header, with its buttons; a second hit (a chapter) opens with its text
        JobRun.tap(activity, "Morning Psalm")
        // The player is recognised both by its class and by the hit's "Psalm 5" text.
        val player = JobRun.waitForTop { it is MediaPlayerActivity && "Psalm 5" in texts(it.window.decorView) }
        JobRun.screenshot("c3-hit-content")
        // Closes the player so that the new SearchActivity opens over Home.
        player.finish()
        // Opened directly through createIntent, not through the Home icon, with these arguments.
        val again = JobRun.start(SearchActivity.createIntent(home, "content", "content_query_suggestions", null, null, null))
        // The recent list must also show its "Remove" and "Clear all" buttons.
        assertTrue(waitFor { texts(again.window.decorView).containsAll(listOf("Recent searches", "Morning Psalm", "Remove", "Clear all")) })
        JobRun.screenshot("c3-recent-searches", again)
        again.findViewById<SearchView>(R.id.searchView).setQuery("psalm 23", true)
        assertTrue(JobRun.waitFor { "The Lord is my shepherd; I shall not want" in texts(again.window.decorView) })
        // The chapter hit is tapped by its title, and the wait below identifies the chapter by its
        // first verse.
        JobRun.tap(again, "Psalm 23")
        JobRun.waitForTop { it is TemplatesActivity && "1. The Lord is my shepherd; I shall not want." in texts(it.window.decorView) }
        JobRun.screenshot("c3-hit-chapter")
    }
}
