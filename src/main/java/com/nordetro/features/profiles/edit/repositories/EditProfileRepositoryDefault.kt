/*
 * Implements the profile-edit repository on top of a RestService. Both calls switch to the IO
 * dispatcher and wait there on the service's reactive result. Any exception or missing response
 * data becomes false or null, so exceptions do not reach callers.
 */
package com.nordetro.features.profiles.edit.repositories

import android.content.Context
import com.calrirex.network.api.RestService
import com.nordetro.features.authentication.PrayAuthenticator
import com.nordetro.features.authentication.SessionManager
import com.nordetro.repository.RestApiProvider
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The default restService is built from the sessionManager parameter, which Kotlin evaluates
 * first, so the service and its authenticator use the same SessionManager.
 */
class EditProfileRepositoryDefault(context: Context,
                                   private val sessionManager: SessionManager = SessionManager.getInstance(context),
                                   private val restService: RestService = RestApiProvider.getRestApi(context,
                                       sessionManager, PrayAuthenticator(sessionManager)),
) : EditProfileRepository {

    companion object {
        /**
         * Sent as the plain-text second part of the upload request, alongside the file.
         */
        const val SIGNED_REQUEST_FOR_PROFILE_IMAGE = "userProfileImage"
    }


    override suspend fun verifyEmail(email: String): Boolean {
        return withContext(Dispatchers.IO){
            try {
                val response = restService.verifyEmail(email)
                // True only when the first data item reports isSuccessful; null data, an empty
                // list or a thrown error all give false.
                response.blockingGet().data?.firstOrNull()?.isSuccessful == true
            } catch (e: Exception) {
                false
            }
        }
    }

    override suspend fun uploadProfileImage(file: File): String? {
        return withContext(Dispatchers.IO){
            try {
                val requestFile: RequestBody = file.asRequestBody("*/*".toMediaTypeOrNull())
                // The part is named "file" and carries the file's own name, with a wildcard
                // content type.
                val media = MultipartBody.Part.createFormData("file", file.name, requestFile)
                val type = SIGNED_REQUEST_FOR_PROFILE_IMAGE.toRequestBody("text/plain".toMediaTypeOrNull())

                // blockingGet waits on Dispatchers.IO, not on the caller's thread.
                val uploadedMediaInfo = restService.uploadMediaOnly(media, type).blockingGet()
                // Null when the response has no data or no mediaUrl.
                uploadedMediaInfo.data?.mediaUrl
            } catch (e: Exception) {
                return@withContext null
            }
        }
    }
}
