/*
 * Backend base URLs for each environment, each built from one shared API version segment and
 * ending with a slash.
 */
package com.calrirex.network.api

object ApiBaseUrls {
  private const val API_VERSION = "0.13"
  const val PRAY_PRODUCTION = "https://api.backend.example/$API_VERSION/"
  const val PRAY_STAGE = "https://stage.backend.example/$API_VERSION/"
  const val PRAY_QA1 = "https://qa1.backend.example/$API_VERSION/"
  const val PRAY_DEVELOPMENT = "https://dev.backend.example/$API_VERSION/"
}
