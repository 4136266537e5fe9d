/*
 * Returns lowercase hex MD5 and SHA-256 digests of a string's UTF-8 bytes.
 */
package com.nordetro.common

import java.math.BigInteger
import java.security.MessageDigest

fun String.md5(): String {
    val messageDigest = MessageDigest.getInstance("MD5")
    val digested = messageDigest.digest(this.toByteArray())
    // BigInteger drops leading zeros, so padding restores the fixed 32-digit width.
    return BigInteger(1, digested).toString(16).padStart(32, '0')
}

fun String.sha256(): String {
    val messageDigest = MessageDigest.getInstance("SHA-256")
    val digested = messageDigest.digest(this.toByteArray())
    return BigInteger(1, digested).toString(16).padStart(64, '0')
}
