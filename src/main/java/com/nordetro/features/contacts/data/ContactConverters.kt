/*
 * Wraps raw strings as Contact value types, exposed to Java under ContactKt.
 */
@file:JvmName("ContactKt")

package com.nordetro.features.contacts.data

fun String.toPhoneNumber() = Contact.PhoneNumber(this)
fun String.toEmailAddress() = Contact.EmailAddress(this)
