package com.nordetro

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.startup.InitializationProvider
import backend.BackendStandIn
import com.nordetro.deeplinks.DeepLinkProcessorActivityExported
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * Runs a job as a person does, under Robolectric: the process as Android starts it, the launcher, links from outside
 * (`pray://…` through the exported entry) and taps on real views. [settle] starts each activity the app starts (or, as
 * Android does, hands the intent to the running one its launch mode or flags name), delivers results, and moves covered
 * and finished activities through their lifecycle as Android does (Robolectric does not).
 * A test class using it starts the backend stand-in in `@BeforeClass` (one JVM per test class).
 */
object JobRun {
    val app: Application get() = RuntimeEnvironment.getApplication()

    /** [requestCode]: what it was started with; -1 (a plain startActivity) asks for no result, and gets none. */
    private class Entry(val controller: ActivityController<out Activity>, val intent: Intent, val caller: Activity?, val requestCode: Int) {
        /** It started an activity with FLAG_ACTIVITY_FORWARD_RESULT, which answers its caller in its place. */
        var forwarded = false
    }
    /**
     * The one task's back stack, bottom first. open pushes onto it and settle removes finishing
     * entries. top throws while it is empty.
     */
    private val stack = ArrayList<Entry>()

    /** The activity on top. */
    val top: Activity get() = stack.last().controller.get()

    /** The activities that are open, bottom first. */
    val activities: List<Activity> get() = stack.map { it.controller.get() }

    /** What the app started for other apps (a browser, mail, the store): nothing here opens them. Oldest first. */
    val outside = ArrayList<Intent>()

