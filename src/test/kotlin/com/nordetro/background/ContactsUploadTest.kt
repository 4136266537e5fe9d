/*
 * Puts two contacts in the device's contact list and grants READ_CONTACTS before a member signs
 * in. The sign-in must lead to exactly one contacts upload for that member. The body's contacts
 * field is read to check each name and single phone. The same two contacts must then be stored in
 * the Room contacts table with names split into given and family parts.
 */
package com.nordetro.background

import android.Manifest
import backend.BackendStandIn
import com.google.gson.JsonParser
import com.nordetro.JobRun
import com.nordetro.common.db.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ContactsUploadTest {

    /** A member signs in on a phone whose contacts the app may read: the phonebook goes up encrypted (the
     *  stand-in opens it with its key) and what was sent is kept in Room for the next, partial upload. */
    @Test
    fun signInUploadsThePhonebookEncrypted() {
        // The contacts exist and the permission is granted before sign-in, so the upload runs with
        // a full phonebook.
        DeviceProvider.contacts("Daniel Okafor" to "+12025550101", "Grace Lee" to "+15550199")
        shadowOf(JobRun.app).grantPermissions(Manifest.permission.READ_CONTACTS)
        val me = JobRun.signIn("ruth@example.org")

        assertTrue(JobRun.waitFor { BackendStandIn.get().posted("/contacts/upload").isNotEmpty() })
        // single() fails if more than one upload was posted.
        val upload = JsonParser.parseString(BackendStandIn.get().posted("/contacts/upload").single()).asJsonObject
        assertEquals(me, upload["user_id"].asString)
        // The contacts field is a JSON string inside the body, so it is parsed a second time into
        // an array of objects.
        val sent = JsonParser.parseString(upload["contacts"].asString).asJsonArray.map { it.asJsonObject }
        assertEquals(listOf("Daniel Okafor +12025550101", "Grace Lee +15550199"),
            sent.map { "${it["first_name"].asString} ${it["last_name"].asString} ${it["phones"].asJsonArray.single().asString}" })

        val dao = AppDatabase.getInstance(JobRun.app).contactV2Dao
        // The DAO call suspends, so runBlocking wraps it; polling waits for the write that follows
        // the upload.
        assertTrue(JobRun.waitFor { runBlocking { dao.getContacts() }.size == 2 })
        // Each one-piece display name must come back split into given and family name.
        assertEquals(listOf("Daniel" to "Okafor", "Grace" to "Lee"), runBlocking { dao.getContacts() }.map { it.givenName to it.familyName })
    }

    companion object {
        @JvmStatic @BeforeClass fun startBackend() { BackendStandIn.start() }
        @JvmStatic @AfterClass fun stopBackend() { BackendStandIn.stop() }
    }
}
