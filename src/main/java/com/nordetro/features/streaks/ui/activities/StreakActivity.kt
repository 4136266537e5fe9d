/*
 * Shows a streak screen. The type and id extras set by createIntent select the streak that the
 * view model loads. Observed results either fill the bound views and the days list, or show a
 * toast and close the screen on error. The view model's current streak also supplies the analytics
 * screen parameters and the actions run by the close button, and those actions are processed in a
 * coroutine before the screen finishes. Changes in subscription status trigger a reload through an
 * Rx chain that is held in a composite and cleared on destroy.
 */
package com.nordetro.features.streaks.ui.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.calrirex.network.features.streaks.Streak
import com.calrirex.network.features.templates.Action
import com.nordetro.R
import com.nordetro.common.data.Resource
import com.nordetro.common.ui.activities.BaseActivity
import com.nordetro.common.ui.toast
import com.nordetro.databinding.StreakActivityBinding
import com.nordetro.features.analytics.ui.setAnalyticsAwareOnClickListener
import com.nordetro.features.authentication.SessionManager
import com.nordetro.features.shared.PrayStringProcessor
import com.nordetro.features.streaks.repositories.StreakRepositoryDefault
import com.nordetro.features.streaks.ui.adapters.StreakDaysAdapter
import com.nordetro.features.streaks.viewmodels.StreakViewModel
import com.nordetro.features.templates.ActionHandlerDefault
import com.nordetro.features.templates.ActionProcessor
import com.nordetro.features.templates.repositories.TemplatesStateRepository
import com.nordetro.features.templates.repositories.TemplatesStateRepositoryDefault
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import kotlin.LazyThreadSafetyMode
import timber.log.Timber

class StreakActivity : BaseActivity() {

  companion object {

    private const val EXTRA_TYPE = "com.calrirex.streak.extra.TYPE"
    private const val EXTRA_ID = "com.calrirex.streak.extra.ID"

    @JvmStatic
    fun createIntent(context: Context, type: String, id: String): Intent {
      return Intent(context, StreakActivity::class.java).apply {
        putExtra(EXTRA_TYPE, type)
        putExtra(EXTRA_ID, id)
      }
    }
  }

  override val screenName: String = "Daily Devotional Streak"

  /**
   * Read on each access, so it follows whatever resource the view model holds now, and is null
   * before any data arrives.
   */
  override val screenParams: Map<String, Any?>?
    get() = viewModel.streak.value?.data?.metricsProperties

  /**
   * Read from the intent on each access; !! throws if the activity was started without this extra.
   */
  private val type: String
    get() = intent.getStringExtra(EXTRA_TYPE)!!

  private val id: String
    get() = intent.getStringExtra(EXTRA_ID)!!

  /**
   * Null until streak data is present; processCompletionActions then gets null and still calls
   * finish after processing.
   */
  private val closeButtonActions: List<Action>?
    get() = viewModel.streak.value?.data?.closeButtonActions

  private val sessionManager: SessionManager by lazy {
    SessionManager.getInstance(this)
  }

  internal val actionHandler: ActionHandlerDefault by lazy {
    ActionHandlerDefault(this)
  }

  /**
   * Built on first use, so createActionProcessor reads instanceId, screenView and the intent
   * extras at that moment rather than when the activity is constructed.
   */
  private val actionProcessor: ActionProcessor by lazy {
    createActionProcessor()
  }

  internal val stringProcessor: PrayStringProcessor by lazy {
    PrayStringProcessor.getInstance(this)
  }

  internal val templatesStateRepository: TemplatesStateRepository by lazy {
    TemplatesStateRepositoryDefault(this)
  }

  private val streakDaysAdapter: StreakDaysAdapter by lazy {
    StreakDaysAdapter()
  }

  /**
   * Inflated on first access in onCreate, with the lifecycle owner, action handler, string
   * processor and item state provider assigned to the binding.
   */
  private val binding: StreakActivityBinding by lazy(LazyThreadSafetyMode.NONE) {
    StreakActivityBinding.inflate(layoutInflater).apply {
      lifecycleOwner = this@StreakActivity
      eventHandler = actionHandler
      stringProcessor = this@StreakActivity.stringProcessor
      templateItemStateProvider = templatesStateRepository
    }
  }

  /**
   * The factory gives the view model a default streak repository built on this activity.
   */
  private val viewModel: StreakViewModel by viewModels {
    StreakViewModel.Factory(
        StreakRepositoryDefault(this)
    )
  }

  /**
   * Holds the subscription-status subscription so that onDestroy can clear it.
   */
  private val disposable = CompositeDisposable()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The binding is inflated here, before setUpViews uses it. The streak observer is attached
    // after loadStreak, but a LiveData observer still gets the latest value once the activity is
    // active.
    setContentView(binding.root)
    setUpViews()
    loadStreak()
    subscribeToStreakUpdates()
    subscribeToSubscriptionUpdates()
  }

  override fun onDestroy() {
    super.onDestroy()
    disposable.clear()
  }

  override fun finish() {
    // Every path that closes the screen reports RESULT_OK, including the error path after the
    // toast.
    setResult(Activity.RESULT_OK)

    super.finish()
  }

  private fun createActionProcessor(): ActionProcessor {
    return ActionProcessor(
        context = this,
        callerIdentifier = instanceId.toString(),
        callerScreenName = screenView?.viewName,
        extras = intent.extras
    )
  }

  private fun setUpViews() = with(binding) {
    streakDaysListView.adapter = streakDaysAdapter
    closeButton.setAnalyticsAwareOnClickListener {
      processCompletionActions(closeButtonActions)
    }
  }

  private fun updateViews(streak: Streak) {
    Timber.v("updateViews(): streak = $streak")

    with(binding) {
      streakLengthView.text = streak.streakLength.toString()
      streakLengthTitleView.text = getString(R.string.day_streak)
      streakDescriptionView.text = streak.description
      streakCaptionView.text = streak.caption
      primaryButtonModel = streak.primaryButton
      secondaryButtonModel = streak.secondaryButton

      // Applies the new button models right away instead of on the next binding pass.
      executePendingBindings()
    }

    streakDaysAdapter.submitList(streak.days)
  }

  private fun processCompletionActions(actions: List<Action>?) {
    // The call to finish runs only after process returns inside the coroutine, which is tied to
    // the activity's lifecycle scope.
    lifecycleScope.launch {
      actionProcessor.process(actions)
      finish()
    }
  }

  private fun loadStreak() {
    Timber.d("loadStreak(): type = $type; id = $id")
    viewModel.loadStreak(type, id)
  }

  private fun subscribeToStreakUpdates() {
    viewModel.streak.observe(this) { streak ->
      when (streak) {
        is Resource.Success -> {
          updateViews(streak.data)
        }
        is Resource.Error -> {
          Timber.w(streak.error, "Unable to load streak")

          toast(R.string.unable_to_connect_to_pray_com_at_this_time_try_again_later)
          finish()
        }
        else -> {}
      }
    }
  }

  // Reloads the streak whenever the subscription status changes.
  private fun subscribeToSubscriptionUpdates() {
    // Each distinct status calls loadStreak, and the reloaded streak reaches the same observer as
    // the first load.
    sessionManager.subscriptionStatus
        .distinctUntilChanged()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeBy(onNext = { loadStreak() })
        .addTo(disposable)
  }
}
