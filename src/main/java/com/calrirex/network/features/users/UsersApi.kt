package com.calrirex.network.features.users

import com.calrirex.network.features.authentication.User
import com.calrirex.network.features.settings.SettingItem
import com.calrirex.network.features.shared.Response
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface UsersApi {

  /**
   * Returns the user with the given ID.
   *
   * @param userId - the ID of the user for the requested profile.
   * @param answeredCount - whether or not to fetch the requested user's answered count.
   */
  @GET(ROUTE_USER_BY_ID)
  fun getUser(@Path(PATH_ARG_KEY_ID) userId: String, @Query(QUERY_KEY_ANSWERED_COUNT) answeredCount: Boolean): Single<Response<User>>

  /**
   * Returns a list of user settings for this user.
   *
   * @param userId - the ID of the user for the requested settings.
   */
  @GET(ROUTE_USER_SETTINGS_BY_ID)
  fun getUserSettings(@Path(PATH_ARG_KEY_ID) userId: String): Single<Response<SettingItem>>

  /**
   * Completes if the phone number can be registered to the marketing group.
   *
   * @param countryCode code of the country.
   * @param phoneNumber phone number for marketing opt in.
   */
  @FormUrlEncoded
  @POST(ROUTE_MARKETING_OPT_IN)
  fun savePhoneNumberAsMarketingLead(
    @Path(PATH_ARG_KEY_ID) userId:String,
    @Field(FIELD_KEY_COUNTRY_CODE) countryCode: String,
    @Field(FIELD_KEY_PHONE) phoneNumber: String
  ): Completable

  /**
   * Completes task to send back user information if successful.
   *
   * @param firstName user first name.
   * @param lastName user last name.
   * @param countryCode country code. (optional) When used, phoneNumber and verificationCode must not be null.
   * @param phoneNumber user phone number. (optional) When used, countryCode and verificationCode must not be null.
   * @param verificationCode verification code for phone number. (optional) When used, both countryCode and phoneNumber must not be null.
   * @param email user email. (optional)
   * @param bio user bio. (optional)
   */
  @FormUrlEncoded
  @PUT(ROUTE_USER_BY_ID)
  fun updateUser(
    @Path(PATH_ARG_KEY_ID) userId: String,
    @Field(FIELD_KEY_FIRST_NAME) firstName: String?,
    @Field(FIELD_KEY_LAST_NAME) lastName: String?,
    @Field(FIELD_KEY_NAME) fullName: String?,
    @Field(FIELD_KEY_COUNTRY_CODE) countryCode: String?,
    @Field(FIELD_KEY_PHONE) phoneNumber: String?,
    @Field(FIELD_KEY_VERIFICATION_CODE) verificationCode: String?,
    @Field(FIELD_KEY_EMAIL) email: String?,
    @Field(FIELD_KEY_BIO) bio: String?,
    @Field(FIELD_KEY_PROFILE_IMAGE) profileImageUrl: String?
  ): Single<Response<User>> {
    // Retrofit builds an interface default method as a normal method body, so this overload
    // delegates to the @FieldMap variant and its own @Field annotations never build a request.
    return updateUser(userId, mutableMapOf<String, String?>().apply {
      firstName?.let { put(FIELD_KEY_FIRST_NAME, it) }
      lastName?.let { put(FIELD_KEY_LAST_NAME, it) }
      fullName?.let { put(FIELD_KEY_NAME, it) }
      email?.let { put(FIELD_KEY_EMAIL, it) }

      // The phone fields go only as a complete triple; if any of the three is null, none of them
      // are sent.
      if (countryCode != null && phoneNumber != null && verificationCode != null) {
        put(FIELD_KEY_COUNTRY_CODE, countryCode)
        put(FIELD_KEY_PHONE, phoneNumber)
        put(FIELD_KEY_VERIFICATION_CODE, verificationCode)
      }

      profileImageUrl?.let { put(FIELD_KEY_PROFILE_IMAGE, it) }
      bio?.let { put(FIELD_KEY_BIO, it) }
    })
  }

  /**
   * Completes if the phone number can be register to the partner marketing group.
   *
   * @param partnerId partner id to opt in.
   * @param countryCode country code of given phone number.
   * @param phoneNumber partner marketing opt-in phone number.
   */
  @FormUrlEncoded
  @POST(ROUTE_PARTNER_OPT_IN)
  fun savePhoneNumberAsPartnerLead(
    @Path(PATH_ARG_KEY_ID) userId:String,
    @Path(PATH_ARG_KEY_PARTNER_ID) partnerId: String,
    @Field(FIELD_KEY_COUNTRY_CODE) countryCode: String,
    @Field(FIELD_KEY_PHONE) phoneNumber: String
  ): Completable

  /**
   * Completes task to send back user information if successful.
   *
   * @param params a map of params for the account update request.
   */
  @FormUrlEncoded
  @PUT(ROUTE_USER_BY_ID)
  fun updateUser(@Path(PATH_ARG_KEY_ID) userId:String, @FieldMap params: Map<String, String?>): Single<Response<User>>

  /*
   * API Constants..
   */
  companion object {
    // "{id}" must match PATH_ARG_KEY_ID for every route that takes a userId.
    const val ROUTE_USER_BY_ID = "users/{id}"
    const val ROUTE_USER_SETTINGS_BY_ID = "users/{id}/settings"
    const val ROUTE_MARKETING_OPT_IN = "users/{id}/marketing-opt-in"
    // Needs both PATH_ARG_KEY_ID and PATH_ARG_KEY_PARTNER_ID filled by the caller's @Path
    // arguments.
    const val ROUTE_PARTNER_OPT_IN = "users/{id}/leads/partner-opt-in/{partner_id}"

    /*
     * Path Argument Keys
     */
    const val PATH_ARG_KEY_ID = "id"
    const val PATH_ARG_KEY_PARTNER_ID = "partner_id"

    /*
     * Query Key - Used to request the answered count along with {USER_BY_ID}.
     */
    const val QUERY_KEY_ANSWERED_COUNT = "answered_count"

    /*
     * Field Keys - Used to update user.
     */
    const val FIELD_KEY_FIRST_NAME = "first_name"
    const val FIELD_KEY_LAST_NAME = "last_name"
    const val FIELD_KEY_NAME = "name"
    const val FIELD_KEY_COUNTRY_CODE = "country_code"
    const val FIELD_KEY_PHONE = "phone"
    // The verification code is sent under the key "code", not "verification_code".
    const val FIELD_KEY_VERIFICATION_CODE = "code"
    const val FIELD_KEY_EMAIL = "email"
    const val FIELD_KEY_BIO = "bio"
    const val FIELD_KEY_PROFILE_IMAGE = "profile_image"
  }
}
