/*
 * Edits an existing testimonial whose id arrives as an intent extra set by createIntent. Setting
 * up views loads the testimonial through the shared view model and fills the body field with it;
 * submitting sends the edited body back through the same view model. Both requests report observed
 * Resource states that show or hide progress. A failed load closes the screen, while a failed
 * update keeps it open with a toast so the text can be resubmitted; a successful update returns
 * RESULT_OK and finishes.
 */
package com.nordetro.features.testimonials.ui.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.nordetro.R
import com.nordetro.common.data.Resource
import com.nordetro.common.ui.toast
import timber.log.Timber

class UpdateTestimonialActivity : TestimonialActivity() {

    /**
     * Read from the intent on every access; the !! throws if the activity was started without the
     * extra.
     */
    private val testimonialId: String
        get() = intent.getStringExtra(EXTRA_TESTIMONIAL_ID)!!

    companion object {

        private const val EXTRA_TESTIMONIAL_ID = "com.calrirex.testimonials.extra.TESTIMONIAL_ID"

        @JvmStatic
        fun createIntent(context: Context, testimonialId: String): Intent {
            val intent = Intent(context, UpdateTestimonialActivity::class.java)
            intent.putExtra(EXTRA_TESTIMONIAL_ID, testimonialId)
            return intent
        }

    }

    override val screenName: String = "Edit Testimonial"

    override fun setUpViews() {
        super.setUpViews()
        binding.toolbar.setTitle(R.string.edit_testimonial)
        loadTestimonial()
    }

    override fun onSubmit() {
        updateTestimonial()
    }

    private fun loadTestimonial() {
        Timber.d("loadTestimonial(): id = $testimonialId")
        val testimonialData = viewModel.getTestimonial(testimonialId)
        // Observing with the activity as owner stops updates once it is destroyed.
        testimonialData.observe(this) {
            when (it) {
                is Resource.Loading -> {
                    showProgress()
                }
                is Resource.Success -> {
                    binding.bodyInput.editText?.setText(it.data.body)
                    hideProgress()
                    showKeyboard()
                }
                is Resource.Error -> {
                    Timber.w(it.error)
                    hideProgress()
                    // With nothing to edit, the screen is closed.
                    finish()
                }
            }
        }
    }

    private fun updateTestimonial() {
        Timber.d("updateTestimonial(): id = %s; body = %s", testimonialId, bodyText)
        val updateDataStatus = viewModel.updateTestimonial(testimonialId, bodyText)
        updateDataStatus.observe(this) {
            when (it) {
                is Resource.Loading -> {
                    showProgress()
                }
                is Resource.Success -> {
                    toast(R.string.updated_testimonial)
                    hideProgress()
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                is Resource.Error -> {
                    Timber.w(it.error)
                    toast(R.string.unable_to_update)
                    hideProgress()
                }
            }
        }
    }
}
