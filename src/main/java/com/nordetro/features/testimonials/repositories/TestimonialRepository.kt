/*
 * Declares the testimonial repository contract: each operation returns LiveData holding a
 * Resource, so callers observe the outcome over time instead of receiving it directly.
 */
package com.nordetro.features.testimonials.repositories

import androidx.lifecycle.LiveData

import com.calrirex.network.features.testimonials.Testimonial
import com.nordetro.common.data.Resource
import com.nordetro.common.repositories.BaseRepository

interface TestimonialRepository : BaseRepository {

    fun createTestimonial(
            body: String,
            requestData: Map<String, Any?>?
    ): LiveData<Resource<Unit>>

    fun updateTestimonial(
            testimonialId: String,
            body: String
    ): LiveData<Resource<Unit>>

    fun getTestimonial(testimonialId: String): LiveData<Resource<Testimonial>>
}
