/*
 * Validates phone numbers and derives input masks with libphonenumber, whose PhoneNumberUtil is
 * obtained lazily on first use. A number is valid only when it is already in E.164 form and the
 * library accepts it. Any exception during parsing yields false. Masks are built from the
 * library's example mobile number for a region.
 */
package com.nordetro.common

import com.google.i18n.phonenumbers.PhoneNumberUtil
import timber.log.Timber

object PhoneNumberValidator {

    private val phoneNumberUtil by lazy { PhoneNumberUtil.getInstance() }

    @JvmStatic
    fun isValid(countryCode: String?, phoneNumber: String?): Boolean = isValid("${countryCode.orEmpty()}${phoneNumber.orEmpty()}")

    @JvmStatic
    fun isValid(normalizedPhoneNumber: String?): Boolean = try {
        if (normalizedPhoneNumber.isNullOrEmpty()) {
            false
        } else {
            val phoneNumber = phoneNumberUtil.parse(normalizedPhoneNumber, null)
            val formattedPhoneNumber = phoneNumberUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164)
            // Parsing with a null region needs a leading '+'. Comparing against the E.164 form
            // also rejects input that contains spaces or dashes, even if the number itself is
            // real.
            val valid = (normalizedPhoneNumber == formattedPhoneNumber) && phoneNumberUtil.isValidNumber(phoneNumber)
            Timber.d("isValid(): normalized = %s; formatted = %s; valid = %b", normalizedPhoneNumber, formattedPhoneNumber, valid)
            valid
        }
    } catch (_: Throwable) { false }

    @JvmStatic
    fun getPhoneNumberMask(countryCode: String?, countryNameCode: String?): String {
        val phone = phoneNumberUtil.getExampleNumberForType(countryNameCode ?: DEFAULT_COUNTRY_NAME_CODE, PhoneNumberUtil.PhoneNumberType.MOBILE)
        val formatted = phoneNumberUtil.format(phone, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
        // Removes the first occurrence of the dial code and turns each digit into '#'. For
        // example, "+1 201-555-0123" becomes "###-###-####". countryCode must include the '+' for
        // the removal to match.
        val mask = formatted
            .replaceFirst(countryCode ?: DEFAULT_COUNTRY_CODE, "")
            .replace("[0-9]".toRegex(), "#")
            .trim()
        Timber.d("getPhoneNumberMask(): country = %s; phone = %s; mask = %s", countryNameCode, formatted, mask)
        return mask
    }
}
