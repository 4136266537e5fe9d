package com.calrirex.configurableui

import android.app.Application
import android.view.View
import android.widget.TextView
import com.calrirex.configurableui.banner.BannerBackgroundConfig
import com.calrirex.configurableui.banner.BannerConfig
import com.calrirex.configurableui.banner.BannerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BannerViewTest {

    @Test
    fun bannerInflatesItsBindingAndShowsTheConfiguredLabelWithoutAnIcon() {
        val banner = BannerView(RuntimeEnvironment.getApplication())
        assertNotNull(banner.binding)

        banner.config = BannerConfig(BannerBackgroundConfig(colors = listOf("FF0000", "0000FF")), text = "New")

        assertEquals("New", banner.findViewById<TextView>(R.id.label).text.toString())
        assertEquals(View.GONE, banner.findViewById<View>(R.id.icon).visibility)
        assertEquals(banner.binding!!.background.config, BannerBackgroundConfig(colors = listOf("FF0000", "0000FF")))
    }

    @Test
    fun bannerWithASingleBackgroundColourLaysOut() {
        val banner = BannerView(RuntimeEnvironment.getApplication())
        banner.config = BannerConfig(BannerBackgroundConfig(colors = listOf("FF0000")), text = "New")

        banner.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY))

        assertTrue(banner.binding!!.background.widthSize > 0)
    }

    @Test
    fun bannerWithAColourTokenThatIsNoThemeTokenLaysOut() {
        val banner = BannerView(RuntimeEnvironment.getApplication())
        banner.config = BannerConfig(BannerBackgroundConfig(tokens = listOf("FF0000", "0000FF")), text = "New")

        banner.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY))

        assertTrue(banner.binding!!.background.widthSize > 0)
    }
}
