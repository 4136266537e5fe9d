/*
 * Shows the device's contacts in a list, can allow multi-selection up to SELECTION_LIMIT, and
 * reports updates, selections and submissions to a host Context that implements the listener
 * interfaces. Contacts arrive as LiveData from ContactViewModel and are observed on the view
 * lifecycle, with only one such LiveData observed at a time; it is replaced when permission is
 * granted or a search runs. Selection is held both in the SelectionTracker and in the
 * selectedContacts map. The selection observer and chip removal keep the two in step, and the chip
 * bar and footer are redrawn from the map. The visible state is soft-ask, loading, list or
 * no-results, chosen from the permission, the result count and the query.
 */
package com.nordetro.features.contacts.ui.fragments

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.RecyclerView
import com.nordetro.R
import com.nordetro.common.ui.FragmentViewBindingDelegate
import com.nordetro.common.ui.adapters.OnItemClickListener
import com.nordetro.common.ui.isPermissionGranted
import com.nordetro.databinding.ContactsFragmentBinding
import com.nordetro.deeplinks.data.SharableData
import com.nordetro.features.analytics.ui.setAnalyticsAwareOnClickListener
import com.nordetro.features.authentication.SessionManager
import com.nordetro.features.contacts.data.ContactModel
import com.nordetro.features.contacts.data.toContact
import com.nordetro.features.contacts.repositories.ContactRepositoryDefault
import com.nordetro.features.contacts.ui.adapters.ContactsAdapter
import com.nordetro.features.contacts.viewmodels.ContactViewModel
import com.nordetro.features.share.ShareManager
import com.nordetro.features.share.repositories.ShareRepositoryDefault
import com.nordetro.module.home.shared.chipbar.ChipItem

class ContactsFragment : ContactAwareFragment(R.layout.contacts_fragment) {

    private val binding: ContactsFragmentBinding by FragmentViewBindingDelegate(this, ContactsFragmentBinding::bind)

    interface OnContactsUpdatedListener {
        fun onContactsUpdated(contacts: List<ContactModel>)
    }

    interface OnContactsSelectedListener {
        fun onContactsSelected(contacts: List<ContactModel.Contact>)
    }

    interface OnContactsSubmittedListener {
        fun onContactsSubmitted(contacts: List<ContactModel.Contact>)
    }

    companion object {
        const val TAG = "ContactsFragment"
        /**
         * The predicate refuses a new selection once this many keys are selected, so at most 99
         * contacts can be selected at once.
         */
        const val SELECTION_LIMIT = 99

        private const val CONTACTS_SELECTION_ID = "contacts_selection"
        private const val ARG_ENABLE_MULTI_SELECT = "enable_multi_select"
        private const val ARG_ENABLE_INVITATIONS = "enable_invitations"

        /**
         * The two flags are read back through the multiSelectEnabled and invitationsEnabled
         * getters rather than being stored in fields.
         */
        @JvmStatic
        fun newInstance(
            enableMultiSelect: Boolean,
            enableInvitations: Boolean
        ): ContactsFragment {
            return ContactsFragment().apply {
                arguments = bundleOf(
                    ARG_ENABLE_MULTI_SELECT to enableMultiSelect,
                    ARG_ENABLE_INVITATIONS to enableInvitations
                )
            }
        }
    }

    private val shareManager by lazy { ShareManager.getInstance(requireContext()) }

    /**
     * Lazy because it reads arguments and the context-bound shareManager, which are only usable
     * once the fragment is attached. The first listener submits the tapped contact as a
     * one-element list. The second shares it using the latest sharable data, or an all-null
     * fallback.
     */
    private val contactsAdapter: ContactsAdapter by lazy {
        ContactsAdapter(
            multiSelectEnabled,
            object : OnItemClickListener<ContactModel.Contact> {
                override fun onItemClick(view: View, position: Int, item: ContactModel.Contact) {
                    contactsSubmittedListener?.onContactsSubmitted(listOf(item))
                }
            },
            object : OnItemClickListener<ContactModel.Contact> {
                override fun onItemClick(view: View, position: Int, item: ContactModel.Contact) {
                    shareManager.share(
                        requireActivity(),
                        sharableData ?: createSharableData(),
                        item.toContact()
                    )
                }
            }
        )
    }

    private val multiSelectEnabled get() = arguments?.getBoolean(ARG_ENABLE_MULTI_SELECT) ?: false
    /**
     * Bundle.getBoolean returns false for a missing key, so the default of true applies only when
     * there is no arguments bundle at all.
     */
    private val invitationsEnabled get() = arguments?.getBoolean(ARG_ENABLE_INVITATIONS) ?: true

