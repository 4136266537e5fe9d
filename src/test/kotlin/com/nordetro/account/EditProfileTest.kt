package com.nordetro.account

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import backend.BackendStandIn
import com.nordetro.JobRun
import com.nordetro.R
import com.nordetro.features.authentication.SessionManager
import com.nordetro.features.mainscreen.ui.activities.HomeActivity
import com.nordetro.features.profiles.edit.ui.CropImageActivity
import com.nordetro.features.profiles.edit.ui.EditProfileActivity
import com.nordetro.features.profiles.edit.viewmodels.EditProfileViewModel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Edit profile from the Profile tab: an empty first name is refused; a new photo is cropped, uploaded and saved
 *  with the new name. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class EditProfileTest {

    @Test
    fun newNameAndCroppedPhotoAreSaved() {
        val home = JobRun.launchPastOnboarding()
        val user = JobRun.signIn("ruth@example.org")
        JobRun.tap(home, "Profile")
        assertTrue(AccountRun.waitForText("Ruth Miller"))
        JobRun.tap(home, "Edit profile")
        val edit = JobRun.waitForTop { it is EditProfileActivity }

        // An empty first name must be refused on Save; the failure message of the next assert
        // lists what is shown, to help when the error text is missing.
        AccountRun.type(R.id.first_name_input, "")
        JobRun.tap(edit, "Save")
        assertTrue(AccountRun.shown().toString(), AccountRun.waitForText("Please enter your first name"))
        JobRun.screenshot("b6-edit-profile")
        AccountRun.type(R.id.first_name_input, "Ruthie")
        // another account's email is refused on the stand-in's answer alone, with no false ahead of it
        val heard = mutableListOf<Boolean>()
        // Uses the activity as ViewModelProvider owner, so this is the same EditProfileViewModel
        // instance the screen uses; the observer is attached before the email is changed.
        ViewModelProvider(edit as EditProfileActivity)[EditProfileViewModel::class.java].canSendEmailToApi.observe(edit) { heard += it }
        // LiveData hands its current value to a newly active observer, so clearing here keeps only
        // the answers caused by the Save below.
        heard.clear()
        AccountRun.type(R.id.email_input, "daniel@example.org")
        JobRun.tap(edit, "Save")
        assertTrue(AccountRun.waitForText("This email address is already in use"))
        AccountRun.type(R.id.email_input, "ruth@example.org")

        // the photo picker (the system's) hands back a picture; the crop screen opens on it
        JobRun.top.findViewById<android.view.View>(R.id.change_image_button).performClick()
        // Takes the intent the button started, so receiveResult can match it to the screen's
        // pending request.
        val pick = shadowOf(JobRun.app).nextStartedActivity
        val photo = File(JobRun.app.cacheDir, "picked.png")
        // A solid 320x240 picture is enough for the crop screen to load; PNG is lossless, so the
        // 100 quality is ignored.
        val bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(40, 110, 200)) }
        photo.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        val crop = JobRun.waitForTop { it is CropImageActivity }
        val cropView = crop.findViewById<com.canhub.cropper.CropImageView>(R.id.cropImageView)
        // Save is tapped only after the crop view holds both the image Uri and its full rect, so
        // the crop has something to work on.
        assertTrue(JobRun.waitFor { cropView.imageUri != null && cropView.wholeImageRect != null })
        JobRun.screenshot("b6-crop")
        JobRun.tap(crop, "Save")
        JobRun.waitForTop { it is EditProfileActivity }

        assertEquals(listOf(false), heard) // the email check above: one answer, the stand-in's
        JobRun.tap(edit, "Save")
        assertTrue(BackendStandIn.get().received().toString(), JobRun.waitFor { JobRun.top is HomeActivity })
        // The save must send exactly one upload and one user update, and each must get a 200; the
        // update's path uses the id returned by signIn.
        assertEquals(1, AccountRun.received("POST /0.13/uploads 200").size)
        assertEquals(1, AccountRun.received("PUT /0.13/users/$user 200").size)
        val saved = SessionManager.getInstance(JobRun.app).currentUserIfAvailable!!
        assertEquals("Ruthie", saved.firstName)
        // The saved image URL must point at the upload, not at the local cropped file.
        assertTrue(saved.profileImage.toString(), saved.profileImage?.contains("/uploads/") == true)
    }

    companion object {
        @JvmStatic @BeforeClass fun startBackend() { BackendStandIn.start() }
        @JvmStatic @AfterClass fun stopBackend() { BackendStandIn.stop() }
    }
}
