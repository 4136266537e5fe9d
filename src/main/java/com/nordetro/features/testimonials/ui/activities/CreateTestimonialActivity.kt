/*
 * Lets the user write a testimonial and submit it together with optional extra data that arrives
 * as a raw string in the launch intent. The base class builds the form and checks the body, then
 * calls onSubmit, which starts the view model's createTestimonial. The observed Resource then
 * shows progress, and either closes the screen with RESULT_OK or shows an error toast and leaves
 * it open. The parsed extra data is also reported as this screen's screenParams.
 */
package com.nordetro.features.testimonials.ui.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.calrirex.network.toMap
import com.nordetro.R
import com.nordetro.common.data.Resource
import com.nordetro.common.ui.toast
import timber.log.Timber

class CreateTestimonialActivity : TestimonialActivity() {

    override val screenName = "Create Testimonial"

    override val screenParams: Map<String, Any>?
        get() = requestData

    /**
     * Parsed on first access and then reused. It is null when no raw string was put in the intent.
     */
    private val requestData: Map<String, Any>? by lazy {
        intent.getStringExtra(EXTRA_REQUEST_DATA_RAW)?.toMap()
    }

    override fun setUpViews() {
        super.setUpViews()
        binding.toolbar.setTitle(R.string.write_testimonial)
        showKeyboard()
    }

    override fun onSubmit() {
        createTestimonial()
    }

    private fun createTestimonial() {
        Timber.d("createTestimonial(): body = %s; additionalData = %s", bodyText, requestData)
        // Observation is tied to this activity's lifecycle. Each valid submit starts a new
        // createTestimonial call and observation.
        viewModel.createTestimonial(bodyText, requestData).observe(this) { resource ->
            when (resource) {
                is Resource.Loading -> showProgress()
                is Resource.Success -> {
                    toast(R.string.submitted_testimonial)
                    hideProgress()
                    // The caller learns about success through RESULT_OK. The error branch neither
                    // sets a result nor finishes, so the user can edit the text and submit again.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                is Resource.Error -> {
                    Timber.w(resource.error)
                    toast(R.string.unable_to_submit)
                    hideProgress()
                }
            }
        }
    }

    companion object {
        private const val EXTRA_REQUEST_DATA_RAW = "com.calrirex.testimonials.extra.REQUEST_DATA_RAW"

        @JvmStatic
        fun createIntent(
            context: Context,
            requestDataRaw: String?,
        ) = Intent(context, CreateTestimonialActivity::class.java).apply {
            // A null requestDataRaw is allowed, and requestData is then null.
            putExtra(EXTRA_REQUEST_DATA_RAW, requestDataRaw)
        }
    }
}