    private var contactsUpdatedListener: OnContactsUpdatedListener? = null
    private var contactsSelectedListener: OnContactsSelectedListener? = null
    private var contactsSubmittedListener: OnContactsSubmittedListener? = null

    /**
     * The factory builds both repositories from requireContext, so the view model must first be
     * touched after attach; here that happens in onViewCreated.
     */
    private val viewModel: ContactViewModel by viewModels {
        val sessionManager = SessionManager.getInstance(requireContext())
        ContactViewModel.Factory(sessionManager, ContactRepositoryDefault(requireContext()),  ShareRepositoryDefault(requireContext()))
    }

    /**
     * Assigned only in setUpViews, and only when multi-select is enabled.
     */
    private lateinit var contactsSelectionTracker: SelectionTracker<Long>

    private var contactsScrolledByUser = false

    /**
     * Star-projected so that it can hold the result of either getContacts overload. It is kept
     * only so that its observers can be removed before a new source is observed.
     */
    private var contactsLiveData: LiveData<*>? = null

    private val contactsScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // A callback with dy 0, which RecyclerView also sends after a layout pass, clears the
            // flag again.
            contactsScrolledByUser = dy != 0
        }
    }

    /**
     * Keyed by contact id, which is also the selection key and the chip id. It keeps insertion
     * order, so chips appear in the order they were selected.
     */
    private val selectedContacts = mutableMapOf<Long, ContactModel.Contact>()

    private val contactsLimitSelectionPredicate = object : SelectionTracker.SelectionPredicate<Long>() {
        override fun canSelectMultiple(): Boolean {
            return true
        }

        override fun canSetStateAtPosition(position: Int, nextState: Boolean): Boolean {
            return true
        }

        override fun canSetStateForKey(key: Long, nextState: Boolean): Boolean {
            if (nextState) {
                // Example: with 98 selected, 98 < 99 allows one more; at 99 the next selection is
                // refused. Deselection is always allowed.
                return contactsSelectionTracker.selection.size() < SELECTION_LIMIT
            }
            return true
        }
    }

    private val contactsSelectionObserver = object : SelectionTracker.SelectionObserver<Long>() {
        override fun onItemStateChanged(key: Long, selected: Boolean) {
            if (selected) {
                // The contact is looked up in the adapter's current list, so a key that the
                // current list does not contain is not added to the map.
                findContactByKey(key)?.let {
                    selectedContacts[key] = it
                }
            } else {
                selectedContacts.remove(key)
            }
            updateChipsView()
            // The listener receives a fresh copy of the selected contacts on every single state
            // change.
            contactsSelectedListener?.onContactsSelected(selectedContacts.values.toList())
        }
    }

    private var sharableData: SharableData.Contact? = null

    override val screenName: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Each listener is set only if the host implements that interface; otherwise it is null
        // and that callback is skipped.
        contactsUpdatedListener = context as? OnContactsUpdatedListener
        contactsSelectedListener = context as? OnContactsSelectedListener
        contactsSubmittedListener = context as? OnContactsSubmittedListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter and tracker must be attached before the subscriptions deliver any data.
        setUpViews()
        subscribeToSharableDataUpdates()
        subscribeToContactUpdates()
    }

    /**
     * The earlier subscription returned early without permission, so it is attempted again here.
     */
    override fun onContactsPermissionGranted() {
        super.onContactsPermissionGranted()
        subscribeToContactUpdates()
    }

    fun searchContacts(searchQuery: String) {
        // Every search replaces the previous contacts observer on viewLifecycleOwner.
        contactsLiveData?.removeObservers(viewLifecycleOwner)
        // Passing the query lets updateContacts show the no-results message for this query.
        viewModel.getContacts(searchQuery, invitationsEnabled).also { contactsLiveData = it }.observe(viewLifecycleOwner) { contacts ->
            updateContacts(contacts, searchQuery)
        }
    }

    private fun setUpViews() {
        binding.contactsListView.adapter = contactsAdapter
        binding.contactsListView.addOnScrollListener(contactsScrollListener)
        if (multiSelectEnabled) {
            val keyProvider = ContactsAdapter.ContactKeyProvider(contactsAdapter)
            val detailsLookup = ContactsAdapter.ContactDetailsLookup(binding.contactsListView)
            contactsSelectionTracker =
                SelectionTracker.Builder(
                    CONTACTS_SELECTION_ID,
                    binding.contactsListView,
                    keyProvider,
                    detailsLookup,
                    StorageStrategy.createLongStorage()
                )
                    .withSelectionPredicate(contactsLimitSelectionPredicate)
                    .build()
            contactsAdapter.selectionTracker = contactsSelectionTracker
            contactsSelectionTracker.addObserver(contactsSelectionObserver)
        }
        // The chip id is the contact id string written by updateChipsView. Deselecting the key
        // then fires the selection observer, which removes the entry again (a no-op) and notifies
        // the listener.
        binding.chipBarView.setOnChipRemovedListener { chipId ->
            val contactId = chipId.toLong()
            selectedContacts.remove(contactId)
            updateChipsView()
            contactsSelectionTracker.deselect(contactId)
        }
        binding.createGroupButton.setAnalyticsAwareOnClickListener {
            // Submits every contact currently selected, in selection order.
            contactsSubmittedListener?.onContactsSubmitted(selectedContacts.values.toList())
        }
        binding.contactsSoftAsk.actionButton.setAnalyticsAwareOnClickListener {
            showSoftAskActivityIfNeeded()
        }
        // With no count and no query, this shows the soft-ask without permission and the loading
        // view with it, until contacts arrive.
        updateContactViewsVisibility()
    }

    private fun subscribeToSharableDataUpdates() {
        viewModel.getSharableData().observe(viewLifecycleOwner) { sharableData ->
            this.sharableData = sharableData.data
        }
    }

    private fun subscribeToContactUpdates() {
        // Without permission no LiveData is observed and the soft-ask stays visible.
        if (!isPermissionGranted(Manifest.permission.READ_CONTACTS)) return
        contactsLiveData?.removeObservers(viewLifecycleOwner)
        viewModel.getContacts(invitationsEnabled).also { contactsLiveData = it }.observe(viewLifecycleOwner) { contacts ->
            updateContacts(contacts)
        }
    }

    private fun updateContacts(contacts: List<ContactModel>, searchQuery: String? = null) {
        with (contactsAdapter) {
            // The jump to the top runs in the commit callback, after the new list has been
            // applied, so it lands on the first new item.
            submitList(contacts) {
                // Keep the user's scroll position once they have scrolled the list
                if (contactsScrolledByUser) return@submitList
                binding.contactsListView.scrollToPosition(0)
            }
        }
        // A null query (full list) with zero contacts shows the loading view rather than an
        // empty-results message.
        updateContactViewsVisibility(contacts.size, searchQuery)
        contactsUpdatedListener?.onContactsUpdated(contacts)
    }

    private fun findContactByKey(key: Long): ContactModel.Contact? {
        // Entries of other ContactModel types fail the safe cast and give null.
        return contactsAdapter.currentList.find { it.id == key } as? ContactModel.Contact
    }

    private fun updateChipsView() {
        val contacts = selectedContacts.map { (key, contact) -> ChipItem(contact.name, key.toString()) }
        binding.chipBarView.updateAllChips(contacts)
        // The footer, which holds the create-group button, is shown only while at least one
        // contact is selected.
        binding.footerGroup.isVisible = selectedContacts.isNotEmpty()
    }

    /**
     * Example: query "ann" with 0 results keeps the list visible and shows the no-results text for
     * "ann". Query "ann" with 5 results hides that text and shows the list.
     */
    private fun updateContactViewsVisibility(contactsCount: Int = 0, searchQuery: String? = null) = with(binding) {
        if (!isPermissionGranted(Manifest.permission.READ_CONTACTS)) {
            showContactsSoftAsk()
        } else {
            if (!searchQuery.isNullOrEmpty()) {
                if (contactsCount > 0) {
                    hideNoSearchResults()
                    showContactsList()
                } else {
                    showContactsList()
                    showNoSearchResults(searchQuery)
                }
            } else {
                if (contactsCount > 0) {
                    hideNoSearchResults()
                    showContactsList()
                } else {
                    hideNoSearchResults()
                    showContactsLoading()
                }
            }
        }
    }

    /**
     * The query is formatted into the string resource as its argument.
     */
    private fun showNoSearchResults(searchQuery: String?) = with(binding.noSearchResults) {
        descriptionView.text =
            getString(R.string.there_were_no_results_for_a_query_please_try_again, searchQuery)
        container.isVisible = true
    }

    private fun hideNoSearchResults() = with(binding.noSearchResults) {
        container.isVisible = false
    }

    /**
     * The no-results container is left as it was.
     */
    private fun showContactsSoftAsk() = with(binding) {
        contactsListView.isVisible = false
        loadingView.isVisible = false
        contactsSoftAsk.container.isVisible = true
    }

    private fun showContactsLoading() = with(binding) {
        contactsSoftAsk.container.isVisible = false
        contactsListView.isVisible = false
        loadingView.isVisible = true
    }

    private fun showContactsList() = with(binding) {
        contactsSoftAsk.container.isVisible = false
        loadingView.isVisible = false
        contactsListView.isVisible = true
    }

    /**
     * All five fields are null. This is used only when no sharable data has arrived from the view
     * model yet.
     */
    private fun createSharableData() =
        SharableData.Contact(null, null, null, null, null)
}
