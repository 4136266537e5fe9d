/*
 * Declares suspend operations to create, update and fetch testimonials by id, where a fetch may
 * yield no testimonial.
 */
package com.nordetro.features.testimonials.providers

import com.calrirex.network.features.testimonials.Testimonial

interface TestimonialDataSource {

    suspend fun createTestimonial(body: String, requestData: Map<String, Any?>?)

    suspend fun updateTestimonial(testimonialId: String, body: String)

    suspend fun getTestimonial(testimonialId: String): Testimonial?
}
