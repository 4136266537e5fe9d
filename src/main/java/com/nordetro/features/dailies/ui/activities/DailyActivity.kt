/*
 * Shows one daily full-screen and keeps it in step with media playback. The launch intent supplies
 * a daily id, an optional parceled daily, raw request data and flags. DailyViewModel loads that
 * daily and publishes a resource: loading shows the loading view, success swaps a DailyFragment
 * into the container, and an error closes the activity. A new intent with a different id, or a
 * now-playing DAILY item with a different media id, starts another load. Back presses go to the
 * fragment first, and the activity slides in and out unless it was launched from onboarding.
 */
package com.nordetro.features.dailies.ui.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.commitNow
import androidx.media3.common.MediaItem
import com.calrirex.media.data.ContentType
import com.calrirex.network.features.dailies.DailyFullScreen
import com.calrirex.network.toMap
import com.nordetro.R
import com.nordetro.common.data.Resource
import com.nordetro.databinding.DailyActivityBinding
import com.nordetro.features.authentication.SessionStorage
import com.nordetro.features.dailies.repositories.DailyRepositoryDefault
import com.nordetro.features.dailies.ui.fragments.DailyFragment
import com.nordetro.features.dailies.viewmodels.DailyViewModel
import com.nordetro.features.mainscreen.ui.activities.HomeActivity
import com.nordetro.features.media.data.contentType
import com.nordetro.features.media.data.requestData
import com.nordetro.features.media.data.isEmpty
import com.nordetro.features.media.ui.activities.MediaPlaybackAwareActivity
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic
import timber.log.Timber

open class DailyActivity : MediaPlaybackAwareActivity() {

    companion object {

        @JvmStatic
        protected val EXTRA_DAILY_ID = "com.calrirex.daily.extra.DAILY_ID"
        @JvmStatic
        protected val EXTRA_DAILY = "com.calrirex.daily.extra.DAILY"
        private const val EXTRA_REQUEST_DATA_RAW = "com.calrirex.daily.extra.REQUEST_DATA_RAW"
        /**
         * Neither createIntent sets this extra, so launchedFromOnboarding reads false for intents
         * built here.
         */
        @JvmStatic
        protected val EXTRA_LAUNCHED_FROM_ONBOARDING =
            "com.calrirex.daily.extra.LAUNCHED_FROM_ONBOARDING"
        private const val EXTRA_EXCLUDE_MINIMIZE_ACTIONS =
            "com.calrirex.daily.extra.EXCLUDE_MINIMIZE_ACTIONS"

        /**
         * No EXTRA_DAILY is put, so initialDaily reads null and the repository is built without a
         * preloaded daily.
         */
        @JvmStatic
        @JvmOverloads
        fun createIntent(
            context: Context,
            dailyId: String?,
            requestDataRaw: String? = null,
            excludeMinimizeActions: Boolean = false
        ): Intent =
            Intent(context, DailyActivity::class.java).apply {
                putExtra(EXTRA_DAILY_ID, dailyId)
                putExtra(EXTRA_REQUEST_DATA_RAW, requestDataRaw)
                putExtra(EXTRA_EXCLUDE_MINIMIZE_ACTIONS, excludeMinimizeActions)
            }

        /**
         * The id is copied from daily.id so that the id comparisons in onNewIntent and
         * updateCurrentDaily still work when a whole daily is passed in.
         */
        @JvmStatic
        @JvmOverloads
        fun createIntent(
            context: Context,
            daily: DailyFullScreen,
            requestDataRaw: String? = null,
            excludeMinimizeActions: Boolean = false
        ): Intent =
            Intent(context, DailyActivity::class.java).apply {
                putExtra(EXTRA_DAILY_ID, daily.id)
                putExtra(EXTRA_DAILY, daily)
                putExtra(EXTRA_REQUEST_DATA_RAW, requestDataRaw)
                putExtra(EXTRA_EXCLUDE_MINIMIZE_ACTIONS, excludeMinimizeActions)
            }
    }

    override val screenName: String? = null

    /**
     * NONE skips locking, so the binding must stay on one thread; it is first read in onCreate.
     */
    protected val binding by lazy(LazyThreadSafetyMode.NONE) {
        DailyActivityBinding.inflate(layoutInflater).apply {
            // Only data bindings take a lifecycle owner
            (this as? ViewDataBinding)?.lifecycleOwner = this@DailyActivity
        }
    }

    /**
     * These getters re-read the activity's intent on every call, so they follow the intent that
     * onNewIntent assigns.
     */
    private val initialDailyId get() = intent.getStringExtra(EXTRA_DAILY_ID)
    private val initialDaily get() = intent.getParcelableExtra<DailyFullScreen>(EXTRA_DAILY)
    private val requestData get() = intent.getStringExtra(EXTRA_REQUEST_DATA_RAW)?.toMap()
    private val launchedFromOnboarding get() = intent.getBooleanExtra(EXTRA_LAUNCHED_FROM_ONBOARDING, false)
    private val excludeMinimizeActions get() = intent.getBooleanExtra(EXTRA_EXCLUDE_MINIMIZE_ACTIONS, false);