    /** What Android does when it starts the process: its name (WorkManager runs work only in the main process) and
     *  the manifest's providers (androidx.startup's: WorkManager, ProcessLifecycleOwner). Idempotent. */
    fun startProcess() {
        ShadowApplication.setProcessName(app.packageName)
        app.applicationInfo.processName = app.packageName // the manifest names no process: the package's (WorkManager compares the two)
        // Android grants the manifest's normal permissions at install, Robolectric none (Branch checks INTERNET)
        shadowOf(app).grantPermissions(android.Manifest.permission.INTERNET, android.Manifest.permission.ACCESS_NETWORK_STATE)
        // a bind reaches the app's own service as on Android: Robolectric creates it and answers with its onBind
        // (the player's controller and the mini player bind the playback service)
        System.setProperty("robolectric.bindRealServices", "true")
        // The androidx.startup provider is set up only once per process, so repeated calls from
        // launch, openLink, start and signIn skip it.
        if (!androidx.work.WorkManager.isInitialized()) {
            Robolectric.setupContentProvider(InitializationProvider::class.java, "com.nordetro.androidx-startup")
        }
        // the manifest's other providers: the FileProviders that hand out content:// URIs (a cropped photo is saved through one)
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
            .filter { it.name != InitializationProvider::class.java.name }
            .forEach { @Suppress("UNCHECKED_CAST") Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it) }
    }

    /** Taps the app's icon: Splash authenticates with the stand-in, then the app goes where it goes (a first launch:
     *  the first onboarding step). Returns the top activity once it is no longer the splash. */
    fun launch(): Activity {
        startProcess()
        // The !! fails here when the manifest has no LAUNCHER activity.
        open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!, null)
        return waitForTop { it !is com.nordetro.features.splash.SplashActivity }
    }

    /** A first launch taken through onboarding as a person who declines each ask ("not now"); ends on Home. */
    fun launchPastOnboarding(): Activity {
        launch()
        // Each round taps the step's visible cancelButton, if it has one, and then checks for
        // Home. A step without the button just settles until a later round.
        check(waitFor {
            top.findViewById<View>(R.id.cancelButton)?.takeIf { it.isShown }?.performClick()
            top is com.nordetro.features.mainscreen.ui.activities.HomeActivity
        }) { "onboarding did not reach Home; open: ${activities.map { it.javaClass.simpleName }}" }
        return top
    }

    /** A link from outside the app (another app, a browser, a notification): the exported entry, then wherever the
     *  app routes it. Returns the top activity once the deep-link screens have gone. */
    fun openLink(link: String): Activity {
        startProcess()
        // setClass pins the exported entry, so the link is not resolved through intent filters.
        open(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, DeepLinkProcessorActivityExported::class.java), null)
        return waitForTop { !it.javaClass.name.startsWith("com.nordetro.deeplinks.") }
    }

    /** Starts a screen by its intent from the top one, as the app's own code would (for a screen no link reaches). */
    fun start(intent: Intent): Activity {
        startProcess()
        open(intent, stack.lastOrNull()?.controller?.get())
        settle()
        return top
    }

    /** Clicks the (visible) view showing [text], or its nearest clickable parent, in [activity]. */
    fun tap(activity: Activity, text: String) {
        // The first visible TextView in drawing order whose text equals [text] exactly wins.
        // Hidden subtrees are never searched.
        var view: View = find(activity.window.decorView) { (it as? TextView)?.text?.toString() == text }
            ?: error("no \"$text\" on ${activity.javaClass.simpleName}: ${texts(activity.window.decorView)}")
        // If no ancestor is clickable, the click goes to the outermost View in the chain.
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
        settle()
    }

    /** Touches the (visible) view showing [text] as a finger does: a press and a release at its centre, through the
     *  window (lists that take taps through touch listeners, such as a selection, see only these). */
    fun touch(activity: Activity, text: String) {
        val view = find(activity.window.decorView) { (it as? TextView)?.text?.toString() == text }
            ?: error("no \"$text\" on ${activity.javaClass.simpleName}: ${texts(activity.window.decorView)}")
        // These are window coordinates, as the decor view dispatches them. For example, a 100x40
        // view at (20, 300) is touched at (70, 320).
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        // Both events share one down time, so they form a single gesture with no duration.
        val time = android.os.SystemClock.uptimeMillis()
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
            val event = android.view.MotionEvent.obtain(time, time, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0)
            activity.window.decorView.dispatchTouchEvent(event)
            event.recycle()
        }
        settle()
    }

    /** Starts what the app started, delivers results of finished activities to starts that asked for one, and runs the
     *  lifecycles. */
    fun settle() {
        // Posted work runs first, so the starts and finish() calls it makes are seen below.
        ShadowLooper.idleMainLooper()
        while (true) {
            // Drains every queued start. The queue yields the newest first, so the reversed list
            // opens them in the order the app made them.
            val started = generateSequence { shadowOf(app).nextStartedActivity }.toList().asReversed()
            // Intent keeps Object's equals, so these keys match only the same Intent objects as in
            // started. A start missing here opens with -1 and gets no result.
            val requestCodes = generateSequence { shadowOf(app).nextStartedActivityForResult }.associate { it.intent to it.requestCode }
            // The loop ends only when nothing was started and nothing is finishing. Opening or
            // resuming can start or finish more, so it goes round again.
            if (started.isEmpty() && stack.none { it.controller.get().isFinishing }) break
            val starter = stack.lastOrNull()
            // The entry on top made this round's starts. If any of them forwards its result, that
            // entry no longer answers its own caller.
            if (started.any { it.flags and Intent.FLAG_ACTIVITY_FORWARD_RESULT != 0 }) starter?.forwarded = true
            val finishing = stack.filter { it.controller.get().isFinishing }
            for (finished in finishing) {
                stack.remove(finished)
                // After a removal, the new bottom entry becomes the task's root.
                stack.firstOrNull()?.let { shadowOf(it.controller.get()).setIsTaskRoot(true) }
                val activity = finished.controller.get()
                // A finishing activity that is still resumed is paused before its caller gets the
                // result.
                if ((activity as LifecycleOwner).lifecycle.currentState == Lifecycle.State.RESUMED) finished.controller.pause()
                // A result is delivered only to a caller that is still open, only for a start with
                // a request code of 0 or more, and never when the result was forwarded. Delivery
                // failures are swallowed.
                finished.caller?.takeIf { !it.isFinishing && !finished.forwarded && finished.requestCode >= 0 }?.let { caller ->
                    runCatching { shadowOf(caller).receiveResult(finished.intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent) }
                }
            }
            // Each start opens over the current top, which becomes its caller. The starter stays
            // the top from before this round's opens.
            for (intent in started) open(intent, stack.lastOrNull()?.controller?.get(), starter, requestCodes[intent] ?: -1)
            stack.lastOrNull()?.let { moveTo(it.controller, Lifecycle.State.RESUMED) }
            // as on Android, a finished activity stops only once the next one is resumed (while none is started,
            // Branch closes its session, and a short link asked for then is not made)
            for (finished in finishing) moveTo(finished.controller, Lifecycle.State.DESTROYED)
            ShadowLooper.idleMainLooper()
        }
    }

    /** Settles until [done] holds for the top activity (10 s at most); returns it. */
    fun waitForTop(done: (Activity) -> Boolean): Activity {
        // The stack is checked first because top throws when nothing is open.
        check(waitFor { stack.isNotEmpty() && done(top) }) { "not reached in 10 s; open: ${activities.map { it.javaClass.simpleName }}" }
        return top
    }

    /** Settles until [condition] holds (10 s at most); returns whether it did. */
    fun waitFor(condition: () -> Boolean): Boolean {
        // This is a wall-clock deadline: a condition that never holds costs 10 s of real time.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            settle()
            if (condition()) return true
            Thread.sleep(50)
            // the app's clock moves on as the wall clock does (delayed posts: debounces, searches as one types)
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS)
        }
        return false
    }

    /** Signs in with an email code as the email log-in does (the stand-in sends the code); returns the user's id. */
    fun signIn(email: String): String {
        startProcess()
        val session = com.nordetro.features.authentication.SessionManager.getInstance(app)
        com.nordetro.repository.RestApiProvider.getAuthenticationApi(app, session,
            com.nordetro.features.authentication.PrayAuthenticator(session)).verifyEmailStatus(email).blockingGet()
        var user: String? = null
        // Only a Success carrying a user id sets user; other emissions are ignored.
        val login = session.login(email, BackendStandIn.get().verificationCode(email)).subscribe {
            (it as? com.calrirex.network.features.shared.Resource.Success)?.data?.id?.let { id -> user = id }
        }
        check(waitFor { user != null }) { "sign-in of $email did not finish" }
        login.dispose()
        return user!!
    }

    /** The visible texts of a view tree, in drawing order. */
    fun texts(v: View): List<String> = when {
        // A view that is not VISIBLE hides its whole subtree. Only TextViews, including subclasses
        // such as buttons, give text.
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The search is depth-first, parent before children, and the first match wins. Views that are
     * not VISIBLE are skipped together with their children.
     */
    fun find(v: View, match: (View) -> Boolean): View? = when {
        v.visibility != View.VISIBLE -> null
        match(v) -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), match) }
        else -> null
    }

    /** Writes target/screenshots/[name].png of the top activity (the test class runs in GraphicsMode NATIVE). */
    fun screenshot(name: String, activity: Activity = top): File = screenshot(name, activity.window.decorView)

    /** Writes target/screenshots/[name].png of a window's [root] (a dialog's or a popup's too). */
    fun screenshot(name: String, root: View): File {
        // The root must be laid out: a width or height of 0 makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory.
        val png = File("target/screenshots/$name.png").absoluteFile
        png.parentFile.mkdirs()
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return png
    }

    private fun open(intent: Intent, caller: Activity?, starter: Entry? = null, requestCode: Int = -1) {
        // With no component and no activity resolving it, the intent is only recorded in outside.
        val component = intent.component ?: intent.resolveActivity(app.packageManager) ?: run { outside += intent; return }
        val info = runCatching { app.packageManager.getActivityInfo(component, 0) }.getOrNull()
        // A manifest alias names its real class in targetActivity.
        val target = info?.targetActivity ?: component.className
        @Suppress("UNCHECKED_CAST")
        val cls = runCatching { Class.forName(target) as Class<out Activity> }.getOrNull() ?: return
        if (!component.packageName.equals(app.packageName)) { outside += intent; return }
        // Android hands a start to a running instance (its launch mode, CLEAR_TOP, SINGLE_TOP, REORDER_TO_FRONT; not into
        // a cleared task): what is above it finishes (singleTask, CLEAR_TOP); CLEAR_TOP alone on a standard one makes it anew
        val mode = info?.launchMode ?: ActivityInfo.LAUNCH_MULTIPLE
        fun has(flag: Int) = intent.flags and flag != 0
        // Only the newest instance of the class that is not finishing counts. With CLEAR_TASK,
        // none is reused.
        val existing = stack.lastOrNull { it.controller.get().javaClass == cls && !it.controller.get().isFinishing }
            ?.takeIf { !has(Intent.FLAG_ACTIVITY_CLEAR_TASK) }
        val clearTop = has(Intent.FLAG_ACTIVITY_CLEAR_TOP) || mode == ActivityInfo.LAUNCH_SINGLE_TASK || mode == ActivityInfo.LAUNCH_SINGLE_INSTANCE_PER_TASK
        val singleTop = mode == ActivityInfo.LAUNCH_SINGLE_TOP || has(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // anew means CLEAR_TOP on a standard activity without SINGLE_TOP. The instance itself
        // finishes as well, and a fresh one is built.
        val anew = clearTop && mode == ActivityInfo.LAUNCH_MULTIPLE && !has(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // With stack [A, B, C] and existing B: drop(2) finishes C only, while anew uses drop(1)
        // and finishes B and C.
        if (existing != null && clearTop) stack.drop(stack.indexOf(existing) + if (anew) 0 else 1).forEach { it.controller.get().finish() }
        // SINGLE_TOP reuses an instance only when it is the starter or, with no starter, the top.
        val reused = existing?.takeIf { !anew && (clearTop || mode == ActivityInfo.LAUNCH_SINGLE_INSTANCE
            || has(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) || singleTop && it === (starter ?: stack.last())) }
        // The current top is paused (STARTED) before anything comes up.
        stack.lastOrNull()?.let { moveTo(it.controller, Lifecycle.State.STARTED) }
        if (reused != null) {
            // it comes to the front (the finishing ones below it go at the next settle); paused, it takes the intent
            val previous = stack.last()
            stack.remove(reused)
            stack += reused
            reused.controller.newIntent(intent)
            moveTo(reused.controller, Lifecycle.State.RESUMED)
            // The one that was on top is stopped only after the reused one has resumed.
            if (previous !== reused) moveTo(previous.controller, Lifecycle.State.CREATED)
            return
        }
        val controller = Robolectric.buildActivity(cls, intent)
        // one task: only its bottom activity is the task's root (Robolectric calls every activity the root)
        shadowOf(controller.get()).setIsTaskRoot(stack.isEmpty())
        controller.setup()
        // The activity below is stopped only after the new one has resumed.
        stack.lastOrNull()?.let { moveTo(it.controller, Lifecycle.State.CREATED) }
        // with FLAG_ACTIVITY_FORWARD_RESULT it answers the request its starter was started with, as Android does
        val forward = starter?.takeIf { intent.flags and Intent.FLAG_ACTIVITY_FORWARD_RESULT != 0 }
        // A forwarding entry takes its starter's intent, caller and request code, so its result
        // goes to the starter's caller.
        stack += Entry(controller, forward?.intent ?: intent, forward?.caller ?: caller, forward?.requestCode ?: requestCode)
    }

    /**
     * Moves an activity along its lifecycle in either direction; a destroyed one stays destroyed.
     * STARTED here means paused. For example, RESUMED to DESTROYED runs pause, stop and destroy,
     * and CREATED to RESUMED runs restart and then resume.
     */
    private fun moveTo(controller: ActivityController<out Activity>, state: Lifecycle.State) {
        val now = (controller.get() as LifecycleOwner).lifecycle.currentState
        if (now == state || now == Lifecycle.State.DESTROYED) return
        if (state.isAtLeast(now)) {
            if (now == Lifecycle.State.CREATED) controller.restart()
            if (state == Lifecycle.State.RESUMED) controller.resume()
        } else {
            if (now == Lifecycle.State.RESUMED) controller.pause()
            if (!state.isAtLeast(Lifecycle.State.STARTED) && now.isAtLeast(Lifecycle.State.STARTED)) controller.stop()
            if (state == Lifecycle.State.DESTROYED) controller.destroy()
        }
    }
}
