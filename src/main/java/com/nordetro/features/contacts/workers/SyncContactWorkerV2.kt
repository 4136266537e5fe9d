package com.nordetro.features.contacts.workers

import android.content.Context
import android.util.Base64
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.github.tamir7.contacts.Contact
import com.github.tamir7.contacts.Contacts
import com.calrirex.network.features.contacts.ContactsApi
import com.calrirex.network.features.contacts.UploadContactMetadata
import com.calrirex.network.features.contacts.UploadContactRequest
import com.nordetro.common.db.AppDatabase
import com.nordetro.common.security.createAESCipher
import com.nordetro.common.security.createRSACipher
import com.nordetro.common.security.createRSAPublicKey
import com.nordetro.common.security.generateIV
import com.nordetro.common.security.generateSecretKey
import com.nordetro.features.authentication.PrayAuthenticator
import com.nordetro.features.authentication.SessionManager
import com.nordetro.features.contacts.data.ContactV2
import com.nordetro.features.contacts.data.ContactV2JsonAdapter
import com.nordetro.features.contacts.data.db.ContactV2Dao
import com.nordetro.features.permissions.data.Permission
import com.nordetro.features.permissions.data.isGranted
import com.nordetro.repository.RestApiProvider
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.UUID
import javax.crypto.Cipher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber

/**
 * Entries with no normalized number or no address are left out, and duplicates within one contact
 * collapse into the sets.
 */
fun List<Contact>.toContacts(): List<ContactV2> {
    return map { contact ->
        ContactV2(
            id = contact.id,
            displayName = contact.displayName,
            givenName = contact.givenName,
            familyName = contact.familyName,
            phones = contact.phoneNumbers.mapNotNull { it.normalizedNumber }.toSet(),
            emails = contact.emails.mapNotNull { it.address }.toSet()
        )
    }
}

/**
 * All three fields must be non-empty for the upload to go ahead.
 */
fun UploadContactMetadata.isValid(): Boolean {
    return !rsaPublicKeyEncoded.isNullOrEmpty() && !uploadUrl.isNullOrEmpty() && !resultUrl.isNullOrEmpty()
}

/**
 * Uploads the phonebook encrypted: the contacts, as JSON, are sealed with a fresh AES key, the file
 * goes to the signed upload URL the server hands out, and the key (sealed with the server's RSA
 * public key) and IV are sent back with the result URL. Unless the server asks for all contacts,
 * only the contacts added, changed or deleted since the last upload are sent.
 */
class SyncContactWorkerV2(appContext: Context, params: WorkerParameters) : CoroutineWorker(appContext, params) {

    companion object {
        private const val SYNC_CONTACTS_WORK = "sync-contacts-v2"
        private const val CONTENT_TYPE_OCTET_STREAM = "application/octet-stream"

        /**
         * KEEP leaves an upload already queued or running in place, so the many callers (app start,
         * log-in, contact screens) do not restart each other.
         */
        fun syncContacts(context: Context): UUID {
            val worker = OneTimeWorkRequest.Builder(SyncContactWorkerV2::class.java).build()

            WorkManager.getInstance(context).enqueueUniqueWork(SYNC_CONTACTS_WORK, ExistingWorkPolicy.KEEP, worker)

            Timber.d("syncContacts(): requestId = ${worker.id}")

            return worker.id
        }
    }

    private val contactV2Dao: ContactV2Dao by lazy {
        AppDatabase.getInstance(applicationContext).contactV2Dao
    }

    private val sessionManager: SessionManager by lazy {
        SessionManager.getInstance(applicationContext)
    }

    private val contactsApi: ContactsApi by lazy {
        RestApiProvider.getContactsApi(
            applicationContext,
            sessionManager,
            PrayAuthenticator(sessionManager)
        )
    }

    private val contactsAdapter by lazy {
        Moshi.Builder()
            .add(ContactV2::class.java, ContactV2JsonAdapter())
            .build()
            .adapter<List<ContactV2>>(Types.newParameterizedType(List::class.java, ContactV2::class.java))
    }

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        if (!Permission.CONTACTS.isGranted(applicationContext)) {
            Timber.d("Permission ${Permission.CONTACTS.name} not granted")
            return@withContext Result.retry()
        }

        val metadata = try {
            contactsApi.getUploadContactMetadata().blockingGet().data.firstOrNull()
        } catch (e: Throwable) {
            Timber.w(e, "Unable to get contacts upload metadata")
            return@withContext Result.retry()
        }
        if (metadata == null || !metadata.isValid()) {
            Timber.w("syncContacts(): no valid upload metadata: %s", metadata)
            return@withContext Result.failure()
        }

        val contacts = getRawContacts().toContacts()
        val uploadedContacts = contactV2Dao.getContacts()
        val changedContacts = if (metadata.uploadAllContacts) {
            contacts
        } else {
            val currentIds = contacts.map { it.id }.toSet()
            (contacts - uploadedContacts.toSet()) +
                uploadedContacts.filter { it.id !in currentIds }.map { it.copy(deleted = true) }
        }

        Timber.d(
            "syncContacts(): contacts = %d; uploaded before = %d; to upload = %d; all = %b",
            contacts.size,
            uploadedContacts.size,
            changedContacts.size,
            metadata.uploadAllContacts
        )

        if (changedContacts.isEmpty()) {
            return@withContext Result.success()
        }

        try {
            uploadContacts(changedContacts, metadata)
        } catch (e: Throwable) {
            Timber.w(e, "Unable to upload contacts")
            return@withContext Result.retry()
        }

        contactV2Dao.replaceAllContacts(contacts)
        Result.success()
    }

    /**
     * Any failure reading the phonebook is logged and treated as an empty phonebook.
     */
    private fun getRawContacts(): List<Contact> = try {
        Contacts.getQuery().find()
    } catch (e: Throwable) {
        Timber.w(e, "Unable to get contacts from system phonebook")
        emptyList()
    }

    private fun uploadContacts(contacts: List<ContactV2>, metadata: UploadContactMetadata) {
        val secretKey = generateSecretKey()
        val iv = generateIV()
        val encryptedContacts = createAESCipher(Cipher.ENCRYPT_MODE, iv, secretKey)
            .doFinal(contactsAdapter.toJson(contacts).toByteArray(Charsets.UTF_8))
        val encryptedSecretKey = createRSACipher(Cipher.ENCRYPT_MODE, createRSAPublicKey(metadata.rsaPublicKeyEncoded!!))
            .doFinal(secretKey.encoded)

        val request = Request.Builder()
            .url(metadata.uploadUrl!!)
            .put(encryptedContacts.toRequestBody(CONTENT_TYPE_OCTET_STREAM.toMediaType()))
            .build()
        OkHttpClient().newCall(request).execute().use { response ->
            check(response.isSuccessful) { "Contacts file upload failed: HTTP ${response.code}" }
        }

        contactsApi.setUploadContactDetails(
            UploadContactRequest(
                iv = Base64.encodeToString(iv, Base64.NO_WRAP),
                secretKey = Base64.encodeToString(encryptedSecretKey, Base64.NO_WRAP),
                resultUrl = metadata.resultUrl
            )
        ).blockingAwait()
    }
}
