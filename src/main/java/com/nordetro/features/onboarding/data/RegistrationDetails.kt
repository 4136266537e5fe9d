package com.nordetro.features.onboarding.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RegistrationDetails(
    var firstName: String? = null,
    var lastName: String? = null,
    var fullName: String? = null,
    var countryCode: String? = null,
    var phoneNumber: String? = null,
    var verificationCode: String? = null,
    var email: String? = null,
    var idToken: String? = null
) : Parcelable {
    /**
     * Either a non-empty email or the full phone trio counts; idToken alone does not.
     */
    val hasRegistrationData: Boolean
        get() = hasEmailRegistrationData || hasPhoneRegistrationData

    /**
     * Check if this object has email registration details
     */
    val hasEmailRegistrationData: Boolean
        get() = !email.isNullOrEmpty()

    /**
     * Check if this object has phone number registration details
     */
    private val hasPhoneRegistrationData: Boolean
        get() = !countryCode.isNullOrEmpty() && !phoneNumber.isNullOrEmpty()
                && !verificationCode.isNullOrEmpty()

    /**
     * Check if this object has idToken registration details
     */
    val hasIdToken: Boolean
        get() = !idToken.isNullOrEmpty()

    /**
     * Strips every "+", so "+44" gives 44; a blank or non-numeric code gives null.
     */
    val countryCodeInt: Int?
        get() = countryCode?.replace("+", "")?.toIntOrNull()

    /**
     * Check if this object has no details
     */
    val isEmpty: Boolean
        get() = firstName.isNullOrEmpty() && lastName.isNullOrEmpty() && fullName.isNullOrEmpty() && !hasRegistrationData

}
