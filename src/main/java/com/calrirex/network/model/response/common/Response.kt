/*
 * Wraps a single deserialized payload of type T under its data field.
 */
package com.calrirex.network.model.response.common

data class Response<T>(var data: T)
