/*
 * Gives the testimonial screens a view model that passes each call straight to
 * TestimonialRepository and hands back the repository's LiveData unchanged, so loading, success
 * and error states come from the repository. The nested Factory supplies the repository at
 * construction time.
 */
package com.nordetro.features.testimonials.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.calrirex.network.features.testimonials.Testimonial
import com.nordetro.common.data.Resource
import com.nordetro.common.viewmodels.BaseViewModel
import com.nordetro.features.testimonials.repositories.TestimonialRepository

class TestimonialViewModel(private val repository: TestimonialRepository) : BaseViewModel(repository) {

    fun createTestimonial(body: String, requestData: Map<String, Any?>?): LiveData<Resource<Unit>> {
        return repository.createTestimonial(body, requestData)
    }

    fun updateTestimonial(testimonialId: String, body: String): LiveData<Resource<Unit>> {
        return repository.updateTestimonial(testimonialId, body)
    }

    fun getTestimonial(testimonialId: String): LiveData<Resource<Testimonial>> {
        return repository.getTestimonial(testimonialId)
    }

    class Factory(private val repository: TestimonialRepository) : ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored, so asking this factory for any other view model type fails
            // with a ClassCastException where the result is used.
            return TestimonialViewModel(repository) as T
        }

    }

}
