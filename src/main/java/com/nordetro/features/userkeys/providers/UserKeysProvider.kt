/*
 * Exposes one source of user keys; the result may be null.
 */
package com.nordetro.features.userkeys.providers

import com.calrirex.network.features.templates.UserKey

interface UserKeysProvider {

    fun getUserKeys(): List<UserKey>?

}
