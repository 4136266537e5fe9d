package com.calrirex.network.common.data.json

import com.squareup.moshi.JsonQualifier

/**
 * Marks a list property that may be returned either as a list of objects
 * OR
 * as one single object
 */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ObjectToList
