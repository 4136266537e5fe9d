/*
 * Retrofit endpoints whose whole URL is passed in at call time through @Url rather than fixed in
 * the annotation. The POST, PUT and DELETE calls send a string-keyed map as the body, and each
 * Single emits one decoded reply.
 */
package com.calrirex.network.features.dynamic

import com.calrirex.network.features.authentication.OnboardingStep
import com.calrirex.network.features.shared.Response
import com.calrirex.network.features.templates.TemplatesResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

interface DynamicApi {
    @GET
    fun getTemplatesFromUrl(@Url templateUrl: String): Single<TemplatesResponse>

    @POST
    fun postToUrl(@Url url: String, @Body body: Map<String, @JvmSuppressWildcards Any>): Single<Response<ActionResponse>>

    @PUT
    fun putToUrl(@Url url: String, @Body body: Map<String, @JvmSuppressWildcards Any>): Single<Response<ActionResponse>>

    @HTTP(method = "DELETE", hasBody = true)
    fun deleteFromUrl(@Url url: String, @Body body: Map<String, @JvmSuppressWildcards Any>): Single<Response<ActionResponse>>

    @GET
    fun getOnboardingStepsFromUrl(@Url url: String): Single<Response<OnboardingStep>>
}
