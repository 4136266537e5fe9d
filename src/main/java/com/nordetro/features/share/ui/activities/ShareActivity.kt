/*
 * Shows the share screen for a contact payload that is read from the launching intent. The screen
 * has a row of share options, a search bar, a chip bar and a hidden bottom sheet, and it hosts an
 * InviteFriendsFragment in the fragment container. Search text and chip removals go to the
 * fragment, and the fragment drives the chips and the bottom sheet back through the listener
 * methods. Taps on share options go to ShareManager, which also receives every activity result.
 * Sending, back and toolbar navigation all end in finishShareActivity, which sets RESULT_OK, may
 * start the home screen, launches any completion deeplink and then finishes.
 */
package com.nordetro.features.share.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SearchView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.calrirex.configurableui.recyclerview.SpaceItemDecoration
import com.nordetro.R
import com.nordetro.common.ui.activities.BaseActivity
import com.nordetro.databinding.ShareActivityBinding
import com.nordetro.deeplinks.DeepLinkIntentBuilder
import com.nordetro.deeplinks.data.SharableData
import com.nordetro.features.mainscreen.ui.activities.HomeActivity
import com.nordetro.features.share.ShareManager
import com.nordetro.features.share.ui.adapters.ShareOptionAdapter
import com.nordetro.module.home.invite.invitefriend.InviteFriendsFragment
import com.nordetro.module.home.shared.chipbar.ChipItem
import timber.log.Timber

