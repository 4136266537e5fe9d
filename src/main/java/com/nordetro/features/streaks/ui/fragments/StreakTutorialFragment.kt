/*
 * Shows one tutorial step: the streak length, an HTML description, a flame graphic and the list of
 * days. The step travels in the fragment arguments. newInstance stores it, and streakTutorialStep
 * reads it back on every access, which also supplies screenName. The views are filled once, from
 * onViewCreated.
 */
package com.nordetro.features.streaks.ui.fragments

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.core.os.bundleOf
import com.bumptech.glide.Glide
import com.calrirex.configurableui.glide.svg.asPictureDrawable
import com.nordetro.R
import com.nordetro.common.ui.FragmentViewBindingDelegate
import com.nordetro.common.ui.fragments.BaseFragment
import com.nordetro.databinding.StreakTutorialFragmentBinding
import com.nordetro.features.streaks.data.StreakTutorialStep
import com.nordetro.features.streaks.ui.adapters.StreakDaysAdapter

class StreakTutorialFragment : BaseFragment(R.layout.streak_tutorial_fragment) {
    companion object {
        private const val ARG_STREAK_TUTORIAL_STEP = "streak_tutorial_step"

        /**
         * Storing the step in arguments rather than a constructor parameter lets it survive when
         * the framework recreates the fragment.
         */
        @JvmStatic
        fun newInstance(streakTutorialStep: StreakTutorialStep) =
            StreakTutorialFragment().apply {
                arguments = bundleOf(ARG_STREAK_TUTORIAL_STEP to streakTutorialStep)
            }
    }

    /**
     * Re-read from the arguments on each access; the !! throws if the fragment was created without
     * newInstance.
     */
    private val streakTutorialStep: StreakTutorialStep
        get() = requireArguments().getParcelable<StreakTutorialStep>(
            ARG_STREAK_TUTORIAL_STEP
        )!!

    private val binding: StreakTutorialFragmentBinding by FragmentViewBindingDelegate(this) {
        StreakTutorialFragmentBinding.bind(
            it
        )
    }

    override val screenName
        get() = streakTutorialStep.screenName

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpViews()
    }

    private fun setUpViews() {
        with(binding) {
            with(streakLengthView) {
                text = streakTutorialStep.streakLength.toString()
            }

            with(streakDescriptionView) {
                // The description is parsed as HTML, so its tags become styled text rather than
                // literal characters.
                text = Html.fromHtml(streakTutorialStep.description)
            }

            // A positive length plays the animated flame, e.g. length 3 takes this branch. Length
            // 0 instead shows a static image that Glide loads as a picture drawable.
            if (streakTutorialStep.streakLength > 0) {
                streakAnimationView.setAnimation(R.raw.streak_flame_animation)
            } else {
                Glide.with(requireContext())
                    .asPictureDrawable()
                    .load(R.raw.streak_flame_bw)
                    .centerCrop()
                    .into(streakAnimationView)
            }

            with(streakDaysListView) {
                // A fresh StreakDaysAdapter is attached each time the views are set up and is
                // given this step's days.
                adapter = StreakDaysAdapter().apply {
                    submitList(streakTutorialStep.days)
                }
            }
        }
    }
}
