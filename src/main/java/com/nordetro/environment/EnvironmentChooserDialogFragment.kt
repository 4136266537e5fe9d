/*
 * Lets the user switch the backend environment from a single-choice dialog, then logs out and
 * restarts the app into the new one. The pick is held in currentEnvironment, seeded from
 * EnvironmentProvider in onCreate and changed by each list tap; nothing is stored until OK is
 * pressed. onResume gives OK its handler once the dialog exists: an unchanged pick just dismisses,
 * and a changed one runs logOut, which on success clears the session, stores the environment and
 * restarts the process. The logout subscription lives in a CompositeDisposable that onDestroy
 * clears.
 */
package com.nordetro.environment

import android.app.Dialog
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jakewharton.processphoenix.ProcessPhoenix
import com.calrirex.network.features.shared.Resource
import com.nordetro.R
import com.nordetro.common.ui.toast
import com.nordetro.features.authentication.SessionManager
import com.nordetro.features.authentication.SessionStorage
import com.nordetro.utils.ProgressBarHandler

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import kotlin.properties.Delegates

import timber.log.Timber

class EnvironmentChooserDialogFragment : DialogFragment() {

    /**
     * Assigned in onCreate; shown when logOut starts and hidden only on failure, since success
     * restarts the process.
     */
    private lateinit var progressBarHandler: ProgressBarHandler

    private val sessionManager by lazy { SessionManager.getInstance(requireContext()) }
    private val sessionStorage by lazy { SessionStorage.getInstance(requireContext()) }
    private val environmentProvider by lazy { EnvironmentProvider(requireContext()) }

    private val disposable = CompositeDisposable()

    /**
     * Delegates.notNull throws if this is read before onCreate assigns it, so onCreateDialog
     * depends on running after onCreate.
     */
    private var currentEnvironment: Environment by Delegates.notNull()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        progressBarHandler = ProgressBarHandler(requireContext())
        currentEnvironment = environmentProvider.currentEnvironment
        Timber.d("oneCreate(): environment = $currentEnvironment")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = MaterialAlertDialogBuilder(requireContext())

        builder.setTitle(R.string.environment)
        // The checked row is the enum ordinal and a tap maps back through Environment.values(), so
        // the string array has to list the environments in declaration order; for example, which =
        // 2 selects STAGE.
        builder.setSingleChoiceItems(R.array.environment_chooser_options, currentEnvironment.ordinal) { dialog, which ->
            currentEnvironment = Environment.values()[which]
            Timber.d("onCreateDialog(): selected environment = $currentEnvironment")
        }
        // The listener is replaced in onResume, so confirming applies the selection instead of
        // just dismissing.
        builder.setPositiveButton(android.R.string.ok, null)

        builder.setNegativeButton(android.R.string.cancel) { dialog, _ ->
            dialog.dismiss()
        }

        val dialog = builder.create()
        return dialog
    }

    /**
     * The positive button is taken over once the dialog shows, so it stays open while logging out.
     */
    override fun onResume() {
        super.onResume()
        (dialog as? AlertDialog)?.getButton(AlertDialog.BUTTON_POSITIVE)?.setOnClickListener(::onResumeClick)
    }

    private fun onResumeClick(view: View) {
        // The pick is compared with the stored value, so confirming the environment already in use
        // dismisses without logging out.
        if (currentEnvironment != environmentProvider.currentEnvironment)
            logOut(currentEnvironment)
        else
            dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes a pending logout so its callbacks do not run on a destroyed fragment.
        disposable.clear()
    }

    private fun logOut(newEnvironment: Environment) {
        progressBarHandler.showProgress()
        val observable = sessionManager.logOutCurrentUser()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        observable.subscribeBy(
            onError = {
                progressBarHandler.hideProgress()
                toast(R.string.server_error_please_try_again_later)
            },
            onNext = { resource ->
                if (!isAdded) return@subscribeBy
                when (resource) {
                    is Resource.Success -> {
                        // Session data is cleared first, then the environment is committed, then
                        // the app restarts, so the new process starts logged out in the new
                        // environment.
                        sessionStorage.clearStorage()
                        environmentProvider.setCurrentEnvironment(newEnvironment)
                        restartApp()
                    }
                    is Resource.Error -> {
                        // The dialog stays open so the user can retry or cancel.
                        progressBarHandler.hideProgress()
                        toast(R.string.server_error_please_try_again_later)
                    }
                    else -> {
                        /* do nothing */
                    }
                }
            }
        ).addTo(disposable)
    }

    private fun restartApp() {
        ProcessPhoenix.triggerRebirth(requireContext())
    }

    companion object {
        const val TAG = "EnvironmentChooserDialogFragment"

        @JvmStatic
        fun newInstance(): EnvironmentChooserDialogFragment {
            val fragment = EnvironmentChooserDialogFragment()
            return fragment
        }
    }
}