class ShareActivity : BaseActivity(),
    InviteFriendsFragment.ContactFragmentInteractionListener,
    ShareActivityHandler {

    override val screenName: String = SCREEN_NAME

    /**
     * Recomputed on every read from the intent's payload, so it follows whatever extra the current
     * intent carries.
     */
    override val screenParams: Map<String, Any?>? get() = sharableData.metricsProperties

    /**
     * Read from the intent on every access and not cached; the !! throws when the activity is
     * started without this extra, so it must be launched through createIntent.
     */
    private val sharableData: SharableData.Contact
        get() = intent.getParcelableExtra<SharableData.Contact>(ARG_KEY_SHARABLE_DATA)!!

    private val completionDeeplink: String?
        get() = sharableData.completionDeeplink

    private lateinit var inviteFriendsFragment: InviteFriendsFragment

    /**
     * NONE mode does no locking, so the first access must come from one thread; here that is
     * setContentView in onCreate.
     */
    private val binding: ShareActivityBinding by lazy(LazyThreadSafetyMode.NONE) {
        ShareActivityBinding.inflate(layoutInflater).apply {
            model = sharableData
            eventHandler = this@ShareActivity
            lifecycleOwner = this@ShareActivity
        }
    }

    private val shareManager: ShareManager by lazy { ShareManager.getInstance(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates the binding on first use; this must come before setUpViews, which reads the
        // binding's views.
        setContentView(binding.root)


        setUpViews()
    }

    override fun onBackPressed() {
        // Backing out takes the same path as a finished send, so the caller also gets RESULT_OK
        // and the completion deeplink runs.
        finishShareActivity()
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The activity handles no request codes itself; ShareManager is given every result after
        // the default handling.
        shareManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(view: View) {
        super.onClick(view)
        // Only the send button is handled here; the fragment sends invites for the current payload
        // and calls finishShareActivity as its completion callback.
        if (view == binding.sendButton) {
            inviteFriendsFragment.onSendInvitesClicked(
                sharableData,
                ::finishShareActivity
            )
        }
    }

    override fun onItemClick(view: View, sharableData: SharableData) {
        super.onItemClick(view, sharableData)
        // This parameter shadows the property; it is the tapped option's converted payload from
        // buildShareOptions, and that payload is what gets shared.
        shareManager.share(activity = this, sharableData = sharableData)
    }

    override fun addChip(name: String?, id: String) {
        binding.chipBar.addChip(name, id)
    }

    override fun removeChip(id: String) {
        binding.chipBar.removeChip(id)
    }

    override fun updateAllChips(updatedChipItems: List<ChipItem>) {
        binding.chipBar.updateAllChips(updatedChipItems)
    }

    override fun toggleBottomSheetVisibility(isVisible: Boolean) {
        // setUpViews makes the sheet non-draggable, so this call is the fragment's way to show it
        // fully expanded or hide it completely.
        BottomSheetBehavior.from(binding.bottomSheet).state =
                if (isVisible) BottomSheetBehavior.STATE_EXPANDED
                else BottomSheetBehavior.STATE_HIDDEN
    }

    override fun finishShareActivity() {
        // The result is set before finish so that the caller receives it.
        setResult(RESULT_OK)
        // When nothing lies beneath this activity in its task, HomeActivity is started before
        // finishing.
        if (isTaskRoot) {
            startActivity(HomeActivity.createIntent(this))
        }
        processCompletionActions()
        finish()
    }

    private fun setUpViews() {
        Timber.d("setUpViews(): data = $sharableData")

        // Navigation goes through onBackPressed and therefore through finishShareActivity.
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        binding.shareOptions.run {
            addItemDecoration(
                SpaceItemDecoration(
                    this@ShareActivity,
                    horizontalSpaceId = R.dimen.space_medium
                )
            )
            // Options are built once, from the apps installed at setup time.
            adapter = ShareOptionAdapter(itemClickListener = this@ShareActivity)
                .apply {
                    submitList(buildShareOptions(this@ShareActivity, sharableData))
                }
        }

        with(BottomSheetBehavior.from(binding.bottomSheet)) {
            // The user cannot drag the sheet and it starts hidden; only
            // toggleBottomSheetVisibility changes its state.
            isDraggable = false
            state = BottomSheetBehavior.STATE_HIDDEN
        }

        binding.searchBar.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                binding.searchBar.clearFocus()
                // Submit only clears focus; returning false keeps the search view's default
                // handling.
                return false
            }

            override fun onQueryTextChange(query: String?): Boolean {
                // Every text change is forwarded, so the fragment gets each keystroke.
                onSearchQueryChanged(query)
                return false
            }
        })

        binding.chipBar.setOnChipRemovedListener(::onChipRemoved)

        // This sets inviteFriendsFragment, which the send, search and chip handlers use; a handler
        // that ran before this point would throw on the uninitialized lateinit.
        setUpFragment()
    }

    /**
     * The fragment restored after recreation is reused; a new one is added only when none is
     * present.
     */
    private fun setUpFragment() {
        val restoredFragment = supportFragmentManager
            .findFragmentByTag(InviteFriendsFragment.TAG) as? InviteFriendsFragment
        if (restoredFragment != null) {
            inviteFriendsFragment = restoredFragment
            return
        }
        inviteFriendsFragment = InviteFriendsFragment.newInstance()
        with(supportFragmentManager.beginTransaction()) {
            add(
                R.id.fragment_container,
                inviteFriendsFragment,
                InviteFriendsFragment.TAG
            )
            // commit is asynchronous, so the fragment attaches later even though the reference is
            // usable right away.
            commit()
        }
    }

    private fun onChipRemoved(id: String) {
        inviteFriendsFragment.onChipClickedToRemoveChip(id)
    }

    internal fun onSearchQueryChanged(query: CharSequence?) {
        inviteFriendsFragment.onSearchQueryChanged(query.toString())
    }

    private fun processCompletionActions() {
        // Does nothing without a completion deeplink; otherwise the link is started as a new task,
        // separate from the task that finish() then closes.
        completionDeeplink?.let { deeplink ->
            DeepLinkIntentBuilder.createFrom(context = this)
                .withLink(deeplink)
                .asNewTask()
                .start()
        }
    }

    companion object {

        private const val ARG_KEY_SHARABLE_DATA = "sharable_data"
        private const val SCREEN_NAME = "Share"

        /**
         * Stores the payload under the private key that sharableData reads.
         */
        fun createIntent(
            context: Context,
            sharableData: SharableData.Contact
        ): Intent = Intent(context, ShareActivity::class.java)
                .apply {
                    putExtra(ARG_KEY_SHARABLE_DATA, sharableData)
                }
    }
}
