/*
 * Lets the user pick contacts in an embedded ContactsFragment, optionally give a channel name and
 * image, and then has ChatViewModel create the chat and open it. Fragment callbacks drive the
 * flow: selection changes update the toolbar count, and submission maps contacts to user ids,
 * shows progress and calls createChat. The collector on createdChannelId hides the progress and
 * moves to the new channel. Tapping the image asks for camera permission, then offers camera or
 * gallery, and both result launchers write the shared mediaUri.
 */
package com.nordetro.features.chat.ui.activities

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.nordetro.R
import com.nordetro.base.BaseApplication
import com.nordetro.common.ui.activities.BaseActivity
import com.nordetro.databinding.ChatAddParticipantsActivityBinding
import com.nordetro.features.chat.repositories.ChatRepositoryDefault
import com.nordetro.features.chat.viewmodels.ChatViewModel
import com.nordetro.features.contacts.data.ContactModel
import com.nordetro.features.contacts.ui.fragments.ContactsFragment
import com.nordetro.utils.ProgressBarHandler
import com.sendbird.uikit.model.DialogListItem
import com.sendbird.uikit.utils.DialogUtils
import com.sendbird.uikit.utils.FileUtils
import com.sendbird.uikit.utils.IntentUtils
import kotlinx.coroutines.launch

class AddParticipantsActivity : BaseActivity(),
    ContactsFragment.OnContactsSelectedListener,
    ContactsFragment.OnContactsSubmittedListener {

    /**
     * Assigned at the end of setUpViews and used by both the submit path and the channel id
     * collector, so setUpViews must run before either of them.
     */
    lateinit var progressBarHandler : ProgressBarHandler

    /**
     * Lazy initialization is not synchronized, so the binding must only be touched on the main
     * thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ChatAddParticipantsActivityBinding.inflate(layoutInflater).apply {
            (this as? ViewDataBinding)?.setLifecycleOwner(this@AddParticipantsActivity)
        }
    }

    private val contactsFragment by lazy {
        ContactsFragment.newInstance(enableMultiSelect = true, false)
    }

    internal val viewModel : ChatViewModel by viewModels {
        ChatViewModel.Factory(
            application = BaseApplication.getInstance(),
            chatRepository = ChatRepositoryDefault(
                context =  this@AddParticipantsActivity))
    }

    /**
     * Read once, on first access at submit time, so later edits to the name field are not seen.
     * Blank text becomes null, and "  Team " becomes "Team".
     */
    private val channelName: String? by lazy {
        binding.channelName.text.toString().trim().ifEmpty { null }
    }

    /**
     * The chosen image passed to createChat. It stays null when no image was picked.
     */
    private var mediaUri: Uri? = null
    /**
     * Holds the image from before a camera capture so that a cancelled capture can put it back.
     */
    private var previousMediaUri: Uri? = null
    /**
     * The gallery result only replaces the image when the result is OK and has data, so cancelling
     * keeps the current selection.
     */
    private val getContentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK && it.data != null) {
            mediaUri = it.data?.data
            binding.channelImage.setImageURI(mediaUri)
        }
    }
    /**
     * mediaUri already points at the capture target set in takeCamera, so success only needs to
     * show it. Any other result restores the earlier image.
     */
    private val takeCameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode != RESULT_OK) {
            mediaUri = previousMediaUri
            return@registerForActivityResult
        }
        binding.channelImage.setImageURI(mediaUri)
    }
    /**
     * When the permission is denied nothing happens, so the camera or gallery dialog is only
     * reachable after the camera permission is granted.
     */
    private val cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        if (!it) return@registerForActivityResult
        showMediaSelectDialog()
    }

    override val screenName = "Add Chat Participants"

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, AddParticipantsActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setUpViews()
        // Subscribing after setUpViews means progressBarHandler is initialized before any emission
        // can use it.
        subscribeToCreatedChannelIdUpdates()
    }



    override fun onContactsSelected(contacts: List<ContactModel.Contact>) {
        updateParticipantsCount(contacts.size)
    }

    override fun onContactsSubmitted(contacts: List<ContactModel.Contact>) {
        // An empty submission is ignored and no chat is created.
        if (contacts.isEmpty()) return
        // Contacts without a prayUserId are dropped, so 3 selected contacts with one null id give
        // 2 ids.
        val userIds = contacts.mapNotNull { contact -> contact.prayUserId }
        progressBarHandler.showProgress()
        createChat(userIds, channelName, mediaUri)
    }

    private fun setUpViews() {
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        updateParticipantsCount(0)
        binding.searchBar.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                binding.searchBar.clearFocus()
                return false
            }

            override fun onQueryTextChange(query: String?): Boolean {
                onSearchQueryChanged(query ?: "")
                return false
            }
        })
        binding.channelImage.setOnClickListener {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragment_container, contactsFragment, "ContactsFragment")
            commitNow()
        }

        progressBarHandler = ProgressBarHandler(this)
    }

    private fun updateParticipantsCount(totalSelected: Int) {
        // The total is shown against a fixed 99, so 5 selected contacts appear as "5/99".
        binding.toolbar.subtitle = "$totalSelected/99"
    }

    private fun subscribeToCreatedChannelIdUpdates() {
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED and restarts each time
            // it returns to that state.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.createdChannelId.collect {
                    // Progress is hidden on every emission, but navigation happens only when the
                    // emitted data is a non-empty id.
                    progressBarHandler.hideProgress()
                    if (!it.data.isNullOrEmpty()) {
                        sendToChat(it.data!!)
                    }
                }
            }
        }
    }

    private  fun createChat(userIds: List<String>, channelName: String?, imageUri: Uri?) {
        viewModel.createChat(userIds, channelName, imageUri)
    }

    /**
     * Finishing after starting the channel removes this screen from the back stack, and RESULT_OK
     * tells the caller that a chat was created.
     */
    private fun sendToChat(channelId: String) {
        startActivity(PrayChannelActivity.createIntent(this, channelId))
        setResult(RESULT_OK)
        finish()
    }

    private fun onSearchQueryChanged(query: String) {
        contactsFragment.searchContacts(query)
    }

    private fun showMediaSelectDialog() {
        val items = arrayOf(
            DialogListItem(R.string.sb_text_channel_settings_change_channel_image_camera),
            DialogListItem(R.string.sb_text_channel_settings_change_channel_image_gallery),
        )
        DialogUtils.showListDialog(
            this, getString(R.string.sb_text_channel_settings_change_channel_image), items
        ) { _, _, item ->
            when(item.key) {
                R.string.sb_text_channel_settings_change_channel_image_camera -> {
                    takeCamera()
                }
                R.string.sb_text_channel_settings_change_channel_image_gallery -> {
                    takePhoto()
                }
            }
        }
    }

    /**
     * The target uri is stored before launching so the camera callback can display it. When no
     * file uri can be made or no camera app handles the intent, mediaUri becomes null.
     */
    private fun takeCamera() {
        // Keep the target uri only when a camera app can handle the capture
        previousMediaUri = mediaUri
        this.mediaUri = FileUtils.createImageFileUri(this)?.let {
            val cameraIntent = IntentUtils.getCameraIntent(this, it)
            if (IntentUtils.hasIntent(this, cameraIntent)) {
                takeCameraLauncher.launch(cameraIntent)
                it
            } else {
                null
            }
        }
    }

    /**
     * The result arrives in getContentLauncher, which sets mediaUri and the preview.
     */
    private fun takePhoto() {
        getContentLauncher.launch(IntentUtils.getImageGalleryIntent())
    }

}
