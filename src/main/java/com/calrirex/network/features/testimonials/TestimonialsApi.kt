package com.calrirex.network.features.testimonials

import com.calrirex.network.features.shared.Response
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Every route is relative, so it is resolved against the base URL of the Retrofit instance that
 * creates this interface.
 */
interface TestimonialsApi {

  /**
   * Gets a testimonial with a given ID.
   *
   * @param testimonialId - the ID of the testimonial.
   */
  @GET(ROUTE_TESTIMONIAL_BY_ID)
  fun getTestimonial(@Path(PATH_KEY_TESTIMONIAL_ID) testimonialId: String): Single<Response<Testimonial>>

  /**
   * Creates a new testimonial with a given body, provided for a given user.
   *
   * @param userId - the ID of the user.
   */
  @POST(ROUTE_TESTIMONIAL_BY_USER_ID)
  fun createTestimonial(@Path(PATH_KEY_USER_ID) userId: String, @Body body: Map<String, @JvmSuppressWildcards Any>): Single<Response<Testimonial>>

  /**
   * Updates a testimonial with a given ID. Provide a new body for the testimonial in the request body.
   *
   * @param testimonialId - the ID of the testimonial.
   *
   * @see UpdateTestimonialRequest for request body structure.
   */
  @PUT(ROUTE_TESTIMONIAL_BY_ID)
  fun updateTestimonial(@Path(PATH_KEY_TESTIMONIAL_ID) testimonialId: String, @Body body: UpdateTestimonialRequest): Completable

  /*
   * API paths.
   */
  companion object {
    private const val ROUTE_TESTIMONIAL_BY_ID = "testimonials/{testimonial_id}"
    /**
     * The placeholder must equal PATH_KEY_USER_ID for createTestimonial to resolve its path.
     */
    private const val ROUTE_TESTIMONIAL_BY_USER_ID = "users/{user_id}/testimonials"

    /*
     * PATH ARGS
     */
    private const val PATH_KEY_TESTIMONIAL_ID = "testimonial_id"
    private const val PATH_KEY_USER_ID = "user_id"
  }
}
