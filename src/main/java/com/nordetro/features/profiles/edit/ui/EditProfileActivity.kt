/*
 * Lets a signed-in user edit their name, email, bio and profile photo. The view model's user
 * LiveData fills the inputs. Tapping the photo opens a picker and then a cropper, which set the
 * image fields. The save menu item validates the inputs locally, shows progress, sets
 * saveRequested and asks the view model to check the email with the backend. The canSendEmailToApi
 * observer then sends the update, and the changesSaved observer closes the screen with RESULT_OK.
 */
package com.nordetro.features.profiles.edit.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.activity.viewModels
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.util.PatternsCompat
import androidx.core.view.MenuProvider
import androidx.databinding.ViewDataBinding

import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.calrirex.configurableui.load
import com.calrirex.configurations.PrayTheme
import com.calrirex.network.features.authentication.User
import com.nordetro.R
import com.nordetro.base.BaseApplication
import com.nordetro.common.data.Resource
import com.nordetro.common.ui.activities.BaseActivity
import com.nordetro.common.ui.toast
import com.nordetro.databinding.ProfileEditActivityBinding
import com.nordetro.features.analytics.ui.AnalyticsAwareClickListener
import com.nordetro.features.authentication.SessionManager
import com.nordetro.features.authentication.SessionStorage
import com.nordetro.features.mainscreen.ui.activities.HomeActivity
import com.nordetro.features.profiles.edit.data.UserEnteredProfileData
import com.nordetro.features.profiles.edit.repositories.EditProfileRepositoryDefault
import com.nordetro.features.profiles.edit.viewmodels.EditProfileViewModel
import com.nordetro.utils.ProgressBarHandler

import java.io.File

import timber.log.Timber

class EditProfileActivity : BaseActivity(), View.OnClickListener {

    /**
     * Path of the cropped image file; on save it is sent as a File, and while it is null,
     * updateUser gets no profile image.
     */
    private var profileImageFilePath: String? = null
    /**
     * Set by the picker and again by the cropper; once non-null, updateViews stops loading the
     * server image over the photo the user chose.
     */
    private var profileImageUri: Uri? = null
    /**
     * Ties a canSendEmailToApi emission to a save tap, so the observer ignores emissions that
     * arrive without a save, such as the last value LiveData delivers when the observer becomes
     * active.
     */
    private var saveRequested = false

    override val screenName = "Edit Profile"

    /**
     * Setting lifecycleOwner when the binding is a ViewDataBinding lets LiveData expressions in
     * the layout update with this activity's lifecycle.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ProfileEditActivityBinding.inflate(layoutInflater).apply {
            (this as? ViewDataBinding)?.lifecycleOwner = this@EditProfileActivity
        }
    }

    private val viewModel: EditProfileViewModel by viewModels {
        // The factory runs only when no view model exists yet for this activity, so the session
        // manager and repository are created once per view model, not per configuration change.
        EditProfileViewModel.Factory(
            application = BaseApplication.getInstance(),
            sessionManager = SessionManager.getInstance(this),
            editProfileRepository = EditProfileRepositoryDefault(this)
        )
    }

    /**
     * The picker returns null when the user cancels; otherwise the chosen uri goes straight to the
     * cropper with a fixed aspect ratio, so only a cropped image is uploaded.
     */
    private val getImageLauncher =
        registerForActivityResult(PickVisualMedia()) { uri ->
            if (uri != null) {
                Timber.v("Image selected: $uri")
                profileImageUri = uri
                cropImageLauncher.launch(
                    CropImageContractOptions(
                        uri = profileImageUri,
                        cropImageOptions = CropImageOptions(
                            activityBackgroundColor = PrayTheme.colors.bgPrimary,
                            fixAspectRatio = true,
                            activityTitle = getString(R.string.adjust_photo)
                        )
                    )
                )
            } else {
                Timber.v("Image selection cancelled")
            }
        }

