/*
 * Keeps onboarding state in process memory: a set of pending deep links and one shared
 * RegistrationDetails object. Links are added and removed one at a time, and clearStorage wipes
 * the details first and then the links.
 */
package com.nordetro.features.onboarding.storage

import com.nordetro.deeplinks.PendingDeepLink
import com.nordetro.features.onboarding.data.RegistrationDetails
import timber.log.Timber

object OnboardingStorage {
    /**
     * Being a set, adding an equal link twice keeps a single entry, and insertion order is kept
     * for the snapshot list.
     */
    private val pendingDeepLinksStorage = mutableSetOf<PendingDeepLink>()

    @JvmStatic
    val pendingDeepLinks: List<PendingDeepLink>
        get() = pendingDeepLinksStorage.toList()

    @JvmStatic
    val registrationDetails = RegistrationDetails()

    @JvmStatic
    fun addPendingDeepLink(deepLink: PendingDeepLink) {
        Timber.d("addPendingDeepLink(): $deepLink")
        pendingDeepLinksStorage.add(deepLink)
    }

    @JvmStatic
    fun removePendingDeepLink(deepLink: PendingDeepLink) {
        Timber.d("removePendingDeepLink(): $deepLink")
        pendingDeepLinksStorage.remove(deepLink)
    }

    @JvmStatic
    fun clearPendingDeepLinks() {
        Timber.d("Pending deep links cleared")
        pendingDeepLinksStorage.clear()
    }

    @JvmStatic
    fun clearRegistrationDetails() {
        Timber.d("Registration details cleared")
        registrationDetails.clear()
    }

    @JvmStatic
    fun clearStorage() {
        clearRegistrationDetails()
        clearPendingDeepLinks()
    }
}
