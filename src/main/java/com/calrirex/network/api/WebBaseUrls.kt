/*
 * Website root addresses for each environment, without a trailing slash, unlike ApiBaseUrls.
 */
package com.calrirex.network.api

object WebBaseUrls {

  const val PRAY_DEVELOPMENT = "https://www.dev-site.example"
  const val PRAY_STAGE = "https://www.qa-site.example"
  const val PRAY_PRODUCTION = "https://www.site.example"
}
