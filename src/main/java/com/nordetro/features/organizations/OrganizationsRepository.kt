/*
 * Fetches organization data over a REST API as RxJava Singles through one shared instance.
 * getInstance creates that instance against the application context, and each query passes an
 * organization id to a RestService built on first use.
 */
package com.nordetro.features.organizations

import android.content.Context
import com.calrirex.network.api.RestService
import com.calrirex.network.model.response.CommunityProfileResponse
import com.calrirex.network.model.response.Organization
import com.nordetro.features.authentication.PrayAuthenticator
import com.nordetro.features.authentication.SessionManager
import com.nordetro.repository.RestApiProvider
import io.reactivex.Single

class OrganizationsRepository private constructor(private val context: Context) {

    /**
     * Built lazily, so the session manager and authenticator are only created when the first
     * request is made.
     */
    private val restApi: RestService by lazy {
        RestApiProvider.getRestApi(context, SessionManager.getInstance(context),
                PrayAuthenticator(SessionManager.getInstance(context)))
    }

    /**
     * Keeps only the first organization from the summary response.
     */
    fun getOrganization(organizationId: String): Single<Organization> =
            restApi.getOrganisationSummary(organizationId).map { response -> response.getFirstOrNull() }

    fun getCommunityDetail(organizationId: String): Single<CommunityProfileResponse> =
            restApi.fetchCommunityDetail(organizationId)

    companion object {
        @Volatile
        private var INSTANCE: OrganizationsRepository? = null

        @JvmStatic
        fun getInstance(context: Context) = INSTANCE ?: synchronized(this) {
            INSTANCE ?: OrganizationsRepository(context.applicationContext).also { INSTANCE = it }
        }
    }
}
