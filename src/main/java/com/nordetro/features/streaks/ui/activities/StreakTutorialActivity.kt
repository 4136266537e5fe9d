/*
 * Shows streak tutorial steps one page at a time, with a close button and a button that moves to
 * the next step or ends the tutorial. The view model's step list reaches the pager adapter through
 * LiveData, and only successful loads are shown. A page-change callback relabels the action button
 * on the last page. Every call to finish, from either button or anywhere else, first launches
 * processing of the completion actions stored in the launch intent.
 */
package com.nordetro.features.streaks.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.calrirex.network.features.templates.Action
import com.nordetro.R
import com.nordetro.common.data.Resource
import com.nordetro.common.ui.activities.BaseActivity
import com.nordetro.databinding.StreakTutorialActivityBinding
import com.nordetro.features.analytics.ui.AnalyticsAwareClickListener
import com.nordetro.features.streaks.repositories.StreakTutorialRepositoryDefault
import com.nordetro.features.streaks.ui.adapters.StreakTutorialAdapter
import com.nordetro.features.streaks.viewmodels.StreakTutorialViewModel
import com.nordetro.features.templates.ActionProcessor
import kotlin.LazyThreadSafetyMode
import kotlin.math.abs
import kotlinx.coroutines.launch

class StreakTutorialActivity : BaseActivity() {

	/**
	 * Tracks the step on the current page, so the name changes as the user advances and is null
	 * while the adapter has no item there.
	 */
	override val screenName: String?
		get() = streakTutorialAdapter.getItem(binding.viewPager.currentItem)?.screenName

	override fun isScreenTrackingEnabled() = false

	private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
		override fun onPageSelected(position: Int) {
			// With three steps, only position 2 gets the "done" label.
			if (position == streakTutorialAdapter.itemCount - 1) {
				binding.actionButton.contentDescription = getString(R.string.analytics_done)
				binding.actionButton.text = getString(R.string.done)
			} else {
				binding.actionButton.contentDescription = getString(R.string.analytics_continue)
				binding.actionButton.text = getString(R.string.continue_label)
			}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(binding.root)
		setUpViews()
		subscribeToStreakTutorialUpdates()
	}

	override fun finish() {
		// Runs before the activity finishes, so the close button also triggers the completion
		// actions.
		processCompletionActions()
		super.finish()
	}

	/**
	 * The unsynchronized lazy relies on access from the main thread only; the lifecycle owner lets
	 * binding expressions observe LiveData.
	 */
	private val binding: StreakTutorialActivityBinding by lazy(LazyThreadSafetyMode.NONE) {
		StreakTutorialActivityBinding.inflate(layoutInflater).apply {
			(this as? ViewDataBinding)?.lifecycleOwner = this@StreakTutorialActivity
		}
	}

	private val viewModel: StreakTutorialViewModel by viewModels {
		StreakTutorialViewModel.Factory(StreakTutorialRepositoryDefault(this))
	}

	private val actionProcessor: ActionProcessor by lazy {
		ActionProcessor(this)
	}

	private val streakTutorialAdapter: StreakTutorialAdapter by lazy {
		StreakTutorialAdapter(this)
	}

	private fun setUpViews() {
		// Swiping is off, so the action button is the only way to change pages.
		binding.viewPager.isUserInputEnabled = false
		// Keeping neighbouring pages attached gives the cross-fade both pages to draw.
		binding.viewPager.offscreenPageLimit = 2
		binding.viewPager.adapter = streakTutorialAdapter
		// Keeps pages stacked in place and cross-fades between them
		binding.viewPager.setPageTransformer { page, position ->
			page.translationX = -position * page.width
			// At position 0.5 the page stays in place and is half transparent.
			page.alpha = 1 - abs(position)
		}
		binding.viewPager.registerOnPageChangeCallback(onPageChangeCallback)

		binding.closeButton.setOnClickListener {
			analyticsAwareClickListener.onClick(it, null, screenName)
			finish()
		}
		binding.actionButton.setOnClickListener {
			analyticsAwareClickListener.onClick(it, null, screenName)
			goToNextTutorialStep()
		}
	}

	private val analyticsAwareClickListener = AnalyticsAwareClickListener(null)

	private fun subscribeToStreakTutorialUpdates() {
		viewModel.streakTutorialSteps.observe(this) { streakTutorialSteps ->
			if (streakTutorialSteps is Resource.Success) {
				// Loading and error results leave the current list unchanged.
				streakTutorialAdapter.submitList(streakTutorialSteps.data)
			}
		}
	}

	private fun goToNextTutorialStep() {
		// With three steps, item 1 moves to 2 and item 2 finishes; an empty list finishes at once,
		// since 0 < -1 is false.
		if (binding.viewPager.currentItem < streakTutorialAdapter.itemCount - 1) {
			binding.viewPager.currentItem += 1
		} else {
			finish()
		}
	}

	private fun processCompletionActions() {
		lifecycleScope.launch {
			actionProcessor.process(getCompletionActions())
		}
	}

	companion object {
		private const val EXTRA_COMPLETION_ACTIONS = "com.calrirex.streak.extra.COMPLETION_ACTIONS"

		@JvmStatic
		fun createIntent(
			context: Context,
			completionActions: List<Action>?
		): Intent {
			return Intent(context, StreakTutorialActivity::class.java).apply {
				// Without actions the extra is omitted, and the lookup below returns null.
				if (completionActions != null) {
					putParcelableArrayListExtra(EXTRA_COMPLETION_ACTIONS,
						ArrayList(completionActions))
				}
			}
		}
	}

	private fun getCompletionActions(): List<Action>? {
		return intent.getParcelableArrayListExtra(EXTRA_COMPLETION_ACTIONS)
	}
}
