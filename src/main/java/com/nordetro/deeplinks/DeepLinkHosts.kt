/*
 * Host segments that createPageDeeplink and createActionDeeplink put into generated links.
 */
package com.nordetro.deeplinks

object DeepLinkHosts {

    const val ACTION = "action"

    const val PAGE = "page"
}
