/*
 * Exposes create, update and fetch calls for testimonials as LiveData of Resource, handing each
 * straight to TestimonialsRepository, and supplies a Factory so a ViewModelProvider can build it
 * with that repository.
 */
package com.nordetro.features.testimonials.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.calrirex.network.features.testimonials.Testimonial
import com.nordetro.common.data.Resource
import com.nordetro.common.viewmodels.BaseViewModel
import com.nordetro.features.testimonials.repositories.TestimonialsRepository

/**
 * The same repository is passed to BaseViewModel and kept here for the three delegating calls.
 */
class TestimonialsViewModel(
        private val repository: TestimonialsRepository
) : BaseViewModel(repository) {

    /**
     * requestData may be null and is forwarded as is; each call returns whatever LiveData the
     * repository creates for it.
     */
    fun createTestimonial(body: String, requestData: Map<String, Any>?): LiveData<Resource<Unit>> = repository.createTestimonial(body, requestData)

    fun updateTestimonial(testimonialId: String, body: String): LiveData<Resource<Unit>> = repository.updateTestimonial(testimonialId, body)

    fun getTestimonial(
            testimonialId: String
    ): LiveData<Resource<Testimonial>> = repository.getTestimonial(testimonialId)


    class Factory(
            private val repository: TestimonialsRepository
    ) : ViewModelProvider.NewInstanceFactory() {

        // modelClass is not consulted: every call builds a new TestimonialsViewModel around the
        // stored repository and casts it to T, and the annotation silences the unchecked-cast
        // warning.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return TestimonialsViewModel(repository) as T
        }
    }


}
