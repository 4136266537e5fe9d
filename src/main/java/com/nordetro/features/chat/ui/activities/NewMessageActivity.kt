/*
 * Lets the user pick a contact to open a one-to-one chat with, or move on to building a group. A
 * ContactsFragment in the container reports list changes and submitted contacts back through the
 * two listener callbacks, and the search bar passes its text to that fragment. A submitted contact
 * shows progress and asks ChatViewModel to create a chat. A collector started in onCreate watches
 * createdChannelId while the screen is STARTED, hides progress, and on success opens the channel
 * and closes this screen.
 */
package com.nordetro.features.chat.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.SearchView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.commitNow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.nordetro.R
import com.nordetro.base.BaseApplication
import com.nordetro.common.data.Resource
import com.nordetro.common.ui.activities.BaseActivity
import com.nordetro.databinding.ChatNewMessageActivityBinding
import com.nordetro.features.analytics.ui.setAnalyticsAwareOnClickListener
import com.nordetro.features.chat.repositories.ChatRepositoryDefault
import com.nordetro.features.chat.viewmodels.ChatViewModel
import com.nordetro.features.contacts.data.ContactModel
import com.nordetro.features.contacts.ui.fragments.ContactsFragment
import com.nordetro.utils.ProgressBarHandler
import kotlinx.coroutines.launch

/**
 * Activity allowing to create new message from Pray contacts.
 */
class NewMessageActivity : BaseActivity(), ContactsFragment.OnContactsUpdatedListener,
    ContactsFragment.OnContactsSubmittedListener {

    override val screenName: String = "New Chat Message"

    /**
     * LazyThreadSafetyMode.NONE skips locking. The cast sets a lifecycle owner only when the
     * inflated binding is a ViewDataBinding, and is skipped otherwise.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ChatNewMessageActivityBinding.inflate(layoutInflater).also {
            (it as? ViewDataBinding)?.lifecycleOwner = this
        }
    }

    /**
     * Stays false until the first onContactsUpdated, so tapping the group option before the list
     * reports shows the warning dialog.
     */
    private var createGroupEnabled: Boolean = false

    private val contactsFragment by lazy {
        // Lazy, so the instance placed by commitNow is the same one that later receives search
        // queries.
        ContactsFragment.newInstance(false, true)
    }

    private val viewModel: ChatViewModel by viewModels {
        ChatViewModel.Factory(BaseApplication.getInstance(), ChatRepositoryDefault(this))
    }

    /**
     * Assigned at the end of setUpViews; anything that calls show or hide before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var progressBarHandler: ProgressBarHandler

    // A group created in AddParticipants opens its chat: this screen closes too, so back from the chat skips the picker.
    private val addParticipantsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) finish()
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, NewMessageActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setUpViews()
        // Runs after setUpViews because the collector calls progressBarHandler, which only exists
        // from that point.
        subscribeToCreatedChannelIdUpdates()
    }

    override fun onContactsUpdated(contacts: List<ContactModel>) {
        // Non-Contact items are dropped before the check. For example, a header plus two contacts,
        // one with existsInPray true, gives true. An empty list gives false.
        createGroupEnabled = contacts.filterIsInstance<ContactModel.Contact>()
            .any { it.existsInPray }
    }

    override fun onContactsSubmitted(contacts: List<ContactModel.Contact>) {
        if (contacts.isEmpty()) return

        // Hidden again only by the collector on Success or Error; any other resource state leaves
        // the progress showing.
        progressBarHandler.showProgress()

        // Only the first submitted contact starts a chat.
        contacts.first().also { contact ->
            createChat(contact.prayUserId!!)
        }
    }

    private fun setUpViews() {
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.searchBar.apply {
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    clearFocus()
                    // Returning false keeps SearchView's default submit handling after focus is
                    // dropped.
                    return false
                }

                override fun onQueryTextChange(query: String?): Boolean {
                    // A null query becomes an empty string, so clearing the field passes a blank
                    // filter to the fragment.
                    onSearchQueryChanged(query.orEmpty())
                    return false
                }
            })
        }
        binding.newGroupIcon.setOnClickListener {
            // Routes icon taps through the text's listener, so both views share one gated handler.
            binding.newGroupText.performClick()
        }
        binding.newGroupText.setAnalyticsAwareOnClickListener {
            if (createGroupEnabled)
                startAddParticipantsActivity()
            else
                showWarningDialog()
        }

        //Set ContactsFragment
        supportFragmentManager.commitNow {
            // commitNow attaches the fragment synchronously, before onCreate continues.
            replace(R.id.fragment_container, contactsFragment, "ContactsFragment")
        }
        //Init progressBarHandler
        progressBarHandler = ProgressBarHandler(this)
    }

    /**
     * Open AddParticipants screen
     * */
    private fun startAddParticipantsActivity() {
        // The result lands in addParticipantsLauncher, which finishes this screen on RESULT_OK.
        addParticipantsLauncher.launch(AddParticipantsActivity.createIntent(this))
    }

    private fun subscribeToCreatedChannelIdUpdates() {
        lifecycleScope.launch {
            // Collection is cancelled when the screen stops and starts again on each return to
            // STARTED.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.createdChannelId.collect { resource ->
                    if (resource is Resource.Success) {
                        progressBarHandler.hideProgress()
                        // resource.data is the created channel id handed to PrayChannelActivity.
                        sendToChat(resource.data)
                    } else if (resource is Resource.Error) {
                        progressBarHandler.hideProgress()
                    }
                }
            }
        }
    }

    private fun createChat(userId: String) {
        viewModel.createChat(listOf(userId))
    }

    private fun sendToChat(channelId: String) {
        startActivity(PrayChannelActivity.createIntent(this, channelId))
        // Finishing means back from the chat skips this picker.
        finish()
    }

    private fun onSearchQueryChanged(query: String) {
        // Called on every text change, so filtering happens per keystroke.
        contactsFragment.searchContacts(query)
    }

    /**
     * Show WarningDialog if it`s not possible to create a chat because no contact is on Pray
     * */
    private fun showWarningDialog() {
        // Reached only when no loaded contact has existsInPray set; OK just dismisses.
        MaterialAlertDialogBuilder(this)
            .setMessage(R.string.invite_your_family_and_friends_on_pray_com_to_start_a_group_or_conversation)
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
