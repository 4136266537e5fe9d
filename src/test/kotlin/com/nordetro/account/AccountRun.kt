package com.nordetro.account

import android.app.Dialog
import android.widget.EditText
import backend.BackendStandIn
import com.nordetro.JobRun
import com.nordetro.R
import com.nordetro.module.registrationflow.phone.PhoneActivity
import com.nordetro.module.registrationflow.phoneverification.PhoneVerificationActivity

/** Small steps the account jobs share, over JobRun: typing into a field, what the screen shows, what the stand-in got. */
internal object AccountRun {
    /** Types [text] into the field [id] of the top screen, as the keyboard does. */
    fun type(id: Int, text: String) {
        // setText skips the keyboard, but the field's TextWatchers still fire.
        JobRun.top.findViewById<EditText>(id).setText(text)
        JobRun.settle()
    }

    /** From the phone step: types the account's [number] (national digits) and its code from the stand-in, as a
     *  person logging in does. */
    fun logInByPhone(number: String) {
        JobRun.waitForTop { it is PhoneActivity }
        type(R.id.phone_input, number)
        JobRun.tap(JobRun.top, "Next")
        JobRun.waitForTop { it is PhoneVerificationActivity }
        type(R.id.code_input, BackendStandIn.get().verificationCode("+1$number"))
        JobRun.tap(JobRun.top, "Next")
    }

    /** The visible texts of the top screen. */
    fun shown(): List<String> = JobRun.texts(JobRun.top.window.decorView)

    /** Settles until the top screen shows [text] (10 s at most); returns whether it did. */
    fun waitForText(text: String): Boolean = JobRun.waitFor { text in shown() }

    /** Requests the stand-in answered, as "METHOD /0.13/path status", matching [pattern]. */
    fun received(pattern: String): List<String> = BackendStandIn.get().received().filter { Regex(pattern).matches(it) }

    /** Writes target/screenshots/[name].png of a dialog's window. */
    fun screenshot(name: String, dialog: Dialog) {
        // The !! fails for a dialog that has no window.
        JobRun.screenshot(name, dialog.window!!.decorView)
    }
}
