/*
 * Follows a reader through a chapter. Psalm 23 is opened by its link, and its text is made larger,
 * which is checked through ReadStorage. Psalm 121 is then picked in the table of contents by a
 * synthetic touch, and the resume link reopens the reader at that chapter. showsVerse waits until
 * a TemplatesActivity on top shows an exact verse line, and it is used after every change of
 * chapter.
 */
package com.nordetro.media

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import backend.BackendStandIn
import com.nordetro.features.books.ui.fragments.TableOfContentsFragment
import com.nordetro.JobRun
import com.nordetro.features.templates.ui.activities.TemplatesActivity
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A chapter read from its link, its text made larger, the next chapter chosen in the contents, reading resumed there. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ReaderTest {

    /**
     * Reads JobRun.top at each evaluation, so it follows whichever activity is on top. The verse
     * must match one text exactly.
     */
    private fun showsVerse(text: String) = JobRun.waitFor { JobRun.top is TemplatesActivity && text in JobRun.texts(JobRun.top.window.decorView) }

    @Test
    fun chapterIsReadEnlargedChangedAndResumed() {
        JobRun.launchPastOnboarding()
        val chapter = JobRun.openLink("pray://page/read?chapter=psalm-23")
        assertTrue(showsVerse("1. The Lord is my shepherd; I shall not want."))
        JobRun.screenshot("c4-chapter")

        val storage = com.nordetro.features.templates.storage.ReadStorage.getInstance(JobRun.app)
        // Stored before the tap so that the tap can be shown to have raised the multiplier.
        val before = storage.textSizeMultiplier
        JobRun.tap(chapter, "Text size")
        assertTrue(JobRun.waitFor { JobRun.top === chapter && "Larger text" in JobRun.texts(chapter.window.decorView) })
        JobRun.tap(chapter, "Larger text")
        // Checked right after the tap, with no wait.
        assertTrue(storage.textSizeMultiplier > before)
        JobRun.screenshot("c4-text-size")

        // the chapter's title opens its contents, where the next chapter is chosen
        JobRun.tap(chapter, "Psalm 23")
        // The contents are a DialogFragment held in the child fragment manager of one of the
        // activity's fragments, so the children of every top-level fragment are searched.
        val contents = (chapter as FragmentActivity).supportFragmentManager.fragments
            .flatMap { it.childFragmentManager.fragments }.first { it is TableOfContentsFragment } as DialogFragment
        // The sheet's views live in the dialog's own window, so the searches below start from that
        // decor view and not from the activity's.
        val sheet = contents.dialog!!.window!!.decorView
        // a chapter row is chosen by a touch (the contents keep a selection), then Done
        val row = JobRun.find(sheet) { (it as? TextView)?.text?.toString() == "Psalm 121" }!!
        // Walks up through the row's parents to the nearest RecyclerView, which receives the
        // touch.
        val list = generateSequence(row.parent) { it.parent }.first { it is RecyclerView } as RecyclerView
        val at = IntArray(2).also { row.getLocationInWindow(it) }
        val origin = IntArray(2).also { list.getLocationInWindow(it) }
        // The touch point is the row's centre relative to the list. For example, a 360x48 row at
        // window position (0, 400) in a list at (0, 100) gives x = 180 and y = 324.
        val x = at[0] - origin[0] + row.width / 2f
        val y = at[1] - origin[1] + row.height / 2f
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // A down and then an up at the same point, with downTime 0 and eventTime 10 for both,
            // form a tap on the list.
            list.dispatchTouchEvent(MotionEvent.obtain(0, 10, action, x, y, 0))
        }
        JobRun.settle()
        // The label is matched ignoring case, so any capitalisation of "Done" is found.
        var done = JobRun.find(sheet) { (it as? TextView)?.text?.toString().equals("Done", ignoreCase = true) }!!
        // Climbs to the nearest clickable ancestor, since the label itself may not take clicks.
        while (!done.isClickable) done = done.parent as View
        done.performClick()
        JobRun.settle()
        // The new chapter's first verse shows once Done has been handled.
        assertTrue(showsVerse("1. I lift up my eyes to the hills. From where does my help come?"))

        // leaving the chapter keeps the place; the resume link opens it again
        val read = JobRun.top
        // The reader's place must have been kept for this link to reopen the chapter.
        JobRun.openLink("pray://page/read?current_location=true")
        // The link opens a new activity, not the reader instance that was kept.
        assertTrue(JobRun.top !== read)
        assertTrue(showsVerse("1. I lift up my eyes to the hills. From where does my help come?"))
    }

    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStandIn.start() }
        @JvmStatic @AfterClass fun stop() { BackendStandIn.stop() }
    }
}
