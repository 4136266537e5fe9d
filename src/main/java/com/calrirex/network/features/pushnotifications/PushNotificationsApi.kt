package com.calrirex.network.features.pushnotifications

import io.reactivex.Completable
import retrofit2.http.Header
import retrofit2.http.PUT

/**
 * The REST API interface that mirrors the backend's Push Notifications API layer
 */
interface PushNotificationsApi {

  /**
   * Updates the given push notification [pushToken] on the backend
   *
   * @param [pushToken] The push token belonging to this client
   * @return [Completable] a [Completable], indicating the success of the operation
   */
  @PUT(ROUTE_REGISTER_PUSH_TOKEN)
  fun registerPushToken(
      @Header(HEADER_PUSH_NOTIFICATION_TOKEN) pushToken: String
  ): Completable

  /**
   * Route and header names used by the Retrofit annotations above; changing them changes the wire
   * request.
   */
  companion object {
    /**
     * The header field key for push notification tokens.
     */
    const val HEADER_PUSH_NOTIFICATION_TOKEN = "device-token"

    /** The route to send the [PUT] request to, in order to update a push notification token */
    const val ROUTE_REGISTER_PUSH_TOKEN = "push-token"
  }
}
