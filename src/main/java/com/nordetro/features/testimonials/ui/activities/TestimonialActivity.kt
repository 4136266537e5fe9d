/*
 * Shared base for testimonial screens. It inflates one layout, wires the body input and the submit
 * button, and leaves the actual submit to subclasses through onSubmit. onCreate sets the content
 * view before setUpViews, so a subclass that overrides setUpViews must call super to keep the
 * listeners and the checks. The trimmed body must be at least MIN_LENGTH_BODY characters long. It
 * is checked when the input loses focus and again on each submit tap. Typing clears any shown
 * error.
 */
package com.nordetro.features.testimonials.ui.activities

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.ViewDataBinding
import com.calrirex.configurableui.showKeyboard
import com.nordetro.R
import com.nordetro.common.ui.activities.BaseActivity
import com.nordetro.databinding.TestimonialActivityBinding
import com.nordetro.features.analytics.ui.setAnalyticsAwareOnClickListener
import com.nordetro.features.authentication.SessionStorage
import com.nordetro.features.mainscreen.ui.activities.HomeActivity
import com.nordetro.features.testimonials.repositories.TestimonialRepositoryDefault
import com.nordetro.features.testimonials.viewmodels.TestimonialViewModel
import com.nordetro.utils.ProgressBarHandler

abstract class TestimonialActivity : BaseActivity() {

    /**
     * Created on first use without locking, from the main thread. Setting lifecycleOwner lets
     * data-bound LiveData in the layout update with this activity.
     */
    protected val binding by lazy(LazyThreadSafetyMode.NONE) {
        TestimonialActivityBinding.inflate(layoutInflater).also { binding ->
            (binding as? ViewDataBinding)?.lifecycleOwner = this
        }
    }

    /**
     * Scoped to this activity, so it survives configuration changes. The factory builds the
     * repository with this activity as its context.
     */
    protected val viewModel by viewModels<TestimonialViewModel> {
        TestimonialViewModel.Factory(TestimonialRepositoryDefault(this))
    }

    private val progressBarHandler by lazy { ProgressBarHandler(this) }

    protected val bodyText get() = binding.bodyInput.editText?.text.toString().trim()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setUpViews()
    }

    override fun onBackPressed() {
        // When this is the only activity in the task, open the home screen for users past onboarding
        if (isTaskRoot && SessionStorage.getInstance(this).firstLaunchCompleted) startActivity(HomeActivity.createIntent(this))
        // The home screen is started before super finishes this activity, so the user is not left
        // with an empty task.
        super.onBackPressed()
    }

    protected open fun setUpViews() {
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.bodyInput.editText?.apply {
            setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) validateBody(bodyText)
            }
            // Clears a stale error as soon as the text changes, rather than waiting for the next
            // loss of focus.
            doAfterTextChanged { binding.bodyInput.error = null }
        }
        binding.submitButton.setAnalyticsAwareOnClickListener {
            // onSubmit runs only when the check passes. validateBody also sets or clears the error
            // message.
            if (validateBody(bodyText))
                onSubmit()
        }
    }

    protected abstract fun onSubmit()

    protected fun showProgress() = progressBarHandler.showProgress()

    protected fun hideProgress() = progressBarHandler.hideProgress()

    protected fun showKeyboard() {
        binding.bodyInput.editText?.apply {
            // Puts the cursor after any existing text before focusing the field.
            setSelection(length())
            requestFocus()
            showKeyboard()
        }
    }

    private fun validateBody(text: String): Boolean {
        // Counts the trimmed text. For example, "  great app  " becomes "great app", which is 9
        // characters, so it fails against 10.
        val validated = text.length >= MIN_LENGTH_BODY
        binding.bodyInput.error = if (!validated) getString(R.string.the_testimonial_needs_to_be_at_least_10_characters_long) else null
        return validated
    }

    companion object {
        private const val MIN_LENGTH_BODY = 10
    }
}