    /**
     * On success the picked uri is replaced by the cropped content uri and resolved to a file path
     * for upload; on failure only the error is logged and both fields keep their earlier values.
     */
    private val cropImageLauncher = registerForActivityResult(CropImageActivity.CropImageContract()) { result ->
        if (result.isSuccessful) {
            // Use the returned uri.
            profileImageUri = result.uriContent
            profileImageFilePath = result.getUriFilePath(this)
            Timber.d("profileImageUri: $profileImageUri profileImageFile: $profileImageFilePath")
            binding.image.setImageURI(profileImageUri)
        } else {
            val exception = result.error
            Timber.v(exception)
        }
    }

    private val analyticsAwareClickListener: AnalyticsAwareClickListener by lazy {
        AnalyticsAwareClickListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The content view is set before setUpViews and the observers run, because they use the
        // binding's views.
        setContentView(binding.root)

        setUpViews()
        subscribeToUser()
        subscribeToToastMessage()
        subscribeToCanSendEmailToApi()
        subscribeToChangesSaved()
    }

    /**
     * When this activity is the task's root and first launch is complete, HomeActivity is started
     * before the default back handling finishes this screen.
     */
    override fun onBackPressed() {
        if (isTaskRoot) {
            if (SessionStorage.getInstance(this).firstLaunchCompleted) {
                startActivity(HomeActivity.createIntent(this))
            }
        }

        super.onBackPressed()
    }

    override fun onClick(view: View) {
        when (view) {
            binding.image,
            binding.changeImageButton -> {
                // Both the photo and its button open the same image-only picker.
                getImageLauncher.launch(PickVisualMediaRequest(PickVisualMedia.ImageOnly))
            }
        }
    }

    private val progressBarHandler: ProgressBarHandler by lazy {
        ProgressBarHandler(this)
    }

