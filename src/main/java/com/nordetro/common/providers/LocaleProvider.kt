/*
 * Picks the app locale, keeping the device default only when its language is supported, else US
 * English.
 */
package com.nordetro.common.providers

import java.util.Locale

/**
 * Provides localization locale.
 */
object LocaleProvider {

    /**
     * Compared with Locale.language alone, so a region such as es-MX also passes.
     */
    private val supportedLocales = listOf(
        "en", // English
        "es"  // Spanish
    )

    @JvmStatic
    fun isLocaleSupported(locale: Locale): Boolean = supportedLocales.contains(locale.language)

    @JvmStatic
    val currentLocale: Locale
        get() {
            val currentLocale = Locale.getDefault()

            return if (isLocaleSupported(currentLocale)) {
                currentLocale
            } else {
                Locale.US // fallback default language
            }
        }
}
