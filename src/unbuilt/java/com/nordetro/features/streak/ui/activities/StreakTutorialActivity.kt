/*
 * Runs a step-by-step streak tutorial in a ViewPager2 whose pages come from a view model's
 * LiveData of steps. The action button moves to the next page and closes the activity on the last
 * one, and the close button closes it at any point. Both ways out go through finish(), which
 * launches the completion actions passed in the intent via createIntent. Swiping is turned off, so
 * the button is the only way to move forward.
 */
package com.nordetro.features.streak.ui.activities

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
import com.nordetro.features.streak.repositories.StreakTutorialRepositoryDefault
import com.nordetro.features.streak.ui.adapters.StreakTutorialAdapter
import com.nordetro.features.streak.viewmodels.StreakTutorialViewModel
import com.nordetro.features.templates.ActionProcessor
import kotlinx.coroutines.launch
import kotlin.math.abs

class StreakTutorialActivity : BaseActivity() {
    /**
     * Read again on each access from the page now shown, so a button click reports the current
     * step; it needs streakTutorialAdapter, which is only assigned in setUpViews.
     */
    override val screenName: String?
        get() = streakTutorialAdapter.getItem(binding.viewPager.currentItem)?.screenName
    override val isScreenTrackingEnabled = false

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        StreakTutorialActivityBinding.inflate(layoutInflater).apply {
            (this as? ViewDataBinding)?.lifecycleOwner = this@StreakTutorialActivity
        }
    }
    private val viewModel: StreakTutorialViewModel by viewModels {
        StreakTutorialViewModel.Factory(
            StreakTutorialRepositoryDefault(this)
        )
    }

    private lateinit var streakTutorialAdapter: StreakTutorialAdapter

    private val analyticsAwareClickListener: AnalyticsAwareClickListener = AnalyticsAwareClickListener(null)

    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // The last index (2 for three steps) shows the done label, matching
            // goToNextTutorialStep, which finishes instead of advancing at that same index.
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
        // Must run before subscribing, because the observer writes into the adapter that
        // setUpViews creates.
        setUpViews()
        subscribeToStreakTutorialUpdates()
    }

    /**
     * Both the close button and the last step end here, so completion actions are launched on
     * either exit.
     */
    override fun finish() {
        processCompletionActions()
        super.finish()
    }

    private fun setUpViews() {
        streakTutorialAdapter = StreakTutorialAdapter(this)
        binding.viewPager.apply {
            isUserInputEnabled = false

            // Keeps neighbouring pages attached, so the fade transform reaches them.
            offscreenPageLimit = 2

            adapter = streakTutorialAdapter

            setPageTransformer { page, position ->
                val pageOffset = position * -page.width
                page.translationX = pageOffset
                page.alpha = 1 - abs(position)
            }

            registerOnPageChangeCallback(onPageChangeCallback)
        }

        binding.closeButton.setOnClickListener {
            analyticsAwareClickListener.onClick(it, null, screenName)
            finish()
        }

        binding.actionButton.setOnClickListener {
            analyticsAwareClickListener.onClick(it, null, screenName)
            goToNextTutorialStep()
        }
    }

    private fun subscribeToStreakTutorialUpdates() {
        viewModel.streakTutorialSteps.observe(this) {
            // Only Success fills the adapter; other states leave the current list shown.
            when (it) {
                is Resource.Success -> streakTutorialAdapter.submitList(it.data)
            }
        }
    }

    /**
     * Go to next viewpager page, finish this activity if the tutorial is at the last step
     */
    private fun goToNextTutorialStep() {
        binding.viewPager.let {
            // With three steps, items 0 and 1 advance and item 2 finishes; an empty list has
            // itemCount 0, so it finishes at once.
            if (it.currentItem < streakTutorialAdapter.itemCount - 1) {
                it.currentItem = it.currentItem + 1
            } else {
                finish()
            }
        }
    }

    private val completionActions: List<Action>?
        get() = intent.getParcelableArrayListExtra(EXTRA_COMPLETION_ACTIONS)

    private val actionProcessor by lazy { ActionProcessor(this) }

    private fun processCompletionActions() {
        lifecycleScope.launch { actionProcessor.process(completionActions) }
    }

    companion object {
        private const val EXTRA_COMPLETION_ACTIONS = "com.calrirex.streak.extra.COMPLETION_ACTIONS"

        @JvmStatic
        fun createIntent(context: Context, completionActions: List<Action>?) = Intent(
            context,
            StreakTutorialActivity::class.java
        ).apply {
            // Null actions add no extra; the list is copied into an ArrayList because
            // putParcelableArrayListExtra requires one.
            completionActions?.let {
                putParcelableArrayListExtra(
                    EXTRA_COMPLETION_ACTIONS,
                    ArrayList(completionActions)
                )
            }
        }
    }
}
