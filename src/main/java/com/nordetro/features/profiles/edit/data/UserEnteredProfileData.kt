/*
 * Holds the four text values a user types when editing a profile.
 */
package com.nordetro.features.profiles.edit.data

data class UserEnteredProfileData(
    val firstName: String,
    val lastName : String,
    val email : String,
    val bio : String
)
