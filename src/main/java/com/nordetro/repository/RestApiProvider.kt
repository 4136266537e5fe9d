/*
 * Builds Retrofit service interfaces for the app's feature APIs against the base URL of the
 * currently selected environment. Each service gets RxJava 2 call adaptation and a JSON converter,
 * either Gson or a Moshi instance assembled on each call. Every factory except getDynamicApi hands
 * Retrofit one lazily created OkHttpClient kept in this object, so those services share its
 * connection pool, dispatcher, interceptors, authenticator and disk cache. createOkHttpClient
 * wires a standard-headers interceptor, a retry interceptor, the authenticator, timeouts and a
 * single shared cache. Header values, including a weighted Accept-Language list, are computed once
 * per client from device, network and locale state.
 */
package com.nordetro.repository

import android.content.Context

import androidx.core.os.LocaleListCompat

import com.google.gson.GsonBuilder
import com.calrirex.configurations.providers.DirProvider
import com.calrirex.network.FeedItemTypeAdapterFactory
import com.calrirex.network.NetworkChecker
import com.calrirex.network.SessionTokenProvider
import com.calrirex.network.api.PrayHttpHeaderValues
import com.calrirex.network.api.RestService
import com.calrirex.network.api.RetryInterceptor
import com.calrirex.network.api.StandardHeadersInterceptor
import com.calrirex.network.common.data.json.ObjectToListAdapter
import com.calrirex.network.common.providers.NotificationsDataProvider
import com.calrirex.network.common.providers.PermissionDataProvider
import com.calrirex.network.features.analytics.TrackerApi
import com.calrirex.network.features.authentication.AuthenticationApi
import com.calrirex.network.features.authentication.OnboardingStep
import com.calrirex.network.features.chat.ChatApi
import com.calrirex.network.features.contacts.ContactsApi
import com.calrirex.network.features.content.ContentApi
import com.calrirex.network.features.dailies.DailyApi
import com.calrirex.network.features.donations.DonationsApi
import com.calrirex.network.features.dynamic.DynamicApi
import com.calrirex.network.features.inbox.InboxApi
import com.calrirex.network.features.onboarding.UserKeysApi
import com.calrirex.network.features.profiles.ProfilesApi
import com.calrirex.network.features.pushnotifications.PushNotificationsApi
import com.calrirex.network.features.registration.RegistrationApi
import com.calrirex.network.features.s3.S3Api
import com.calrirex.network.features.share.ShareApi
import com.calrirex.network.features.streaks.StreaksApi
import com.calrirex.network.features.subscriptions.SubscriptionsApi
import com.calrirex.network.features.templates.FooterAdapter
import com.calrirex.network.features.templates.TemplatesApi
import com.calrirex.network.features.templates.TemplatesResponseAdapter
import com.calrirex.network.features.templates.templateItemFactory
import com.calrirex.network.features.testimonials.TestimonialsApi
import com.calrirex.network.features.users.UsersApi
import com.nordetro.base.BaseApplication
import com.nordetro.common.storage.DeviceStorage
import com.nordetro.common.ui.areNotificationsEnabled
import com.nordetro.environment.EnvironmentProvider
import com.nordetro.features.authentication.PrayAuthenticator
import com.nordetro.features.authentication.SessionManager
import com.nordetro.features.permissions.data.Permission
import com.nordetro.features.permissions.data.isGranted
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmStatic

import okhttp3.Authenticator
import okhttp3.Cache
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * As a Kotlin object, the fields below live for the whole process and are seen by every caller of
 * these factories.
 */
object RestApiProvider {
    /**
     * 64 * 1024 * 1024 = 67,108,864 bytes; the L suffix makes the last multiplication produce a
     * Long, the type Cache takes for its size.
     */
    private const val OKHTTP_CACHE_MAX_SIZE_BYTES = 64 * 1024 * 1024L // 64MiB
    /**
     * Converted to Long seconds and applied as the read timeout in createOkHttpClient.
     */
    private const val READ_TIMEOUT_SEC = 60 // seconds
    /**
     * createOkHttpClient passes this value to connectTimeout; the write timeout is left at
     * OkHttp's default.
     */
    private const val WRITE_TIMEOUT_SEC = 60

