/*
 * Carries the new body text sent when updating a testimonial.
 */
package com.calrirex.network.features.testimonials

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateTestimonialRequest(val body: String)
