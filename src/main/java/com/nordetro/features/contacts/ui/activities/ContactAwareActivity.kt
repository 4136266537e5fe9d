/*
 * Base activity that, when created, checks the contacts permission and, if it is missing, opens a
 * soft-ask screen. A RESULT_OK from that screen calls the granted hook, which by default starts
 * contact syncs on both sync workers. Any other result code calls the denied hook, which does
 * nothing by default.
 */
package com.nordetro.features.contacts.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.nordetro.common.ui.activities.BaseActivity
import com.nordetro.features.contacts.workers.SyncContactWorker
import com.nordetro.features.contacts.workers.SyncContactWorkerV2
import com.nordetro.features.permissions.data.Permission
import com.nordetro.features.permissions.data.isGranted
import com.nordetro.features.permissions.ui.activities.SoftAskActivity

abstract class ContactAwareActivity : BaseActivity() {

    // -------- //
    // Launcher //
    // -------- //
    private val softAskActivityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            onContactsPermissionGranted()
        } else {
            onContactsPermissionDenied()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every onCreate, including recreations, but returns early once the
        // permission is granted.
        showSoftAskActivityIfNeeded()
    }

    /**
     * Subclasses that override this hook drop both syncs unless they call super.
     */
    protected open fun onContactsPermissionGranted() {
        SyncContactWorker.syncContacts(this, true)
        SyncContactWorkerV2.syncContacts(this)
    }

    protected open fun onContactsPermissionDenied() {
        // Do nothing
    }

    private fun showSoftAskActivityIfNeeded() {
        // When the permission is already granted, neither hook is called.
        if (Permission.CONTACTS.isGranted(this)) {
            return
        }
        softAskActivityLauncher.launch(
            SoftAskActivity.createIntent(this, Permission.CONTACTS)
        )
    }
}
