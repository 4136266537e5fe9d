/*
 * A Parcelable name/value pair with a generated Moshi adapter, whose value may be null.
 */
package com.calrirex.network.features.templates

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class UserKey(val name: String, val value: String?) : Parcelable
