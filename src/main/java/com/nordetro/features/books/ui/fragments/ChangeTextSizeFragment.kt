/*
 * Bottom sheet that steps a stored text-size multiplier among 0.8, 1.0 and 1.2 and reports each
 * tap to a caller-supplied ButtonClickListener. On view creation it sets button enablement from
 * the stored value and makes itself the binding's eventHandler, so taps come back to onClick. Each
 * step writes ReadStorage, refreshes the buttons, then notifies the listener.
 */
package com.nordetro.features.books.ui.fragments

import android.os.Bundle
import android.view.View
import com.nordetro.R
import com.nordetro.common.ui.FragmentViewBindingDelegate
import com.nordetro.common.ui.fragments.BaseBottomSheetDialogFragment
import com.nordetro.databinding.BooksChangeTextSizeFragmentBinding
import com.nordetro.features.templates.storage.ReadStorage

class ChangeTextSizeFragment :
    BaseBottomSheetDialogFragment(R.layout.books_change_text_size_fragment),
    ChangeTextSizeActionHandler {
    private val binding by FragmentViewBindingDelegate(this, BooksChangeTextSizeFragmentBinding::bind)
    private val readStorage by lazy { ReadStorage.getInstance(requireContext()) }
    /**
     * Set only by newInstance; a fragment built any other way throws
     * UninitializedPropertyAccessException on its first button tap.
     */
    lateinit var buttonClickListener: ButtonClickListener

    override val screenName: String = "Change Text Size"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateButtonsForCurrentValue(readStorage.textSizeMultiplier)
        binding.eventHandler = this
    }

    override fun onClick(view: View) {
        // Runs the interface default first, so the analytics listener gets every click before the
        // branch below.
        super<ChangeTextSizeActionHandler>.onClick(view)
        if (view == binding.decreaseButton) {
            // Exact float matching: 1.2 goes to 1.0, 1.0 to 0.8, 0.8 stays; any other stored value
            // resets to 1.0.
            readStorage.textSizeMultiplier =
                when (readStorage.textSizeMultiplier) {
                    1.2f -> 1.0f
                    1.0f -> 0.8f
                    0.8f -> 0.8f
                    else -> 1.0f
                }
            updateButtonsForCurrentValue(readStorage.textSizeMultiplier)
            buttonClickListener.onDecreaseButtonClick()
        } else if (view == binding.increaseButton) {
            // 0.8 goes to 1.0, 1.0 to 1.2, 1.2 stays; any other stored value resets to 1.0.
            readStorage.textSizeMultiplier =
                when (readStorage.textSizeMultiplier) {
                    1.2f -> 1.2f
                    1.0f -> 1.2f
                    0.8f -> 1.0f
                    else -> 1.0f
                }
            updateButtonsForCurrentValue(readStorage.textSizeMultiplier)
            buttonClickListener.onIncreaseButtonClick()
        } else if (view == binding.closeButton) {
            buttonClickListener.onCloseButtonClick()
        }
    }

    /**
     * Disables whichever button would leave the 0.8 to 1.2 range; for an unmatched value both
     * buttons keep their current state.
     */
    private fun updateButtonsForCurrentValue(textSize: Float) {
        when (textSize) {
            0.8f -> {
                binding.decreaseButton.isEnabled = false
                binding.increaseButton.isEnabled = true
            }
            1.0f -> {
                binding.decreaseButton.isEnabled = true
                binding.increaseButton.isEnabled = true
            }
            1.2f -> {
                binding.decreaseButton.isEnabled = true
                binding.increaseButton.isEnabled = false
            }
            else -> {}
        }
    }

    companion object {
        val TAG: String = ChangeTextSizeFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(buttonClickListener: ButtonClickListener): ChangeTextSizeFragment {
            val fragment = ChangeTextSizeFragment()
            fragment.buttonClickListener = buttonClickListener
            return fragment
        }
    }
}
