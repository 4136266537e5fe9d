package com.nordetro.pages

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import com.nordetro.JobRun
import com.nordetro.R
import com.nordetro.features.search.ui.activities.SearchActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** C3: SearchActivity's query goes through its view model to the search service (the stand-in's index) and hits show;
 *  a tapped hit shows among the recent searches when search opens again. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SearchTest : PagesBase() {

    @Test
    fun queryShowsMatchingHits() {
        val intent = SearchActivity.createIntent(RuntimeEnvironment.getApplication(), "content", "content_query_suggestions", null, null, null)
        val activity = Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
        activity.findViewById<SearchView>(R.id.searchView).setQuery("morning", true)
        val root = activity.window.decorView
        assertTrue(waitFor { "Morning Prayer" in texts(root) })
        JobRun.screenshot("c3-search", activity)
        // a tapped hit is kept: search opened again lists it under the recent searches' header, with its buttons
        var hit = JobRun.find(root) { (it as? TextView)?.text == "Morning Prayer" }!!
        while (!hit.isClickable) hit = hit.parent as View
        hit.performClick()
        val again = Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
        assertTrue(waitFor { texts(again.window.decorView).containsAll(listOf("Recent searches", "Morning Prayer", "Remove", "Clear all")) })
        JobRun.screenshot("c3-recent-searches", again)
    }
}
