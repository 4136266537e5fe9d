package com.nordetro.pages

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.calrirex.network.features.menus.QueryMenu
import com.calrirex.network.features.menus.QueryMenuOption
import com.calrirex.network.features.menus.QueryMenuSection
import com.calrirex.network.features.menus.QueryParam
import com.nordetro.features.templates.ui.activities.QueryMenuActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** C2: tapping an option of a query menu returns the section's key with the option's value and closes the menu. */
@RunWith(RobolectricTestRunner::class)
class QueryMenuTest : PagesBase() {

    @Test
    fun chosenOptionComesBackAsQueryParam() {
        val menu = QueryMenu(listOf(QueryMenuSection("sort", "Sort by", options = listOf(
            QueryMenuOption("Newest", "newest", isSelected = true), QueryMenuOption("Oldest", "oldest")))))
        val activity = Robolectric.buildActivity(QueryMenuActivity::class.java,
            QueryMenuActivity.createIntent(RuntimeEnvironment.getApplication(), menu)).setup().get()
        assertTrue(waitFor { "Oldest" in texts(activity.window.decorView) })
        var option: View = find(activity.window.decorView, "Oldest")!!
        while (!option.hasOnClickListeners()) option = option.parent as View
        option.performClick()

        assertTrue(activity.isFinishing)
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals(listOf(QueryParam("sort", "oldest")),
            result.resultIntent.getParcelableArrayListExtra<QueryParam>(QueryMenuActivity.EXTRA_QUERY_PARAMS))
    }

    private fun find(v: View, text: String): View? = when (v) {
        is TextView -> v.takeIf { it.text.toString() == text }
        is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }
}
