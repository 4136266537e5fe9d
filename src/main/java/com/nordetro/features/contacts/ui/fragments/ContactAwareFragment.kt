/*
 * Base fragment that asks for the contacts permission once its view exists and starts contact
 * syncing when the user grants it. After each view creation it checks the permission and, if it is
 * missing, launches the soft-ask activity for a result. A result code of OK calls the granted
 * hook, and any other code calls the denied hook. The launcher is registered in a property
 * initializer, so registration happens while the fragment is constructed, as the Activity Result
 * API requires.
 */
package com.nordetro.features.contacts.ui.fragments

import android.app.Activity.RESULT_OK
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.LayoutRes
import com.nordetro.common.ui.fragments.BaseFragment
import com.nordetro.features.contacts.workers.SyncContactWorker
import com.nordetro.features.contacts.workers.SyncContactWorkerV2
import com.nordetro.features.permissions.data.Permission
import com.nordetro.features.permissions.data.isGranted
import com.nordetro.features.permissions.ui.activities.SoftAskActivity

abstract class ContactAwareFragment : BaseFragment {
    constructor() : this(0)
    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    /**
     * Any non-OK result, including the user backing out of the soft-ask screen, is treated as a
     * denial.
     */
    private val softAskActivityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            onContactsPermissionGranted()
        } else {
            onContactsPermissionDenied()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, so a recreated view checks again, but nothing is
        // launched once the permission is granted.
        showSoftAskActivityIfNeeded()
    }

    /**
     * Overrides that skip super also skip both sync workers.
     */
    protected open fun onContactsPermissionGranted() {
        SyncContactWorker.syncContacts(requireContext(), true)
        SyncContactWorkerV2.syncContacts(requireContext())
    }

    protected open fun onContactsPermissionDenied() {
    }

    /**
     * Subclasses can call this again to re-prompt, for example after a denial.
     */
    protected fun showSoftAskActivityIfNeeded() {
        if (!Permission.CONTACTS.isGranted(requireContext())) {
            softAskActivityLauncher.launch(SoftAskActivity.createIntent(requireActivity(), Permission.CONTACTS))
        }
    }
}
