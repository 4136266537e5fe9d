/*
 * Keeps a local contacts table in step with the device phonebook and asks a remote contacts API
 * which entries belong to app users, running as a WorkManager CoroutineWorker. The companion
 * functions enqueue unique one-off or periodic work. Each run then checks the contacts permission,
 * reads phonebook entries and merges them with the stored rows so that known user ids carry over.
 * It then replaces the whole table and verifies either every contact or only the newly added ones,
 * in parallel chunks. Verification results are written back as ContactUpdate rows, and timestamps
 * in ContactStorage decide when a full verification is due again.
 */
package com.nordetro.features.contacts.workers

import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.annotation.VisibleForTesting
import androidx.media3.common.util.NotificationUtil
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.calrirex.network.features.authentication.User
import com.calrirex.network.features.contacts.ContactsApi
import com.calrirex.network.features.contacts.VerifyContactRequest
import com.calrirex.network.features.contacts.VerifyContactRequest.ContactDetails
import com.calrirex.network.features.contacts.VerifyContactResponse.VerificationDetails
import com.github.tamir7.contacts.Contact as RawContact
import com.github.tamir7.contacts.Contacts
import com.nordetro.R
import com.nordetro.common.db.AppDatabase
import com.nordetro.features.authentication.PrayAuthenticator
import com.nordetro.features.authentication.SessionManager
import com.nordetro.features.contacts.data.Contact
import com.nordetro.features.contacts.data.ContactUpdate
import com.nordetro.features.contacts.data.db.ContactDao
import com.nordetro.features.contacts.data.toEmailAddress
import com.nordetro.features.contacts.data.toPhoneNumber
import com.nordetro.features.contacts.storage.ContactStorage
import com.nordetro.features.permissions.data.Permission
import com.nordetro.features.permissions.data.isGranted
import com.nordetro.features.pushnotifications.PrayFirebaseMessagingService
import com.nordetro.repository.RestApiProvider
import java.util.Objects
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import org.threeten.bp.Instant
import timber.log.Timber

class SyncContactWorker(appContext: Context, params: WorkerParameters) : CoroutineWorker(appContext, params) {

    companion object {
        /**
         * Full verification is forced once the last full sync is more than one hour old.
         */
        private val SYNC_EXPIRATION_TIMEOUT_MS = TimeUnit.HOURS.toMillis(1)
        private const val SYNC_CONTACTS_WORK = "sync-contacts"
        private const val SYNC_CONTACTS_PERIODICALLY_WORK = "sync-contacts-periodically"
        private const val VERIFY_ALL_CONTACTS = "verify_all_contacts"
        private const val SYNC_NOTIFICATION_ID = 682854213
        private const val SYNC_INTERVAL_HOURS = 12L

        /**
         * This is the maximum number of contacts per verification request. For example, 320
         * contacts become three requests of 150, 150 and 20.
         */
        private const val CHUNK_SIZE = 150

        /**
         * REPLACE cancels any pending or running one-off sync under the same name, so the flag
         * from the latest call wins. The request id is returned so callers can observe the work.
         */
        fun syncContacts(context: Context, verifyAllContacts: Boolean = false): UUID {
            val worker = OneTimeWorkRequest.Builder(SyncContactWorker::class.java)
                .setInputData(workDataOf(VERIFY_ALL_CONTACTS to verifyAllContacts))
                .build()

            WorkManager.getInstance(context).enqueueUniqueWork(SYNC_CONTACTS_WORK, ExistingWorkPolicy.REPLACE, worker)

            Timber.d("syncContacts(): requestId = ${worker.id}")

            return worker.id
        }

        /**
         * KEEP leaves an already scheduled periodic sync untouched. Every periodic run verifies
         * all contacts.
         */
        fun syncContactsPeriodically(context: Context): UUID {
            val worker = PeriodicWorkRequest.Builder(SyncContactWorker::class.java, SYNC_INTERVAL_HOURS, TimeUnit.HOURS)
                .setInputData(workDataOf(VERIFY_ALL_CONTACTS to true))
                .build()

            WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork(SYNC_CONTACTS_PERIODICALLY_WORK, ExistingPeriodicWorkPolicy.KEEP, worker)

            Timber.d("syncContactsPeriodically(): requestId = ${worker.id}")

            return worker.id
        }
    }

    private val contactDao: ContactDao by lazy {
        AppDatabase.getInstance(applicationContext).contactDao
    }

