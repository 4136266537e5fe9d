/*
 * Implements the testimonial data source against a REST API, built by default from the session
 * manager and an authenticator wrapping it. Each operation switches to the IO dispatcher and
 * blocks there on the API's RxJava result, so callers get a plain value or a thrown error.
 * Creation needs a signed-in session because it sends the current user's id.
 */
package com.nordetro.features.testimonials.providers

import android.content.Context

import com.calrirex.analytics.data.extendWith
import com.calrirex.network.features.testimonials.Testimonial
import com.calrirex.network.features.testimonials.TestimonialsApi
import com.calrirex.network.features.testimonials.UpdateTestimonialRequest
import com.nordetro.features.authentication.PrayAuthenticator
import com.nordetro.features.authentication.SessionManager
import com.nordetro.repository.RestApiProvider

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TestimonialRemoteDataSource(
        context: Context,
        private val sessionManager: SessionManager = SessionManager.getInstance(context),
        private val testimonialsApi: TestimonialsApi = RestApiProvider.getTestimonialsApi(
                context,
                sessionManager,
                PrayAuthenticator(sessionManager)
        )
) : TestimonialDataSource {

    // Requires a signed-in user; throws otherwise.
    private val userId: String
        get() = sessionManager.currentUserIfAvailable?.id!!

    /**
     * Sends the user id with the caller's request data extended by the body under KEY_BODY; the
     * cast narrows the map's value type for the API.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun createTestimonial(
            body: String,
            requestData: Map<String, Any?>?) {
        withContext(Dispatchers.IO) {
            testimonialsApi.createTestimonial(
                    userId,
                    requestData.extendWith(KEY_BODY to body) as Map<String, Any>
            ).blockingGet()
        }
    }

    override suspend fun updateTestimonial(testimonialId: String, body: String) {
        // Only the body is sent, and any error from the blocking call propagates out of this
        // function.
        withContext(Dispatchers.IO) {
            testimonialsApi.updateTestimonial(
                    testimonialId,
                    UpdateTestimonialRequest(
                            body = body
                    )
            ).blockingGet()
        }
    }

    override suspend fun getTestimonial(testimonialId: String) = withContext(Dispatchers.IO) {
        fetchTestimonial(testimonialId)
    }

    /**
     * Blocks, so it must run off the main thread; gives the first entry of the response data, or
     * null when that list is empty.
     */
    private fun fetchTestimonial(testimonialId: String): Testimonial? =
            testimonialsApi.getTestimonial(
                    testimonialId
            ).blockingGet().data.firstOrNull()

    companion object {
        private const val KEY_BODY = "body"
    }
}
