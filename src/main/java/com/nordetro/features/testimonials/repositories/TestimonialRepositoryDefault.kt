/*
 * Exposes testimonial create, update and fetch calls as LiveData, each built with a coroutine
 * block that emits a loading state and then the remote data source's outcome wrapped by
 * Resource.runCatching. The remote source is built from the context unless one is passed in.
 */
package com.nordetro.features.testimonials.repositories

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.calrirex.network.features.testimonials.Testimonial
import com.nordetro.common.data.Resource
import com.nordetro.features.testimonials.providers.TestimonialRemoteDataSource

/**
 * Default implementation of TestimonialRepository
 */
class TestimonialRepositoryDefault(
    context: Context,
    private val remoteDataSource: TestimonialRemoteDataSource = TestimonialRemoteDataSource(context)
) : TestimonialRepository {
    override fun createTestimonial(body: String, requestData: Map<String, Any?>?): LiveData<Resource<Unit>> = liveData {
        // Loading comes first so observers see progress before the suspending remote call returns.
        emit(Resource.Loading())
        emit(Resource.runCatching { remoteDataSource.createTestimonial(body, requestData) })
    }

    override fun updateTestimonial(testimonialId: String, body: String): LiveData<Resource<Unit>> = liveData {
        emit(Resource.Loading())
        emit(Resource.runCatching { remoteDataSource.updateTestimonial(testimonialId, body) })
    }

    override fun getTestimonial(testimonialId: String): LiveData<Resource<Testimonial>> = liveData {
        emit(Resource.Loading())
        // Only this block yields data; the other two emit Unit results.
        emit(Resource.runCatching { remoteDataSource.getTestimonial(testimonialId) })
    }
}
