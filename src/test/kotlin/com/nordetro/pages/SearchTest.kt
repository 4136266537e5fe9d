package com.nordetro.pages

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

/** C3: SearchActivity's query goes through its view model to the search service (the stand-in's index) and hits show. */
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
    }
}