    private val menuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.profile_edit_menu, menu)
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            return when (menuItem.itemId) {
                // Only the save item is consumed; returning false for other ids leaves them to
                // other handlers.
                R.id.action_save -> {
                    saveChanges()
                    true
                }
                else -> {
                    false
                }
            }
        }
    }

    /**
     * Null until the user resource has loaded successfully.
     */
    private fun getEmailFromUser() = viewModel.user.value?.data?.email

    private fun getFirstNameFromInput() = binding.firstNameInput.text.toString().trim()
    private fun getLastNameFromInput() = binding.lastNameInput.text.toString().trim()
    private fun getEmailFromInput() = binding.emailInput.text.toString().trim()
    private fun getBioFromInput() = binding.bioInput.text.toString().trim()

    // When editing, it is possible for the user to leave the email value unchanged so
    // we don't want to preemptively mark this as an error
    private fun getEmailInputDifferentFromExisting() =
        getEmailFromInput().isNotEmpty() && getEmailFromInput() != getEmailFromUser()

    private fun setUpViews() {
        addMenuProvider(menuProvider)
        binding.image.setOnClickListener(analyticsAwareClickListener)
        binding.changeImageButton.setOnClickListener(analyticsAwareClickListener)
    }

    /**
     * Each successful user emission overwrites all four inputs, so text the user has typed is
     * replaced if the user is delivered again.
     */
    private fun updateViews(user: User) {
        if (profileImageUri == null) {
            binding.image.load(
                url = user.profileImage,
                placeholder = AppCompatResources.getDrawable(this, R.drawable.avatar_placeholder_generated)
            )
        }
        binding.firstNameInput.setText(user.firstName)
        binding.lastNameInput.setText(user.lastName)
        binding.emailInput.setText(user.email)
        binding.bioInput.setText(user.bio)
    }

    private fun showProgress() {
        progressBarHandler.showProgress()
    }

    private fun hideProgress() {
        progressBarHandler.hideProgress()
    }

    private fun subscribeToUser() {
        viewModel.user.observe(this) { resource ->
            if (resource is Resource.Success) {
                updateViews(resource.data)
            }
        }
    }

    private fun subscribeToToastMessage() {
        // Any toast from the view model also hides the progress bar, which covers messages that
        // end a save.
        viewModel.toastMessage.observe(this) { message: String ->
            hideProgress()
            toast(message)
        }
    }

    /**
     * Runs the save step after the backend email check. For example, if the input is changed to a
     * new address the backend accepts, that address is sent. If the input equals the stored email,
     * the stored email is sent, which needs the user to be loaded. On rejection, progress is
     * hidden and the in-use error is shown only for a changed address.
     */
    private fun subscribeToCanSendEmailToApi() {
        viewModel.canSendEmailToApi.observe(this) { canSendEmailToApi: Boolean ->
            if (!saveRequested) return@observe
            if (canSendEmailToApi && areFieldsValid()) {
                // Cleared before updateUser so that a later emission cannot send the same save
                // twice.
                saveRequested = false
                if (getEmailInputDifferentFromExisting()) {
                    viewModel.updateUser(
                        userEnteredProfileData = UserEnteredProfileData(
                            firstName = getFirstNameFromInput(),
                            lastName = getLastNameFromInput(),
                            email = getEmailFromInput(),
                            bio = getBioFromInput()
                        ),
                        profileImage = profileImageFilePath?.let { File(it) }
                    )
                } else {
                    viewModel.updateUser(
                        userEnteredProfileData = UserEnteredProfileData(
                            firstName = getFirstNameFromInput(),
                            lastName = getLastNameFromInput(),
                            email = getEmailFromUser()!!,
                            bio = getBioFromInput()
                        ),
                        profileImage = profileImageFilePath?.let { File(it) }
                    )
                }

                binding.emailInputLayout.error = null
            } else {
                hideProgress()

                if (getEmailInputDifferentFromExisting()) {
                    binding.emailInputLayout.error =
                        getString(R.string.this_email_address_is_already_in_use)
                }
            }
        }
    }

    private fun subscribeToChangesSaved() {
        // getContentIfNotHandled yields each event once, so a redelivered true does not finish the
        // activity again.
        viewModel.changesSaved.observe(this) {
            it.getContentIfNotHandled()?.let { changesSaved ->
                if (changesSaved) {
                    hideProgress()
                    setResult(RESULT_OK)
                    finish()
                }
            }
        }
    }

    /**
     * Fields are checked before progress is shown, so invalid input never reaches the backend
     * check.
     */
    private fun saveChanges() {
        if (!areFieldsValid()) {
            return
        }
        showProgress()
        saveRequested = true
        viewModel.validateEmailWithBackend(getEmailFromInput())
    }

    /**
     * Stops at the first failing check, so one call sets at most one error message.
     */
    private fun areFieldsValid(): Boolean {
        if (!isNameValid()) return false
        if (!isEmailValid()) return false
        return true
    }

    /**
     * Names are trimmed first, so an input of only spaces counts as empty and sets the first-name
     * or last-name error.
     */
    private fun isNameValid(): Boolean {
        if (getFirstNameFromInput().isEmpty()) {
            binding.firstNameInputLayout.error = getString(R.string.please_enter_your_first_name)
            return false
        }
        if (getLastNameFromInput().isEmpty()) {
            binding.lastNameInputLayout.error = getString(R.string.please_enter_your_last_name)
            return false
        }
        return true
    }

    private fun isEmailValid(): Boolean {
        // The whole trimmed input must match the address pattern; for example, an empty field or
        // "name@" fails and sets the valid-email error.
        if (PatternsCompat.EMAIL_ADDRESS.matcher(getEmailFromInput()).matches()) {
            return true
        } else {
            binding.emailInputLayout.error = getString(R.string.valid_email_required)
            return false
        }
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, EditProfileActivity::class.java)
        }
    }
}
