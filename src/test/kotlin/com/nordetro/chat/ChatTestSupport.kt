package com.nordetro.chat

import com.nordetro.features.authentication.PrayAuthenticator
import com.nordetro.features.authentication.SessionManager
import com.nordetro.repository.RestApiProvider
import backend.BackendStandIn
import com.calrirex.network.features.authentication.User
import com.calrirex.network.features.shared.Resource
import androidx.startup.InitializationProvider
import androidx.work.WorkManager
import android.content.ComponentName
import com.nordetro.features.media.services.MediaPlaybackService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** Drives the main looper until [value] gives non-null (or true), failing after [timeoutMs]. */
fun <T : Any> waitFor(timeoutMs: Long = 10_000, value: () -> T?): T {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        ShadowLooper.idleMainLooper()
        value()?.takeIf { it != false }?.let { return it }
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
        Thread.sleep(50)
    }
}

/** Signs in with an email code, as the email log-in does: the stand-in sends the code, SessionManager logs in. */
fun signIn(email: String): String {
    val app = RuntimeEnvironment.getApplication()
    // Android starts the manifest's providers with the process, Robolectric does not: androidx.startup's starts
    // WorkManager (which signing in uses) and ProcessLifecycleOwner; once per test JVM, as their state is static.
    if (!WorkManager.isInitialized()) Robolectric.setupContentProvider(InitializationProvider::class.java, "com.nordetro.androidx-startup")
    // Signing in stops playback through a MediaController; Robolectric would hand it a null service name: unbindable.
    shadowOf(app).declareComponentUnbindable(ComponentName(app, MediaPlaybackService::class.java))
    // Parts outside chat fail off the test thread under Robolectric (the media session that signing in stops,
    // which this host does not run): logged here rather than ending the test JVM.
    Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.println("uncaught in ${t.name}: $e") }
    val session = SessionManager.getInstance(app)
    RestApiProvider.getAuthenticationApi(app, session, PrayAuthenticator(session)).verifyEmailStatus(email).blockingGet()
    var result: Resource<User>? = null
    val login = session.login(email, BackendStandIn.get().verificationCode(email)).skip(1).subscribe { result = it }
    waitFor { result }
    login.dispose()
    return (result as Resource.Success).data!!.id
}
