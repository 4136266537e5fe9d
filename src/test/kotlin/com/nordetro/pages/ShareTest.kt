package com.nordetro.pages

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.nordetro.deeplinks.data.SharableData
import com.nordetro.features.share.ShareManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** C11: a native share (what action/share hands the share manager) opens the system chooser with the message and link. */
@RunWith(RobolectricTestRunner::class)
class ShareTest : PagesBase() {

    @Test
    fun nativeShareOpensChooserWithMessageAndLink() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ShareManager.getInstance(activity).share(activity, SharableData.Native("Pray with me", "https://example.org/p/1", null, null, null))
        var started: Intent? = null
        assertTrue(waitFor { started = shadowOf(activity).nextStartedActivity; started != null })
        assertEquals(Intent.ACTION_CHOOSER, started!!.action)
        val send = started!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.let { "Pray with me" in it && "https://example.org/p/1" in it })
    }
}
