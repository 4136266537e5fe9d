/*
 * Gson target for one JSON operation object; any of its three keys may be absent.
 */
package com.nordetro.paywall

import com.google.gson.annotations.SerializedName

class PaywallRawOperation {

    @SerializedName("remove")
    var remove: String? = null

    @SerializedName("find")
    var find: String? = null

    @SerializedName("replace_with")
    var replaceWith: String? = null

}
