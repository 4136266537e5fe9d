/*
 * Calls that drive the phone screen: filling the number, toggling the error, and signalling
 * verification.
 */
package com.nordetro.module.registrationflow.phone

import com.nordetro.mvpbase.MvpView

interface PhoneView : MvpView {
    fun setPhoneNumber(countryCode: String, phoneNumber: String)
    fun showError()
    fun phoneVerificationRequested()
    fun hideError()
}