    /**
     * This is null until the view model holds a resource carrying data.
     */
    private val currentDaily get() = dailyViewModel.currentDaily.value?.data
    private val currentDailyId get() = currentDaily?.id

    private val dailyFragment
        get() = supportFragmentManager.findFragmentByTag(DailyFragment.TAG) as? DailyFragment

    /**
     * The factory runs only when the view model is first created, so the repository keeps the
     * daily from the first intent even after later intents.
     */
    private val dailyViewModel by viewModels<DailyViewModel> {
        DailyViewModel.Factory(DailyRepositoryDefault(this, initialDaily))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The load starts before the observer is attached, but LiveData hands an active observer
        // its latest value, so the first result still reaches subscribeToDailyUpdates.
        loadDaily(initialDailyId, requestData)
        subscribeToDailyUpdates()
        subscribeToMediaPlaybackUpdates()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Without this assignment the getters would keep reading the launch intent's extras.
        this.intent = intent
        // For example, showing "a" and receiving an intent for "b" removes the fragment, shows
        // loading and loads "b". An intent for "a" changes nothing, so the open fragment is kept.
        if (initialDailyId != currentDailyId) {
            removeDailyFragment()
            loadDaily(initialDailyId, requestData)
        }
    }

    override fun onResume() {
        super.onResume()
        if (!launchedFromOnboarding) {
            // This runs on every resume, including returns from other screens.
            overridePendingTransition(R.anim.slide_in_up, R.anim.stay)
        }
    }

    override fun onPause() {
        super.onPause()
        // isFinishing limits the slide-out to a real close and skips it when the activity is only
        // paused.
        if (!launchedFromOnboarding && isFinishing) {
            overridePendingTransition(R.anim.stay, R.anim.slide_out_down)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every attached fragment gets the result, not only the one that started the request.
        supportFragmentManager.fragments.forEach { fragment ->
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    @SuppressLint("GestureBackNavigation")
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The run block runs when there is no DailyFragment or when its onBackPressed returns
        // null.
        dailyFragment?.onBackPressed() ?: run {
            // Leaving the last screen of the task opens the home screen once onboarding is done
            if (isTaskRoot && SessionStorage.getInstance(this).firstLaunchCompleted) {
                startActivity(HomeActivity.createIntent(this))
            }
            super.onBackPressed()
        }
    }

    private fun updateCurrentDaily(mediaItem: MediaItem) {
        // For example, a DAILY item with mediaId "b" while "a" is shown reloads with "b". An empty
        // item, another content type, or mediaId "a" is ignored.
        if (!mediaItem.isEmpty &&
            mediaItem.contentType == ContentType.DAILY &&
            currentDailyId != mediaItem.mediaId
        ) {
            Timber.d(
                "updateCurrentDaily(): previousDailyId = %s; currentDailyId = %s",
                currentDailyId, mediaItem.mediaId
            )
            loadDaily(mediaItem.mediaId, mediaItem.requestData)
        }
    }

    private fun loadDaily(dailyId: String?, requestData: Map<String, Any?>?) {
        dailyViewModel.loadDaily(dailyId, requestData)
    }

    private fun showDailyFragment(daily: DailyFullScreen) {
        // commitNow applies the replace at once, so the dailyFragment lookup by tag finds the new
        // fragment immediately. Without allowStateLoss, the commit throws if state has already
        // been saved.
        binding.loadingView.root.isGone = true
        supportFragmentManager.commitNow(allowStateLoss = false) {
            setCustomAnimations(
                android.R.anim.fade_in,
                android.R.anim.fade_out,
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )
            replace(
                R.id.container,
                DailyFragment.newInstance(daily, launchedFromOnboarding, excludeMinimizeActions),
                DailyFragment.TAG
            )
        }
    }

    private fun removeDailyFragment() {
        dailyFragment?.let { fragment ->
            binding.loadingView.root.isVisible = true
            // Here state loss is allowed, so removal proceeds even after the state has been saved.
            supportFragmentManager.commitNow(allowStateLoss = true) {
                remove(fragment)
            }
        }
    }

    private fun subscribeToDailyUpdates() {
        dailyViewModel.currentDaily.observe(this) { resource ->
            when (resource) {
                is Resource.Loading -> {
                    binding.loadingView.root.isVisible = true
                }
                is Resource.Success -> {
                    Timber.d("New daily => ${resource.data}")
                    showDailyFragment(resource.data)
                }
                is Resource.Error -> {
                    // Any load error, including one after a playback-driven reload, closes the
                    // screen.
                    finish()
                }
            }
        }
    }

    private fun subscribeToMediaPlaybackUpdates() {
        mediaPlaybackViewModel.nowPlaying.observe(this) { mediaItem ->
            currentDaily ?: return@observe
            updateCurrentDaily(mediaItem)
        }
    }

}