    private val contactStorage: ContactStorage by lazy {
        ContactStorage.getInstance(applicationContext)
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

    /**
     * The data-sync service type exists only from API 29 (Q). Earlier builds pass NONE.
     */
    private val foregroundServiceType: Int by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
        } else {
            ServiceInfo.FOREGROUND_SERVICE_TYPE_NONE
        }
    }

    /**
     * This is null when no session is available. verifyContacts compares against it to drop the
     * signed-in user's own entry.
     */
    val currentUser: User?
        get() = sessionManager.currentUserIfAvailable

    /**
     * WorkManager calls this when the work runs in the foreground. The channel is created at
     * minimum importance before the ForegroundInfo is returned, so it exists by the time the
     * notification is posted.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        val channelId = applicationContext.getString(R.string.contacts_notification_channel_id)
        val notification = PrayFirebaseMessagingService.createNotification(
            applicationContext,
            channelId,
            applicationContext.getString(R.string.default_notification_title),
            null,
            null
        )
        NotificationUtil.createNotificationChannel(
            applicationContext,
            channelId,
            R.string.contacts_notification_channel_name,
            R.string.contacts_notification_channel_description,
            NotificationUtil.IMPORTANCE_MIN
        )

        // A fixed id makes repeated syncs reuse one notification instead of stacking new ones.
        return ForegroundInfo(SYNC_NOTIFICATION_ID, notification, foregroundServiceType)
    }

    override suspend fun doWork(): Result {
        // Retry rather than failure keeps the work scheduled with backoff until the permission is
        // granted.
        if (!Permission.CONTACTS.isGranted(applicationContext)) {
            Timber.d("Permission ${Permission.CONTACTS.name} not granted")
            return Result.retry()
        }

        // Either a stale full sync or the input flag switches this run to full verification.
        return syncContacts(verifyAllContacts = isVerificationRequired() || inputData.getBoolean(VERIFY_ALL_CONTACTS, false))
    }

    /**
     * For example, with lastSyncTime at 10:00 and now at 11:30, the cutoff is 10:30, so this
     * returns true. Only lastSyncTime is checked, so partial syncs never postpone a full one.
     */
    private fun isVerificationRequired(): Boolean =
        contactStorage.lastSyncTime.isBefore(Instant.now().minusMillis(SYNC_EXPIRATION_TIMEOUT_MS))

    /**
     * Only phonebook contacts with a phone number are returned, though their emails are still used
     * by mergeWith. Any throwable yields an empty list, which then becomes an empty replacement
     * set in syncContacts.
     */
    private fun getRawContacts(): List<RawContact> = try {
        Contacts.getQuery().hasPhoneNumber().find()
    } catch (e: Throwable) {
        Timber.w(e, "Unable to get contacts from system phonebook")
        emptyList()
    }

    private suspend fun syncContacts(verifyAllContacts: Boolean): Result {
        // The stored rows must be read before updateLocalContacts replaces the table, because the
        // newly-added difference is computed against the old contents.
        val existingContacts = getLocalContacts()
        val newContacts = getRawContacts().mergeWith(existingContacts)
        // The set difference relies on Contact equality. When everything is being verified, the
        // difference is left empty because it is not used.
        val newlyAddedContacts = if (!verifyAllContacts) {
            newContacts - existingContacts
        } else {
            emptySet()
        }

        Timber.d(
            "syncContacts(): " +
                "existing = %d; " +
                "new = %d; " +
                "newlyAdded = %d; " +
                "verifyAllContacts = %b",
            existingContacts.size,
            newContacts.size,
            newlyAddedContacts.size,
            verifyAllContacts
        )

        existingContacts.forEachIndexed { index, contact -> Timber.v("[EXISTING] %d. %s", index + 1, contact) }
        newContacts.forEachIndexed { index, contact -> Timber.v("[NEW] %d. %s", index + 1, contact) }
        newlyAddedContacts.forEachIndexed { index, contact -> Timber.v("[NEWLY ADDED] %d. %s", index + 1, contact) }

        // The whole table is replaced first, so entries gone from the phonebook disappear and the
        // verification updates target the fresh rows.
        updateLocalContacts(newContacts)

        return when {
            verifyAllContacts -> {
                verifyContacts(newContacts)
                // Chunks whose remote call failed are skipped inside verifyContacts, so the
                // timestamp is set either way.
                contactStorage.lastSyncTime = Instant.now()
                Result.success()
            }
            newlyAddedContacts.isNotEmpty() -> {
                verifyContacts(newlyAddedContacts)
                // Partial runs stamp a separate time that isVerificationRequired does not read.
                contactStorage.lastPartialSyncTime = Instant.now()
                Result.success()
            }
            else -> {
                Timber.d("syncContacts(): contacts is up-to-date, verification skipped")
                Result.success()
            }
        }
    }

    /**
     * Each chunk is verified in its own async child of this scope. The function returns only after
     * every chunk has been processed.
     */
    private suspend fun verifyContacts(contacts: Set<Contact>) = coroutineScope {
        val verification = contacts.chunked(CHUNK_SIZE).map { chunk ->
            Timber.d("verifyContacts(): ${chunk.size} contacts awaiting for verification...")
            async {
                // A null result, meaning the remote call failed, leaves that chunk's rows
                // unchanged.
                val verifiedContacts = verifyContactsRemotely(chunk) ?: return@async
                verifiedContacts
                    // Leave out the entry that belongs to the signed-in user
                    .filter { it.prayUserId == null || it.prayUserId != currentUser?.id }
                    .also { verifiedUsers ->
                        Timber.d("verifyContacts(): ${verifiedUsers.size} contacts verified")
                        verifiedUsers.forEachIndexed { index, user ->
                            Timber.v("[VERIFIED] %d. %s", index + 1, user)
                        }
                    }
                    .run { updateLocalContacts(this) }
            }
        }

        // awaitAll rethrows the first child failure, such as a database error, and the scope
        // cancels the remaining children.
        verification.awaitAll()

        // Dumps the stored rows at verbose level once all updates have been written.
        getLocalContacts().forEachIndexed { index, user ->
            Timber.v("[LOCAL] %d. %s", index + 1, user)
        }
    }

    @VisibleForTesting
    suspend fun getLocalContacts(): Set<Contact> = contactDao.getContacts().toSet()

    /**
     * Replaces every stored row with the given set.
     */
    private suspend fun updateLocalContacts(contacts: Set<Contact>) {
        contactDao.replaceAllContacts(contacts.toList())
    }

    /**
     * Unlike the set overload, this applies only the given updates (id and user id) to existing
     * rows.
     */
    private suspend fun updateLocalContacts(contactUpdates: List<ContactUpdate>) {
        contactDao.updateContacts(contactUpdates)
    }

    @VisibleForTesting
    suspend fun verifyContactsRemotely(contacts: List<Contact>): List<ContactUpdate>? = withContext(Dispatchers.IO) {
        // Only the first element of the response data is used. Any exception, including a failed
        // id conversion in toContactUpdates, turns into null.
        return@withContext try {
            contactsApi.verifyContacts(VerifyContactRequest(contacts.toContactDetails()))
                .blockingGet()
                .data
                .firstOrNull()
                ?.contacts
                ?.toContactUpdates()
        } catch (e: Throwable) {
            Timber.w(e)
            null
        }
    }
}

