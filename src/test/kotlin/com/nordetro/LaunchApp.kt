package com.nordetro

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendStandIn
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import kotlin.system.exitProcess

/**
 * The start command: launches the manifest's LAUNCHER (the app's own Application class first) under Robolectric,
 * drives the main looper, prints the view tree and writes a screenshot of each screen it reaches to target/screenshots/.
 * Not part of the suite (the name does not end in Test):  mvn -q test-compile exec:exec@run-app
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LaunchApp {
    @Test
    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        // Android names the process and installs the manifest's content providers with it; Robolectric leaves that to the host.
        JobRun.startProcess()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no LAUNCHER activity in the manifest")
        var screen = 0
        // Follows the screens the app starts by itself: the launcher, then each activity it opens next.
        while (intent != null && screen < 4) {
            // The !! fails on a started intent that names no component.
            val component = intent.component!!
            // A manifest alias names its real class in targetActivity.
            val target = runCatching { app.packageManager.getActivityInfo(component, 0).targetActivity }.getOrNull()
                ?: component.className
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(target) as Class<out Activity>
            // Each screen is built on its own: earlier screens are neither paused nor finished.
            val activity = Robolectric.buildActivity(cls, intent).setup().get()
            // This gives about 3 s of real time per screen (30 × 100 ms) for work off the main
            // thread, such as backend answers, to land.
            repeat(30) { ShadowLooper.idleMainLooper(); Thread.sleep(100) }
            println("screen ${screen + 1}: ${cls.name} (application ${app.javaClass.name})")
            screenshot(activity, if (screen == 0) "launch" else "screen${screen + 1}")
            // Only one start is taken per screen; any others that screen made are not followed.
            intent = Shadows.shadowOf(app).nextStartedActivity
            screen++
        }
    }

    private fun screenshot(activity: Activity, name: String) {
        val root = activity.window.decorView
        dump(root, 0)
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/screenshots/$name.png").absoluteFile
        png.parentFile.mkdirs()
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot ${bitmap.width}x${bitmap.height}: $png")
    }

    private fun dump(v: View, depth: Int) {
        if (v.visibility != View.VISIBLE) return
        // An id with no resource entry throws in getResourceEntryName, so it is printed without a
        // name.
        val id = if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
        val text = (v as? TextView)?.text?.let { " \"$it\"" } ?: ""
        println("  ".repeat(depth) + v.javaClass.simpleName + (id?.let { " #$it" } ?: "") + text +
            " [${v.left},${v.top} ${v.width}x${v.height}]")
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
    }

    companion object {
        /** The backend stand-in (stubs/server) runs before the app does; start() sets the setting the app reads. */
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendStandIn.start()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            BackendStandIn.stop()
        }

        /** main() for exec: runs this class through JUnit, so Robolectric sets up the Android sandbox. */
        @JvmStatic
        fun main(args: Array<String>) {
            // The exit code (0 on success, 1 on failure) is what exec reports.
            val result = JUnitCore.runClasses(LaunchApp::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
