package com.calrirex.configurableui

import android.app.Application
import android.graphics.Color
import com.calrirex.configurableui.buttons.ButtonBackgroundStyles
import com.calrirex.configurableui.buttons.ButtonConfig
import com.calrirex.configurableui.buttons.ButtonStyler.setButtonConfig
import com.calrirex.configurableui.buttons.PrayMaterialButton
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrayMaterialButtonTest {

    /**
     * getColorForState is given these state sets; 0 is returned when no state in the list matches.
     */
    private val checked = intArrayOf(android.R.attr.state_enabled, android.R.attr.state_checked)
    private val idle = intArrayOf(android.R.attr.state_enabled)

    /**
     * Only text, borders and background styles are set; everything else is null or neutral so that
     * only these three shape the result.
     */
    private fun config(text: ButtonConfig.Text) = ButtonConfig(
        id = "pray", text = text, icons = null, iconHeightToken = null, accessoryIcons = null,
        pulses = null,
        borders = ButtonConfig.Borders(null, null, null, null,
            ColorStateListFactory.createColorStateList(Color.BLUE, checkedColor = Color.YELLOW)),
        borderRadius = null, buttonWidthPercentage = null, buttonHeight = null, circular = false,
        position = null, textAlign = "left", imageAlign = null,
        backgroundStyles = ButtonBackgroundStyles(
            ColorStateListFactory.createColorStateList(Color.RED, checkedColor = Color.GREEN)),
        shapeAppearanceModel = null, heightToken = null
    )

    @Test
    fun configGivesTextAndStateColoursAndCheckingSwapsTheText() {
        val context = RuntimeEnvironment.getApplication()
        // MaterialButton needs an app theme before it can be constructed.
        context.setTheme(R.style.Theme_App)
        val button = PrayMaterialButton(context)
        // The button is made checkable before the config is applied, so checking can swap the
        // text.
        button.isCheckable = true

        // The third text value is shown while the button is checked.
        button.setButtonConfig(config(ButtonConfig.Text("Pray", null, "Prayed")))

        assertEquals("Pray", button.text.toString())
        assertEquals(Color.RED, button.backgroundTintList!!.getColorForState(idle, 0))
        assertEquals(Color.GREEN, button.backgroundTintList!!.getColorForState(checked, 0))
        assertEquals(Color.YELLOW, button.strokeColor!!.getColorForState(checked, 0))

        // checking still applies while disabled, and shows the tapped text
        button.isEnabled = false
        button.isChecked = true
        assertEquals("Prayed", button.text.toString())
        button.isChecked = false
        assertEquals("Pray", button.text.toString())
    }
}