    // Need to re-use Okhttp client across api's
    private var sharedOkHttpClient: OkHttpClient? = null
    /**
     * Holds the one Cache for the cache directory; the shared client and every dedicated client
     * from getDynamicApi reuse it, since OkHttp expects a single Cache instance per directory.
     */
    private var sharedCache: Cache? = null
    /**
     * Sent as the build type value in getHttpHeaderValues.
     */
    private const val BUILD_TYPE_RELEASE = "release"
    private const val BUILD_TYPE_DEBUG = "debug"

    /**
     * Converts with a plain Gson and no custom type adapters; because the client is shared, the
     * token provider and authenticator passed here take effect only if this is the first factory
     * call in the process.
     */
    @JvmStatic
    fun getPushNotificationsApi(
        context: Context,
        sessionTokenProvider: SessionTokenProvider,
        authenticator: PrayAuthenticator
    ): PushNotificationsApi =
        Retrofit.Builder()
            .baseUrl(EnvironmentProvider(context).currentEnvironment.apiBaseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(getOkHttpClient(context, sessionTokenProvider, authenticator))
            .build()
            .create(PushNotificationsApi::class.java)

    /**
     * Moshi consults adapters in the order they are added, so ObjectToListAdapter, the
     * onboarding-step and template adapters get first claim on a type, and
     * KotlinJsonAdapterFactory, added last, is the reflective fallback for the remaining Kotlin
     * classes.
     */
    @JvmStatic
    fun getAuthenticationApi(
        context: Context,
        sessionTokenProvider: SessionTokenProvider,
        authenticator: PrayAuthenticator
    ): AuthenticationApi {
        // A new Moshi and Retrofit are built on each call and only the OkHttpClient is reused, so
        // callers that keep the returned service avoid rebuilding this chain.
        return Retrofit.Builder()
            .baseUrl(EnvironmentProvider(context).currentEnvironment.apiBaseUrl)
            .addConverterFactory(MoshiConverterFactory.create(
                Moshi.Builder()
                    .add(ObjectToListAdapter.factory)
                    .add(OnboardingStep.factory)
                    .add(templateItemFactory)
                    .add(TemplatesResponseAdapter())
                    .add(FooterAdapter())
                    .add(KotlinJsonAdapterFactory())
                    .build()
            ))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(getOkHttpClient(context, sessionTokenProvider, authenticator))
            .build()
            .create(AuthenticationApi::class.java)
    }

    /**
     * Same converter setup as getAuthenticationApi, including the onboarding-step and template
     * adapters, bound to RegistrationApi.
     */
    @JvmStatic
    fun getRegistrationApi(
        context: Context,
        sessionTokenProvider: SessionTokenProvider,
        authenticator: PrayAuthenticator
    ): RegistrationApi {
        // The base URL is read when the service is built, so a service created before an
        // environment change keeps calling the old environment.
        return Retrofit.Builder()
            .baseUrl(EnvironmentProvider(context).currentEnvironment.apiBaseUrl)
            .addConverterFactory(MoshiConverterFactory.create(
                Moshi.Builder()
                    .add(ObjectToListAdapter.factory)
                    .add(OnboardingStep.factory)
                    .add(templateItemFactory)
                    .add(TemplatesResponseAdapter())
                    .add(FooterAdapter())
                    .add(KotlinJsonAdapterFactory())
                    .build()
            ))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(getOkHttpClient(context, sessionTokenProvider, authenticator))
            .build()
            .create(RegistrationApi::class.java)
    }

    /**
     * Registers only the object-to-list adapter before the reflective fallback, so no onboarding
     * or template adapters are available to ShareApi's types.
     */
    @JvmStatic
    fun getShareApi(
        context: Context,
        sessionTokenProvider: SessionTokenProvider,
        authenticator: PrayAuthenticator
    ): ShareApi {
        // RxJava2CallAdapterFactory.create() yields synchronous calls, so each request runs on
        // whichever thread subscribes and callers choose the scheduler.
        return Retrofit.Builder()
            .baseUrl(EnvironmentProvider(context).currentEnvironment.apiBaseUrl)
            .addConverterFactory(MoshiConverterFactory.create(
                Moshi.Builder()
                    .add(ObjectToListAdapter.factory)
                    .add(KotlinJsonAdapterFactory())
                    .build()
            ))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(getOkHttpClient(context, sessionTokenProvider, authenticator))
            .build()
            .create(ShareApi::class.java)
    }

    /**
     * Template decoding only: template items, the templates response and the footer adapters, with
     * no ObjectToListAdapter registered for TemplatesApi.
     */
    @JvmStatic
    fun getTemplatesApi(
        context: Context,
        sessionTokenProvider: SessionTokenProvider,
        authenticator: PrayAuthenticator
    ): TemplatesApi =
        Retrofit.Builder()
            .baseUrl(EnvironmentProvider(context).currentEnvironment.apiBaseUrl)
            .addConverterFactory(MoshiConverterFactory.create(
                Moshi.Builder()
                    .add(templateItemFactory)
                    .add(TemplatesResponseAdapter())
                    .add(FooterAdapter())
                    .add(KotlinJsonAdapterFactory())
                    .build()
            ))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(getOkHttpClient(context, sessionTokenProvider, authenticator))
            .build()
            .create(TemplatesApi::class.java)

    /**
     * UsersApi, like the Share, Subscriptions, Content, S3, Testimonials, Contacts, Inbox, Chat,
     * Streaks, Profiles and Donations factories, uses the minimal Moshi of ObjectToListAdapter
     * plus the reflective Kotlin fallback.
     */
    @JvmStatic
    fun getUsersApi(
        context: Context,
        sessionTokenProvider: SessionTokenProvider,
        authenticator: PrayAuthenticator
    ): UsersApi {
        // ObjectToListAdapter is added before KotlinJsonAdapterFactory, so it takes precedence for
        // the types it claims.
        return Retrofit.Builder()
            .baseUrl(EnvironmentProvider(context).currentEnvironment.apiBaseUrl)
            .addConverterFactory(MoshiConverterFactory.create(
                Moshi.Builder()
                    .add(ObjectToListAdapter.factory)
                    .add(KotlinJsonAdapterFactory())
                    .build()
            ))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(getOkHttpClient(context, sessionTokenProvider, authenticator))
            .build()
            .create(UsersApi::class.java)
    }

    /**
     * Runs on the shared client, so a 401 from these endpoints goes to the same authenticator
     * instance as every other service built on it.
     */
    @JvmStatic
    fun getSubscriptionsApi(
        context: Context,
        sessionTokenProvider: SessionTokenProvider,
        authenticator: PrayAuthenticator
    ): SubscriptionsApi {
        return Retrofit.Builder()
            .baseUrl(EnvironmentProvider(context).currentEnvironment.apiBaseUrl)
            .addConverterFactory(MoshiConverterFactory.create(
                Moshi.Builder()
                    .add(ObjectToListAdapter.factory)
                    .add(KotlinJsonAdapterFactory())
                    .build()
            ))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(getOkHttpClient(context, sessionTokenProvider, authenticator))
            .build()
            .create(SubscriptionsApi::class.java)
    }

    /**
     * Returns a fresh proxy on every call; Retrofit caches parsed method metadata only within one
     * Retrofit instance, so repeated calls repeat that work.
     */
    @JvmStatic
    fun getContentApi(
        context: Context,
        sessionTokenProvider: SessionTokenProvider,
        authenticator: PrayAuthenticator
    ): ContentApi {
        return Retrofit.Builder()
            .baseUrl(EnvironmentProvider(context).currentEnvironment.apiBaseUrl)
            .addConverterFactory(MoshiConverterFactory.create(
                Moshi.Builder()
                    .add(ObjectToListAdapter.factory)
                    .add(KotlinJsonAdapterFactory())
                    .build()
            ))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(getOkHttpClient(context, sessionTokenProvider, authenticator))
            .build()
            .create(ContentApi::class.java)
    }

    /**
     * internal limits this factory to its module; its Moshi adds templateItemFactory to the
     * minimal set, but not TemplatesResponseAdapter or FooterAdapter.
     */
    @JvmStatic
    internal fun getDailyApi(
        context: Context,
        sessionTokenProvider: SessionTokenProvider,
        authenticator: PrayAuthenticator
    ): DailyApi {
        return Retrofit.Builder()
            .baseUrl(EnvironmentProvider(context).currentEnvironment.apiBaseUrl)
            .addConverterFactory(MoshiConverterFactory.create(
                Moshi.Builder()
                    .add(ObjectToListAdapter.factory)
                    .add(templateItemFactory)
                    .add(KotlinJsonAdapterFactory())
                    .build()
            ))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(getOkHttpClient(context, sessionTokenProvider, authenticator))
            .build()
            .create(DailyApi::class.java)
    }

    /**
     * Default arguments are evaluated left to right, so the SessionManager defaults are built from
     * whichever context ends up in the first parameter, the application instance when none is
     * passed.
     */
    @JvmStatic
    fun getDynamicApi(
        context: Context = BaseApplication.getInstance(),
        sessionTokenProvider: SessionTokenProvider = SessionManager.getInstance(context),
        authenticator: PrayAuthenticator = PrayAuthenticator(SessionManager.getInstance(context))
    ): DynamicApi {
        // Uses a dedicated client instead of the shared one
        val client = createOkHttpClient(context, sessionTokenProvider, authenticator)
        // Full adapter set in the same order as getAuthenticationApi, built once per call and
        // handed to the converter below.
        val moshi = Moshi.Builder()
            .add(ObjectToListAdapter.factory)
            .add(OnboardingStep.factory)
            .add(templateItemFactory)
            .add(TemplatesResponseAdapter())
            .add(FooterAdapter())
            .add(KotlinJsonAdapterFactory())
            .build()
        // Every call creates another OkHttpClient with its own connection pool, dispatcher and
        // lazily computed header values, while still reusing the shared Cache; cancelAllRequests
        // does not reach these clients.
        return Retrofit.Builder()
            .baseUrl(EnvironmentProvider(context).currentEnvironment.apiBaseUrl)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(client)
            .build()
            .create(DynamicApi::class.java)
    }

    /**
     * MoshiConverterFactory.create() with no argument uses a default Moshi, so none of the custom
     * adapters registered elsewhere in this object apply to TrackerApi.
     */
    @JvmStatic
    fun getTrackerApi(
        context: Context,
        sessionTokenProvider: SessionTokenProvider,
        authenticator: PrayAuthenticator
    ): TrackerApi =
        Retrofit.Builder()
            .baseUrl(EnvironmentProvider(context).currentEnvironment.apiBaseUrl)
            .addConverterFactory(MoshiConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(getOkHttpClient(context, sessionTokenProvider, authenticator))
            .build()
            .create(TrackerApi::class.java)

    /**
     * Same default-Moshi converter as getTrackerApi, bound to UserKeysApi.
     */
    @JvmStatic
    fun getUserKeysApi(
        context: Context,
        sessionTokenProvider: SessionTokenProvider,
        authenticator: PrayAuthenticator
    ): UserKeysApi =
        Retrofit.Builder()
            .baseUrl(EnvironmentProvider(context).currentEnvironment.apiBaseUrl)
            .addConverterFactory(MoshiConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(getOkHttpClient(context, sessionTokenProvider, authenticator))
            .build()
            .create(UserKeysApi::class.java)

    /**
     * S3Api requests pass through the same shared client and standard-headers interceptor as every
     * other shared service.
     */
    @JvmStatic
    fun getS3Api(
        context: Context,
        sessionTokenProvider: SessionTokenProvider,
        authenticator: PrayAuthenticator
    ): S3Api {
        return Retrofit.Builder()
            .baseUrl(EnvironmentProvider(context).currentEnvironment.apiBaseUrl)
            .addConverterFactory(MoshiConverterFactory.create(
                Moshi.Builder()
                    .add(ObjectToListAdapter.factory)
                    .add(KotlinJsonAdapterFactory())
                    .build()
            ))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(getOkHttpClient(context, sessionTokenProvider, authenticator))
            .build()
            .create(S3Api::class.java)
    }

    /**
     * Failures from the shared client, such as a read stalling for 60 seconds, reach callers as
     * errors on the returned Rx types.
     */
    @JvmStatic
    fun getTestimonialsApi(
        context: Context,
        sessionTokenProvider: SessionTokenProvider,
        authenticator: PrayAuthenticator
    ): TestimonialsApi {
        return Retrofit.Builder()
            .baseUrl(EnvironmentProvider(context).currentEnvironment.apiBaseUrl)
            .addConverterFactory(MoshiConverterFactory.create(
                Moshi.Builder()
                    .add(ObjectToListAdapter.factory)
                    .add(KotlinJsonAdapterFactory())
                    .build()
            ))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(getOkHttpClient(context, sessionTokenProvider, authenticator))
            .build()
            .create(TestimonialsApi::class.java)
    }

    /**
     * Module-internal like getDailyApi, with the minimal Moshi set.
     */
    @JvmStatic
    internal fun getContactsApi(
        context: Context,
        sessionTokenProvider: SessionTokenProvider,
        authenticator: PrayAuthenticator
    ): ContactsApi {
        return Retrofit.Builder()
            .baseUrl(EnvironmentProvider(context).currentEnvironment.apiBaseUrl)
            .addConverterFactory(MoshiConverterFactory.create(
                Moshi.Builder()
                    .add(ObjectToListAdapter.factory)
                    .add(KotlinJsonAdapterFactory())
                    .build()
            ))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(getOkHttpClient(context, sessionTokenProvider, authenticator))
            .build()
            .create(ContactsApi::class.java)
    }

    /**
     * Same shared client and minimal Moshi as getUsersApi, bound to InboxApi.
     */
    @JvmStatic
    fun getInboxApi(context: Context, sessionTokenProvider: SessionTokenProvider, authenticator: PrayAuthenticator): InboxApi {
        return Retrofit.Builder()
            .baseUrl(EnvironmentProvider(context).currentEnvironment.apiBaseUrl)
            .addConverterFactory(MoshiConverterFactory.create(
                Moshi.Builder()
                    .add(ObjectToListAdapter.factory)
                    .add(KotlinJsonAdapterFactory())
                    .build()
            ))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(getOkHttpClient(context, sessionTokenProvider, authenticator))
            .build()
            .create(InboxApi::class.java)
    }

    /**
     * Calls made through ChatApi run on the shared client's dispatcher, so cancelAllRequests
     * cancels them.
     */
    @JvmStatic
    fun getChatApi(context: Context, sessionTokenProvider: SessionTokenProvider, authenticator: PrayAuthenticator): ChatApi {
        return Retrofit.Builder()
            .baseUrl(EnvironmentProvider(context).currentEnvironment.apiBaseUrl)
            .addConverterFactory(MoshiConverterFactory.create(
                Moshi.Builder()
                    .add(ObjectToListAdapter.factory)
                    .add(KotlinJsonAdapterFactory())
                    .build()
            ))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(getOkHttpClient(context, sessionTokenProvider, authenticator))
            .build()
            .create(ChatApi::class.java)
    }

    /**
     * Expression-bodied, otherwise built the same way as getUsersApi for StreaksApi.
     */
    @JvmStatic
    fun getStreaksApi(
        context: Context,
        sessionTokenProvider: SessionTokenProvider,
        authenticator: PrayAuthenticator
    ): StreaksApi =
        Retrofit.Builder()
            .baseUrl(EnvironmentProvider(context).currentEnvironment.apiBaseUrl)
            .addConverterFactory(MoshiConverterFactory.create(
                Moshi.Builder()
                    .add(ObjectToListAdapter.factory)
                    .add(KotlinJsonAdapterFactory())
                    .build()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(getOkHttpClient(context, sessionTokenProvider, authenticator))
            .build()
            .create(StreaksApi::class.java)

    /**
     * Same minimal Moshi and shared client, bound to ProfilesApi.
     */
    @JvmStatic
    fun getProfilesApi(
        context: Context,
        sessionTokenProvider: SessionTokenProvider,
        authenticator: PrayAuthenticator
    ): ProfilesApi =
        Retrofit.Builder()
            .baseUrl(EnvironmentProvider(context).currentEnvironment.apiBaseUrl)
            .addConverterFactory(MoshiConverterFactory.create(
                Moshi.Builder()
                    .add(ObjectToListAdapter.factory)
                    .add(KotlinJsonAdapterFactory())
                    .build()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(getOkHttpClient(context, sessionTokenProvider, authenticator))
            .build()
            .create(ProfilesApi::class.java)

    /**
     * Same minimal Moshi and shared client, bound to DonationsApi.
     */
    @JvmStatic
    fun getDonationsApi(
        context: Context,
        sessionTokenProvider: SessionTokenProvider,
        authenticator: PrayAuthenticator
    ): DonationsApi =
        Retrofit.Builder()
            .baseUrl(EnvironmentProvider(context).currentEnvironment.apiBaseUrl)
            .addConverterFactory(MoshiConverterFactory.create(
                Moshi.Builder()
                    .add(ObjectToListAdapter.factory)
                    .add(KotlinJsonAdapterFactory())
                    .build()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(getOkHttpClient(context, sessionTokenProvider, authenticator))
            .build()
            .create(DonationsApi::class.java)

    /**
     * RestService is the only service decoded by Gson with FeedItemTypeAdapterFactory, so feed
     * items are parsed by that factory instead of by Gson's reflective default.
     */
    @JvmStatic
    fun getRestApi(context: Context, sessionTokenProvider: SessionTokenProvider, authenticator: PrayAuthenticator): RestService {
        val gson = GsonBuilder().registerTypeAdapterFactory(FeedItemTypeAdapterFactory()).create()

        return Retrofit.Builder()
            .baseUrl(EnvironmentProvider(context).currentEnvironment.apiBaseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(getOkHttpClient(context, sessionTokenProvider, authenticator))
            .build()
            .create(RestService::class.java)
    }

    /**
     * Returns the process-wide client and creates it on the first call; later calls ignore their
     * arguments, so the context, token provider and authenticator of the first caller stay bound
     * to every service built afterwards.
     */
    private fun getOkHttpClient(context: Context, sessionTokenProvider: SessionTokenProvider, authenticator: Authenticator): OkHttpClient {
        if (sharedOkHttpClient == null) {
            sharedOkHttpClient = createOkHttpClient(context, sessionTokenProvider, authenticator)
        }
        return sharedOkHttpClient!!
    }

    /**
     * Each call builds a new client; only the Cache is carried across clients through sharedCache.
     */
    private fun createOkHttpClient(context: Context, sessionTokenProvider: SessionTokenProvider, authenticator: Authenticator): OkHttpClient {
        // The same DeviceStorage instance fills two constructor parameters of the interceptor
        // below.
        val deviceStorage = DeviceStorage.getInstance(context)
        val okHttpClientBuilder = OkHttpClient.Builder()
        // These anonymous providers query the system on every read instead of caching, so the
        // interceptor sees the current notification setting and contacts permission whenever it
        // asks.
        val notificationsProvider = object : NotificationsDataProvider {
            override val notificationsEnabled: Boolean
                get() = context.areNotificationsEnabled()
        }

        val permissionProvider = object : PermissionDataProvider {
            override val contactsPermissionGranted: Boolean
                get() = Permission.CONTACTS.isGranted(context)
        }

        // OkHttp runs application interceptors in the order they are added, so this headers
        // interceptor handles each call before RetryInterceptor does.
        okHttpClientBuilder.addInterceptor(object : StandardHeadersInterceptor(
            sessionTokenProvider,
            deviceStorage,
            deviceStorage,
            notificationsProvider,
            permissionProvider
        ) {
            // Looked up through EnvironmentProvider on every access, unlike the Retrofit base URL,
            // which is fixed when a service is built.
            override val apiBaseUrl: String
                get() = EnvironmentProvider(context).currentEnvironment.apiBaseUrl

            // Header values are computed once per client
            override val values: PrayHttpHeaderValues by lazy {
                getHttpHeaderValues(context)
            }
        })
        // Added after the headers interceptor, so it receives requests that have already passed
        // through that interceptor.
        okHttpClientBuilder.addInterceptor(RetryInterceptor())
        // OkHttp invokes this authenticator when a response comes back 401; it may return a new
        // request with fresh credentials or give up.
        okHttpClientBuilder.authenticator(authenticator)
        // 60 seconds without data while reading a response ends the call with a timeout.
        okHttpClientBuilder.readTimeout(READ_TIMEOUT_SEC.toLong(), TimeUnit.SECONDS)
        okHttpClientBuilder.connectTimeout(WRITE_TIMEOUT_SEC.toLong(), TimeUnit.SECONDS)
        // Reuses the cache from an earlier client when one exists; otherwise creates one in
        // DirProvider's cache directory, capped at 64 MiB, and stores it so later clients share
        // it.
        okHttpClientBuilder.cache(
            sharedCache ?: Cache(
                DirProvider.getInstance(
                    context
                ).okHttpCacheDir, OKHTTP_CACHE_MAX_SIZE_BYTES
            ).also { sharedCache = it }
        )
        return okHttpClientBuilder.build()
    }

    /**
     * Reached only through the lazy header values, so the result reflects device state at the
     * client's first request and is not refreshed for that client's lifetime.
     */
    private fun getHttpHeaderValues(context: Context): PrayHttpHeaderValues {
        val builder = PrayHttpHeaderValues.Builder()
        builder.appVersionCode = "2.99.0"
        // Carrier and network type are read once here, so a later change of network is not
        // reflected in this client's headers.
        builder.carrier = NetworkChecker.getCarrierName(context)
        // The region code of the default locale; it is an empty string when that locale has no
        // region.
        builder.country = Locale.getDefault().country
        builder.networkType = NetworkChecker.getNetworkType(context)
        builder.buildType = BUILD_TYPE_RELEASE
        // ID of the device's default time zone at the moment of the first request.
        builder.timeZone = TimeZone.getDefault().id
        // For preferred languages en-US, de-DE and fr the value is "en-US, de-DE;q=0.9, fr;q=0.8":
        // the first tag carries no weight, and the tag at index i gets 1.0 - 0.1 * i, so the
        // eleventh tag gets q=0.0. Formatting with Locale.ROOT keeps the decimal separator a dot.
        // reduceIndexed throws if the language list is empty.
        builder.acceptLanguage = getAcceptedLanguage()
        return builder.build()
    }

    // Creates the Accept-Language header value, weighting each following language lower
    private fun getAcceptedLanguage(): String = getPreferredLanguages().reduceIndexed { index, acc, s ->
            acc + ", " + s + String.format(Locale.ROOT, ";q=%.1f", 1.0 - index * 0.1)
        }

    // Gets a list of preferred languages, starting with the most preferred one
    private fun getPreferredLanguages(): List<String> {
        // getAdjustedDefault puts the current default locale first, followed by the rest of the
        // system preference list.
        val locales = LocaleListCompat.getAdjustedDefault()
        val result = mutableListOf<String>()
        // A null entry makes return@repeat skip only that index, so the result can be shorter than
        // the locale list while keeping its order.
        repeat(locales.size()) { index ->
            result.add(locales[index]?.toLanguageTag() ?: return@repeat)
        }
        return result
    }

    /**
     * Cancels queued and running calls on the shared client's dispatcher; it does nothing before
     * the shared client exists and leaves the dedicated clients from getDynamicApi untouched.
     */
    fun cancelAllRequests() {
        sharedOkHttpClient?.dispatcher?.cancelAll()
    }
}
