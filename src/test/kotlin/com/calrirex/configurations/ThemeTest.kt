package com.calrirex.configurations

import android.app.Application
import android.graphics.Color
import android.util.TypedValue
import com.calrirex.configurations.bindings.setTextStyle
import com.google.android.material.button.MaterialButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ThemeTest {

    /**
     * darkTheme is global state, and the first assertion expects the dark default, so every test
     * puts it back.
     */
    @After
    fun restoreDarkTheme() {
        PrayTheme.darkTheme = true
    }

    @Test
    fun colorTokensFollowTheDarkFlagAndUnknownTokensFallBack() {
        assertEquals(Color.parseColor("#FF0B0C0D"), PrayTheme.getColor("bg_primary"))
        PrayTheme.darkTheme = false
        assertEquals(Color.WHITE, PrayTheme.getColor("bg_primary"))
        assertEquals(Color.RED, PrayTheme.getColor("no_such_token", Color.RED))
        // A null token gives null rather than a fallback colour.
        assertNull(PrayTheme.getColor(null))
    }

    @Test
    fun buttonTakesItsTextStyleFromTheThemeToken() {
        val context = RuntimeEnvironment.getApplication()
        context.setTheme(R.style.Theme_App)
        val button = MaterialButton(context)
        val style = PrayTheme.getTextStyle("button_large")!!

        button.setTextStyle("button_large")

        assertEquals(style.fontSize.toFloat(), button.textSize)
        // Half the extra line height goes on top, e.g. line height 24 and font size 16 give a top
        // padding of 4.
        assertEquals((style.lineHeight - style.fontSize) / 2, button.paddingTop)
        assertNotNull(button.typeface)
    }

    @Test
    fun textAppearanceTokensResolveToStyles() {
        val context = RuntimeEnvironment.getApplication()
        val appearance = getTextAppearance("caption_default")!!
        val size = context.obtainStyledAttributes(appearance, intArrayOf(android.R.attr.textSize))
        // caption_default is 12sp, so it is compared in pixels through the display metrics.
        val expected = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, context.resources.displayMetrics)
        assertEquals(expected, size.getDimension(0, 0f))
        size.recycle()
        // The display_small token resolves to the Display_Medium style.
        assertEquals(R.style.Base_Theme_App_TextAppearance_Display_Medium, getTextAppearance("display_small"))
        assertNull(getTextAppearance("unknown"))
    }
}
