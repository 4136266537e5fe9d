package com.nordetro.pages

import com.nordetro.features.templates.ui.activities.TemplatesActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** C1: a template-driven page, loaded by TemplatesActivity through its fragment, view model and repository. */
@RunWith(RobolectricTestRunner::class)
class TemplatesPageTest : PagesBase() {

    @Test
    fun tagPageItemsComeOutAsViews() {
        val app = RuntimeEnvironment.getApplication()
        val intent = TemplatesActivity.createIntent(app, null, "/tag/hope/page", null, null, null, null, null)
        val activity = Robolectric.buildActivity(TemplatesActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        assertTrue(waitFor { texts(root).containsAll(listOf("Everything tagged hope", "Morning Psalm", "Evening Rest")) })
    }
}
