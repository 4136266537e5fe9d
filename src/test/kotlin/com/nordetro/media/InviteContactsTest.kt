/*
 * Registers AddressBook as the contacts provider, grants READ_CONTACTS and opens the contact-share
 * deep link, so ShareActivity lists the two people. Choosing the first person and tapping Send
 * must produce an ACTION_SENDTO intent to that person's number. Its body must hold the given
 * message and a link on BackendStandIn's /l/ path. Finally a ShareActivity is built from the same
 * intent and recreated, and it must hold exactly one InviteFriendsFragment afterwards.
 */
package com.nordetro.media

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import backend.BackendStandIn
import com.nordetro.JobRun
import com.nordetro.features.share.ui.activities.ShareActivity
import com.nordetro.module.home.invite.invitefriend.InviteFriendsFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** An invite link lists the phone's contacts; one chosen is invited by SMS with the message and a link. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class InviteContactsTest {

    /** The phone's address book: two people, each with a mobile number. */
    class AddressBook : ContentProvider() {
        /**
         * Each Triple holds a contact id, a display name and a mobile number, and both query
         * branches build their rows from this list.
         */
        private val people = listOf(Triple(1L, "Anna Berg", "+15550111"), Triple(2L, "Tom Lee", "+15550122"))
        override fun onCreate() = true
        /**
         * Answers by path. A path starting with /contacts gets one row per person: id, name and a
         * null. Any other path gets two rows per person, a phone row and a name row. MatrixCursor
         * takes the caller's projection as its columns, so each row must supply as many values as
         * the projection has columns.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            if (uri.path!!.startsWith("/contacts")) MatrixCursor(projection).apply { people.forEach { addRow(arrayOf(it.first, it.second, null)) } }
            else MatrixCursor(projection).apply {
                people.forEach {
                    // The phone row puts the number third and TYPE_MOBILE fourth, leaving the last
                    // three values null.
                    addRow(arrayOf(it.first, Phone.CONTENT_ITEM_TYPE, it.third, Phone.TYPE_MOBILE, null, null, null))
                    // Splits the display name at its first space, so "A B" gives "A" and "B". For
                    // a name with no space, both calls return the whole name.
                    addRow(arrayOf(it.first, StructuredName.CONTENT_ITEM_TYPE, null, 0, null, it.second.substringBefore(' '), it.second.substringAfter(' ')))
                }
            }
        /**
         * Writes are not supported: insert returns null, and delete and update report 0 rows.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun contactIsInvitedBySms() {
        // Registered before launch, so queries on ContactsContract.AUTHORITY from the app reach
        // AddressBook.
        Robolectric.setupContentProvider(AddressBook::class.java, ContactsContract.AUTHORITY)
        JobRun.launchPastOnboarding()
        JobRun.signIn("ruth@example.org")
        // the person allowed the app to read contacts when it asked
        shadowOf(JobRun.app).grantPermissions(Manifest.permission.READ_CONTACTS)
        // Uri.encode escapes the message and the JSON properties, so spaces, quotes and braces
        // arrive intact as query parameters.
        val share = JobRun.openLink("pray://action/share?type=contact&text_message=" + Uri.encode("Pray with me on Nordetro") +
            "&branch_properties=" + Uri.encode("{\"~feature\":\"invite\",\"~channel\":\"sms\"}"))
        assertTrue(share is ShareActivity)
        assertTrue(JobRun.waitFor { JobRun.texts(share.window.decorView).containsAll(listOf("Anna Berg", "Tom Lee")) })
        JobRun.screenshot("c12-contacts")
        JobRun.tap(share, "Anna Berg")
        JobRun.screenshot("c12-chosen")
        JobRun.tap(share, "Send")
        assertTrue(JobRun.waitFor { JobRun.outside.any { it.action == Intent.ACTION_SENDTO } })
        val sms = JobRun.outside.first { it.action == Intent.ACTION_SENDTO }
        // Must be the first person's number, since that person was the one tapped.
        assertEquals("smsto:+15550111", sms.dataString)
        val body = sms.getStringExtra("sms_body")!!
        assertTrue(body, body.startsWith("Pray with me on Nordetro") && BackendStandIn.get().baseUrl() + "/l/" in body)

        // turned to landscape, the screen keeps one contact list (the restored one)
        val turned = Robolectric.buildActivity(ShareActivity::class.java, share.intent).setup().recreate()
        // Exactly one: a restored fragment plus a newly added one would give a count of 2.
        assertEquals(1, turned.get().supportFragmentManager.fragments.count { it is InviteFriendsFragment })
        // Takes the built activity down at the end of the test.
        turned.pause().stop().destroy()
    }

    /**
     * JvmStatic lets JUnit 4 run these as static class-level hooks, so BackendStandIn starts once
     * before the test and stops after it.
     */
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStandIn.start() }
        @JvmStatic @AfterClass fun stop() { BackendStandIn.stop() }
    }
}
