/*
 * Retrofit declarations for the sign-in endpoints: each call posts to a relative route and returns
 * an RxJava Single of the decoded reply. Logins by email code, phone code or Firebase id token
 * take no refresh token, while authenticate, switchTopic and logOut send it in a header. Route,
 * field and header names live in the companion so every call uses the same wire keys.
 */
package com.calrirex.network.features.authentication

import com.calrirex.network.features.shared.Response
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

@SuppressWarnings("TooManyFunctions")
interface AuthenticationApi {

  companion object {

    const val ROUTE_LOGIN = "login"
    const val ROUTE_AUTHENTICATE = "authenticate"
    const val ROUTE_LOG_OUT = "logout"
    const val ROUTE_AUTHENTICATE_FIREBASE = "authenticate/firebase"
    const val ROUTE_EMAIL_STATUS = "email-status"

    const val FIELD_KEY_EMAIL = "email"
    const val FIELD_KEY_VERIFICATION_CODE = "code"
    const val FIELD_KEY_ID_TOKEN = "id_token"
    const val FIELD_KEY_TOPIC_ID = "id"
    const val FIELD_KEY_COUNTRY_CODE = "country_code"
    const val FIELD_KEY_PHONE = "phone"

    /**
     * Header shared by the calls that renew, switch or end a session; when the value is null,
     * Retrofit leaves the header out.
     */
    const val HEADER_REFRESH_TOKEN = "Refresh-Token"
  }

  @POST(ROUTE_AUTHENTICATE)
  fun authenticate(@Header(HEADER_REFRESH_TOKEN) refreshToken: String?): Single<Response<AuthResponse>>

  /**
   * Same route as the header-only overload, but also sends an AuthRequest as the serialized body.
   */
  @POST(ROUTE_AUTHENTICATE)
  fun authenticate(
      @Header(HEADER_REFRESH_TOKEN) refreshToken: String?,
      @Body body: AuthRequest): Single<Response<AuthResponse>>

  @POST(ROUTE_LOG_OUT)
  fun logOut(@Header(HEADER_REFRESH_TOKEN) refreshToken: String?): Single<Response<AuthResponse>>

  @FormUrlEncoded
  @POST(ROUTE_LOGIN)
  fun login(
      @Field(FIELD_KEY_EMAIL) email: String,
      @Field(FIELD_KEY_VERIFICATION_CODE) code: String
  ): Single<Response<AuthResponse>>

  /**
   * Overload told apart from the email login by its three parameters; the one-time code goes under
   * the same key as in the email variant.
   */
  @FormUrlEncoded
  @POST(ROUTE_LOGIN)
  fun login(
      @Field(FIELD_KEY_COUNTRY_CODE) countryCode: String,
      @Field(FIELD_KEY_PHONE) phoneNumber: String,
      @Field(FIELD_KEY_VERIFICATION_CODE) otpCodeNumber: String
  ): Single<Response<AuthResponse>>

  @FormUrlEncoded
  @POST(ROUTE_AUTHENTICATE_FIREBASE)
  fun loginWithFirebase(@Field(FIELD_KEY_ID_TOKEN) idToken: String): Single<Response<AuthResponse>>

  /**
   * Reuses the authenticate route, so the form-encoded topic id travels with the refresh token on
   * that endpoint.
   */
  @FormUrlEncoded
  @POST(ROUTE_AUTHENTICATE)
  fun switchTopic(
      @Header(HEADER_REFRESH_TOKEN) refreshToken: String?,
      @Field(FIELD_KEY_TOPIC_ID) topicId: String
  ): Single<Response<AuthResponse>>

  /**
   * Only call here whose reply is not wrapped in Response.
   */
  @FormUrlEncoded
  @POST(ROUTE_EMAIL_STATUS)
  fun verifyEmailStatus(@Field(FIELD_KEY_EMAIL) email: String): Single<EmailStatusResponse>
}