/**
 * contactId comes back as the string sent by toContactDetails and is parsed back to Long. A
 * non-numeric value throws.
 */
fun List<VerificationDetails>.toContactUpdates(): List<ContactUpdate> {
    return map { ContactUpdate(id = it.contactId.toLong(), prayUserId = it.prayUserId) }
}

/**
 * The value is the phone number if present, otherwise the email address, or null when the contact
 * has neither.
 */
fun List<Contact>.toContactDetails(): List<ContactDetails> {
    return map {
        ContactDetails(contactId = it.id.toString(), type = it.getType(), value = it.phone?.number ?: it.email?.address)
    }
}

/**
 * Each phonebook contact expands into one Contact per normalized phone number and one per email
 * address. For example, two numbers and one email give three rows that share one contactId. A null
 * set means no user ids are carried over.
 */
fun List<RawContact>.mergeWith(contacts: Set<Contact>?): Set<Contact> {
    val contactsMap = contacts?.associateBy { it.id }
    return map { contact ->
        val phoneNumbers = contact.phoneNumbers.mapNotNull { it.normalizedNumber }.map {
            // Hashing the value together with the phonebook id gives the same id on every sync,
            // which lets prayUserId be copied from the matching stored row.
            Objects.hash(it, contact.id).toLong() to it
        }.map { (hashIdWithNumber, number) ->
            Contact(
                id = hashIdWithNumber,
                contactId = contact.id,
                name = contact.displayName,
                thumbnail = contact.photoUri,
                phone = number.toPhoneNumber(),
                prayUserId = contactsMap?.get(hashIdWithNumber)?.prayUserId
            )
        }

        val emailIds = contact.emails.mapNotNull { it.address }.map {
            Objects.hash(it, contact.id).toLong() to it
        }.map { (hashIdWithEmail, email) ->
            Contact(
                id = hashIdWithEmail,
                contactId = contact.id,
                name = contact.displayName,
                thumbnail = contact.photoUri,
                email = email.toEmailAddress(),
                prayUserId = contactsMap?.get(hashIdWithEmail)?.prayUserId
            )
        }

        // Within one contact, phone entries come before emails. After flattening, the rows are
        // sorted by name, and toSet keeps that order while collapsing equal entries.
        phoneNumbers + emailIds
    }.flatten()
        .sortedBy { it.name }
        .toSet()
}
