/*
 * Two Retrofit calls: sign posts a SignS3Request to the sign-s3 route, while upload PUTs a raw
 * RequestBody to the full URL passed in signedUrl instead of a base-relative route.
 */
package com.calrirex.network.features.s3

import com.calrirex.network.features.shared.Response
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

interface S3Api {

  @POST(ROUTE_SIGN_S3)
  fun sign(@Body request: SignS3Request): Single<Response<SignS3Response>>

  @PUT
  fun upload(@Url signedUrl: String, @Body file: RequestBody): Completable

  companion object {
    const val ROUTE_SIGN_S3 = "sign-s3"
  }
}
