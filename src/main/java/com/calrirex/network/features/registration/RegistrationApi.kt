package com.calrirex.network.features.registration

import com.calrirex.network.features.authentication.AuthResponse
import com.calrirex.network.features.shared.Response
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The REST API interface that mirrors the backend's Registration API layer
 */
interface RegistrationApi {

  /**
   * The registration request, sent to the backend to register a new user
   *
   * @param [name] the user's full name
   * @param [countryCode] The global country calling code, based on the user-selected country
   * @param [phoneNumber] The local phone number, without the [countryCode] prefix
   * @param [verificationCode] The code verifying the user's phone number
   * @param [email] The user's e-mail address
   * @param [organizationId] the optional ID of the organization
   * @return [Single] a [Single] of [AuthResponse] indicating the success, or failure
   */
  @FormUrlEncoded
  @POST(ROUTE_REGISTRATION)
  fun register(
      @Field(FIELD_KEY_NAME) name: String?,
      @Field(FIELD_KEY_COUNTRY_CODE) countryCode: String?,
      @Field(FIELD_KEY_PHONE) phoneNumber: String?,
      @Field(FIELD_KEY_VERIFICATION_CODE) verificationCode: String?,
      @Field(FIELD_KEY_EMAIL) email: String?,
      @Query(QUERY_KEY_ORGANIZATION_ID) organizationId: String? = null
  ): Single<Response<AuthResponse>>

  /**
   * Overload for split names: sends first_name and last_name instead of a single name field, to
   * the same route. organizationId goes in the URL query, not the form body; when null Retrofit
   * omits it.
   */
  @FormUrlEncoded
  @POST(ROUTE_REGISTRATION)
  fun register(
      @Field(FIELD_KEY_FIRST_NAME) firstName: String?,
      @Field(FIELD_KEY_LAST_NAME) lastName: String?,
      @Field(FIELD_KEY_COUNTRY_CODE) countryCode: String?,
      @Field(FIELD_KEY_PHONE) phoneNumber: String?,
      @Field(FIELD_KEY_VERIFICATION_CODE) verificationCode: String?,
      @Field(FIELD_KEY_EMAIL) email: String?,
      @Query(QUERY_KEY_ORGANIZATION_ID) organizationId: String? = null
  ): Single<Response<AuthResponse>>

  /**
   * Field keys are the form-encoded body names; FIELD_KEY_PHONE carries only the local number,
   * with country_code sent separately.
   */
  companion object {
    /** The route where the [POST] request will be sent to register a new user into the system */
    const val ROUTE_REGISTRATION = "register"

    /** The key for the request body's field [name] */
    const val FIELD_KEY_NAME = "name"

    /** The key for the request body's field [firstName] */
    const val FIELD_KEY_FIRST_NAME = "first_name"

    /** The key for the request body's field [lastName] */
    const val FIELD_KEY_LAST_NAME = "last_name"

    /** The key for the request body's field [countryCode] */
    const val FIELD_KEY_COUNTRY_CODE = "country_code"

    /** The key for the request body's field [phoneNumber] */
    const val FIELD_KEY_PHONE = "phone"

    /** The key for the request body's field [verificationCode] */
    const val FIELD_KEY_VERIFICATION_CODE = "code"

    /** The key for the request body's field [email] */
    const val FIELD_KEY_EMAIL = "email"

    /** The key for the request's query parameter [organizationId] */
    const val QUERY_KEY_ORGANIZATION_ID = "organization_id"
  }
}
