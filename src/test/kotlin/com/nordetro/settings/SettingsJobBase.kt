package com.nordetro.settings

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.BackendStandIn
import com.google.android.material.switchmaterial.SwitchMaterial
import com.nordetro.JobRun
import com.nordetro.JobRun.screenshot
import com.nordetro.JobRun.texts
import com.nordetro.JobRun.waitFor
import com.nordetro.module.home.settingsmenu.settings.SettingsActivity
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * What the settings job tests share: the backend stand-in for the class (each class runs in its own JVM), Settings reached
 * as a signed-in member reaches it, and looking at and tapping screens (compose rows through their semantics).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
abstract class SettingsJobBase {

    companion object {
        @BeforeClass @JvmStatic fun up() { BackendStandIn.start() }
        @AfterClass @JvmStatic fun down() { BackendStandIn.stop() }
    }

    /**
     * Texts from views come first, then texts from compose nodes; by default it reads the top
     * activity.
     */
    fun screenTexts(activity: Activity = JobRun.top) = texts(activity.window.decorView) + composeTexts(activity)

    /** Settings, reached by its link after signing in as Ruth, once its server rows have come. */
    fun openSettings(): Activity {
        JobRun.launchPastOnboarding()
        JobRun.signIn("ruth@example.org")
        val settings = JobRun.openLink("pray://page/settings")
        assertTrue(settings is SettingsActivity)
        assertTrue(waitFor { "Help center" in screenTexts(settings) })
        return settings
    }

    /** A screenshot once the frames due have run (views added since the last layout are laid out on a frame). */
    fun shot(name: String) {
        // Ten 16 ms steps give 160 ms of main-looper time, about ten frames at 60 per second.
        repeat(10) { org.robolectric.shadows.ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS) }
        screenshot(name)
    }

    /**
     * Reads the latest dialog; it throws if no dialog has been shown.
     */
    fun dialogTexts() = texts(ShadowDialog.getLatestDialog().window!!.decorView)

    fun tapInDialog(text: String) {
        // Clicks the first TextView whose text is exactly this; it throws if none matches.
        JobRun.find(ShadowDialog.getLatestDialog().window!!.decorView) { (it as? android.widget.TextView)?.text?.toString() == text }!!.performClick()
        JobRun.settle()
    }

    fun webView(activity: Activity): WebView = activity.findViewById(com.nordetro.R.id.webView)

    fun toggleOf(screen: Activity, name: String): SwitchMaterial {
        val label = JobRun.find(screen.window.decorView) { (it as? android.widget.TextView)?.text?.toString() == name }!!
        // The switch is looked for only inside the label's parent, so it must sit in the same row;
        // the row's first switch is taken.
        return JobRun.find(label.parent as View) { it is SwitchMaterial } as SwitchMaterial
    }

    /** Compose rows: the merged semantics of each compose root in the window. */
    fun composeNodes(activity: Activity): List<SemanticsNode> {
        val roots = ArrayList<ViewRootForTest>()
        fun walk(v: View) {
            // The walk keeps going below a compose root, so roots nested inside it are found as
            // well.
            if (v is ViewRootForTest) roots += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        // Lists the nodes depth-first: each node comes before its children.
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        return roots.flatMap { all(it.semanticsOwner.rootSemanticsNode) }
    }

    fun composeTexts(activity: Activity): List<String> =
        composeNodes(activity).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    fun composeTap(activity: Activity, text: String) {
        // With merged semantics a clickable row carries its children's text. first throws if no
        // clickable node holds this text.
        val node = composeNodes(activity).first { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null &&
                n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
        }
        // Runs the click action directly; no touch events are sent.
        node.config.getOrNull(SemanticsActions.OnClick)!!.action!!.invoke()
        JobRun.settle()
    }
}
