/*
 * Declares the Retrofit endpoints for the contacts feature, each returned as an RxJava type.
 * Metadata and verification replies arrive wrapped in Response. The upload PUT is a Completable,
 * so callers see only success or error and never a body.
 */
package com.calrirex.network.features.contacts

import com.calrirex.network.features.shared.Response
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

internal interface ContactsApi {

  @PUT(ROUTE_CONTACTS_UPLOAD) fun setUploadContactDetails(@Body request: UploadContactRequest): Completable

  @POST(ROUTE_CONTACTS_VERIFICATION)
  fun verifyContacts(@Body request: VerifyContactRequest): Single<Response<VerifyContactResponse>>

  @GET(ROUTE_CONTACTS_METADATA) fun getUploadContactMetadata(): Single<Response<UploadContactMetadata>>

  /**
   * Paths are relative, so Retrofit resolves them against its configured base URL; being private,
   * they stay hidden from callers.
   */
  private companion object {
    const val ROUTE_CONTACTS_METADATA = "contacts/metadata"
    const val ROUTE_CONTACTS_UPLOAD = "contacts/upload"
    const val ROUTE_CONTACTS_VERIFICATION = "contacts/verification"
  }
}
