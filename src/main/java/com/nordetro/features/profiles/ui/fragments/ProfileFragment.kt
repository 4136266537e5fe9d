/*
 * Shows a user's profile screen: the user id comes from the fragment arguments, or else from the
 * signed-in session, and onStart asks ProfileViewModel to load that profile. The Resource stream
 * it observes switches the screen between a loading view, the profile content and an error
 * message. It also fills the header, the stats row and a pager of template tabs. The collapsing
 * app bar is switched off while loading and on once content shows, and its offset listener swaps
 * the toolbar title between the generic label and the user's name. Tapping the placeholder avatar
 * chains picker, cropper and an upload through EditProfileViewModel, whose saved and toast events
 * hide the progress indicator.
 */
package com.nordetro.features.profiles.ui.fragments

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.calrirex.configurableui.load
import com.calrirex.configurableui.recyclerview.SpaceItemDecoration
import com.calrirex.configurations.PrayTheme
import com.calrirex.network.features.authentication.User
import com.calrirex.network.features.profiles.UserProfile
import com.nordetro.R
import com.nordetro.base.BaseApplication
import com.nordetro.common.data.Resource
import com.nordetro.common.ui.FragmentViewBindingDelegate
import com.nordetro.common.ui.findCurrentFragment
import com.nordetro.common.ui.fragments.BaseFragment
import com.nordetro.common.ui.toast
import com.nordetro.databinding.ProfileFragmentBinding
import com.nordetro.deeplinks.DeepLinkIntentBuilder
import com.nordetro.features.analytics.ui.AnalyticsAwareClickListener
import com.nordetro.features.analytics.ui.registerAnalyticsAwareOnPageChangeCallback
import com.nordetro.features.analytics.ui.setAnalyticsAwareOnClickListener
import com.nordetro.features.authentication.SessionManager
import com.nordetro.features.profiles.edit.repositories.EditProfileRepositoryDefault
import com.nordetro.features.profiles.edit.ui.CropImageActivity
import com.nordetro.features.profiles.edit.ui.EditProfileActivity
import com.nordetro.features.profiles.edit.viewmodels.EditProfileViewModel
import com.nordetro.features.profiles.repositories.ProfilesRepositoryDefault
import com.nordetro.features.profiles.ui.adapters.ProfileStatsAdapter
import com.nordetro.features.profiles.ui.adapters.ProfileTabsTemplatesAdapter
import com.nordetro.features.profiles.viewmodels.ProfileViewModel
import com.nordetro.features.templates.ui.fragments.TemplatesFragment
import com.nordetro.module.home.settingsmenu.settings.SettingsActivity
import com.nordetro.utils.ProgressBarHandler
import java.io.File
import kotlin.math.abs

class ProfileFragment : BaseFragment(R.layout.profile_fragment) {
    override val screenName = "Profile"

    private val binding by FragmentViewBindingDelegate(this, ProfileFragmentBinding::bind)

    /**
     * The factory lambda runs only on first access to the view model, so requireContext() is
     * called after the fragment is attached rather than at construction.
     */
    private val profileViewModel by viewModels<ProfileViewModel> {
        ProfileViewModel.Factory(
            ProfilesRepositoryDefault(requireContext())
        )
    }

    /**
     * Used only for the avatar upload and its feedback: updateUser, changesSaved and toastMessage;
     * ProfileViewModel owns loading.
     */
    private val editProfileViewModel by viewModels<EditProfileViewModel> {
        EditProfileViewModel.Factory(
            BaseApplication.getInstance(),
            SessionManager.getInstance(requireContext()),
            EditProfileRepositoryDefault(requireContext())
        )
    }

    override val screenParams: Map<String, Any?>?
        get() = mapOf(ARG_USER_ID to userId)

    /**
     * The argument wins; newInstance(null) stores null under the key, so that case falls back to
     * the signed-in user's id. Null when neither exists, and then loadProfile does nothing.
     */
    private val userId: String?
        get() = arguments?.getString(ARG_USER_ID)
            ?: currentUser?.id

    private val currentUser: User?
        get() = SessionManager.getInstance(requireContext()).currentUserIfAvailable

    /**
     * False whenever nobody is signed in. Example: no argument and signed-in id "42" gives userId
     * "42", so this is true; an argument of "7" with the same session gives false.
     */
    private val isMyOwnProfile: Boolean
        get() = currentUser?.let {
            userId == it.id
        } ?: false

    /**
     * Last known collapsed state, kept so the offset listener updates the title only on a
     * transition and not on every scroll pixel.
     */
    private var isCollapsed: Boolean = false

    /**
     * Local URI of the last cropped image, so setProfile can still show it while the loaded
     * profile has no imageUrl.
     */
    private var profileImageUri: Uri? = null

    /**
     * Assigned in setUpViews; setProfileStats, setProfileTabs, the tab mediator and
     * tabSelectedListener all depend on these, so setUpViews must run before any profile is
     * rendered.
     */
    private lateinit var profileStatsAdapter: ProfileStatsAdapter
    private lateinit var profileTabsTemplatesAdapter: ProfileTabsTemplatesAdapter

    /**
     * Lazy so the context is resolved only when progress is first shown or hidden.
     */
    private val progressBarHandler: ProgressBarHandler by lazy { ProgressBarHandler(requireContext()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views and adapters are set up before the observers are registered, because an observer
        // callback calls setProfile, which needs the adapters and binding ready.
        setUpViews()
        subscribeToProfileUpdates()
        subscribeToUserUpdates()
        subscribeToToastUpdates()
    }

    override fun onStart() {
        super.onStart()
        // Reloading on every start also picks up edits made in EditProfileActivity once the user
        // comes back to this screen.
        loadProfile()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the visible templates page each time the screen resumes; pageChangeCallback
        // covers page switches.
        refreshTemplates()
    }

    private fun setUpViews() {
        // create adapters
        profileStatsAdapter = ProfileStatsAdapter()
        profileTabsTemplatesAdapter = ProfileTabsTemplatesAdapter(this)

        // configure views
        with(binding) {
            appBarLayout.addOnOffsetChangedListener(offsetChangedListener)
            // A single row without wrapping, each stat stretched to the row height and the group
            // centred.
            profileStatsListView.layoutManager = createLayoutManager(requireContext())
            profileStatsListView.addItemDecoration(createItemDecoration(requireContext()))
            profileStatsListView.adapter = profileStatsAdapter
            viewPager.adapter = profileTabsTemplatesAdapter
            viewPager.registerAnalyticsAwareOnPageChangeCallback(childFragmentManager, pageChangeCallback)
            // A position with no adapter item leaves its tab blank; the tab id is derived from the
            // text hash, so two tabs with equal text get equal ids.
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                val item = profileTabsTemplatesAdapter.getItem(position) ?: return@TabLayoutMediator
                tab.id = item.text.hashCode()
                tab.text = item.text
            }.attach()
            addProfileNameButton.setAnalyticsAwareOnClickListener {
                // Edit account
                startActivity(EditProfileActivity.createIntent(requireContext()))
            }
            editProfileButton.setAnalyticsAwareOnClickListener {
                // Edit account
                startActivity(EditProfileActivity.createIntent(requireContext()))
            }
            inviteFriendsButton.setAnalyticsAwareOnClickListener {
                // The deeplink is read from the latest profile value at click time; a tap does
                // nothing while no profile or link is loaded.
                profileViewModel.userProfile.value?.data?.inviteButton?.deeplink
                    ?.let { deepLinkUrl ->
                        DeepLinkIntentBuilder.createFrom(requireActivity())
                            .withLink(deepLinkUrl)
                            .start()
                    }
            }
        }

        // The toolbar must be the support action bar before setActionBarTitle can write to
        // supportActionBar.
        setSupportActionBar(binding.toolbar)
        // settings menu is only shown on the own profile
        if (isMyOwnProfile) {
            // The menu provider is tied to this fragment's view lifecycle, so it is removed when
            // the view is destroyed.
            requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner)
        }

        // The app bar stays pinned until hideLoading enables collapsing once content is visible.
        setCollapsingToolbarEnabled(false)
    }

    private fun setActionBarTitle(isCollapsed: Boolean) {
        // Needed because this runs from a runnable posted by the offset listener, which may fire
        // after the fragment has been detached.
        if (!isAdded) return
        val fullProfileName = profileViewModel.userProfile.value?.data?.name
        val profilesTitle = getString(R.string.profile)
        // Example: a name of "" or null falls back to the generic profile label; "Ana" stays
        // "Ana".
        val title = if (fullProfileName.isNullOrEmpty()) {
            profilesTitle
        } else {
            fullProfileName
        }
        // Expanded shows the generic label, because the name is already visible in the header;
        // collapsed shows the name.
        supportActionBar?.title = if (isCollapsed) {
            // show profile name title
            title
        } else {
            // show Profile title
            profilesTitle
        }
    }

    private fun setCollapsingToolbarEnabled(enabled: Boolean) {
        with(binding.collapsingToolbarLayout) {
            // The modified params are assigned back to the view so that the new scroll flags take
            // effect.
            layoutParams = (layoutParams as AppBarLayout.LayoutParams).apply {
                scrollFlags = if (enabled) {
                    AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                        AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                } else {
                    // With no flags the app bar no longer scrolls or collapses with the content.
                    0 // disable scrolling
                }
            }
        }
    }

    private fun setProfile(profile: UserProfile?) {
        with(binding) {
            profileNameView.text = profile?.name
            profileBioView.text = profile?.bio
            // A null profile is tolerated: the name is hidden and the add-name button is shown in
            // its place.
            if (profile?.name.isNullOrEmpty()) {
                profileNameView.isGone = true
                addProfileNameButton.isVisible = true
            } else {
                addProfileNameButton.isGone = true
                profileNameView.isVisible = true
            }
            profileBioView.isGone = profile?.bio.isNullOrEmpty()
            // Hidden when there is no invite button, when its deeplink is null, or when the
            // deeplink is empty.
            inviteFriendsButton.isGone = profile?.inviteButton
                ?.deeplink
                ?.isNullOrEmpty() ?: true

            // Image precedence: server URL first, then the locally cropped URI, then the clickable
            // placeholder.
            if (!profile?.imageUrl.isNullOrEmpty()) {
                setProfileImage(profile?.imageUrl)
            } else {
                if (profileImageUri != null) {
                    setProfileImage(profileImageUri)
                } else {
                    setProfileImagePlaceholder()
                }
            }
            setProfileStats(profile?.stats)
            setProfileTabs(profile?.tabs)
        }
    }

    /**
     * Clearing the click listener means the picker opens only from the placeholder state.
     */
    private fun setProfileImage(imageUrl: String?) {
        with(binding) {
            profileImageView.load(
                imageUrl,
                placeholder = AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.avatar_placeholder_generated
                )
            )
            profileImageView.setOnClickListener(null)
            addProfileImageView.isGone = true
        }
    }

    private fun setProfileImage(imageUri: Uri?) {
        // A null URI leaves the current image and listener untouched.
        if (imageUri == null) return
        with(binding) {
            profileImageView.setImageURI(imageUri)
            profileImageView.setOnClickListener(null)
            addProfileImageView.isGone = true
        }
    }

    private fun setProfileImagePlaceholder() {
        with(binding) {
            profileImageView.setImageResource(R.drawable.avatar_placeholder_generated)
            // The only state in which tapping the avatar starts the pick, crop and upload chain.
            profileImageView.setOnClickListener {
                getImageLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            }
            addProfileImageView.isVisible = true
        }
    }

    private fun setProfileStats(stats: List<UserProfile.Stat>?) {
        // A null list keeps the previously shown stats rather than clearing them.
        if (stats == null) return
        profileStatsAdapter.submitList(stats)
    }

    private fun setProfileTabs(tabs: List<UserProfile.Tab>?) {
        if (tabs == null) return
        profileTabsTemplatesAdapter.submitList(tabs)
        // Tab-select analytics are attached only once tabs have been submitted.
        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener)
    }

    private fun setProfileError(profile: UserProfile?) {
        // Renders whatever data the error carries, possibly null, then replaces the bio with a
        // connection error that stays visible even without a profile.
        setProfile(profile)

        with(binding) {
            profileBioView.text = getString(R.string.unable_to_connect_to_pray_com_at_this_time_try_again_later)
            profileBioView.isVisible = true
        }

        // enable collapsing toolbar only when there is a profile to show
        setCollapsingToolbarEnabled(profile != null)
    }

    private fun showLoading() {
        with(binding) {
            profileContainer.isGone = true
            tabLayout.isGone = true
            viewPager.isGone = true
            loadingView.root.isVisible = true
        }
        // disable collapsing toolbar
        setCollapsingToolbarEnabled(false)
    }

    private fun hideLoading() {
        with(binding) {
            loadingView.root.isGone = true
            profileContainer.isVisible = true
            tabLayout.isVisible = true
            viewPager.isVisible = true
        }
        // enable collapsing toolbar
        setCollapsingToolbarEnabled(true)
    }

    private fun showProgress() {
        progressBarHandler.showProgress()
    }

    private fun hideProgress() {
        progressBarHandler.hideProgress()
    }

    private fun refreshTemplates() {
        // Only a TemplatesFragment page is refreshed; any other page type, or no page yet, is
        // ignored.
        val templatesFragment = binding.viewPager
            .findCurrentFragment(childFragmentManager)
        if (templatesFragment is TemplatesFragment) {
            templatesFragment.refresh()
        }
    }

    private fun loadProfile() {
        // With no id, nothing is requested and the screen keeps its current state.
        val userId = userId ?: return // early out if null
        profileViewModel.loadUserProfile(userId)
    }

    private fun subscribeToProfileUpdates() {
        profileViewModel.userProfile.observe(viewLifecycleOwner) { resource ->
            when (resource) {
                is Resource.Loading -> {
                    // Loading that already carries data shows that data instead of the spinner, so
                    // a reload after returning to the screen does not blank it.
                    if (resource.data != null) {
                        hideLoading()
                        setProfile(resource.data)
                    } else {
                        showLoading()
                    }
                }
                is Resource.Success -> {
                    hideLoading()
                    setProfile(resource.data)
                }
                is Resource.Error -> {
                    hideLoading()
                    setProfileError(resource.data)
                }
            }
        }
    }

    private fun subscribeToUserUpdates() {
        editProfileViewModel.changesSaved.observe(viewLifecycleOwner) {
            // Each event is consumed once; a false result leaves the progress indicator up, and it
            // is then hidden only by the toast observer.
            val saved = it.getContentIfNotHandled() ?: return@observe
            if (saved) {
                hideProgress()
            }
        }
    }

    private fun subscribeToToastUpdates() {
        editProfileViewModel.toastMessage.observe(viewLifecycleOwner) { message ->
            hideProgress()
            toast(message)
        }
    }

    /**
     * Registered in a property initializer, which runs while the fragment is constructed, because
     * activity result launchers must be registered before the fragment is started. A null URI
     * means the user cancelled.
     */
    private val getImageLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        // Handle the returned Uri
        if (uri == null) return@registerForActivityResult

        // The picked image goes straight to the cropper with a fixed aspect ratio, a localized
        // title and the theme's background color.
        with(CropImageContractOptions(uri, CropImageOptions(
            fixAspectRatio = true,
            activityTitle = getString(R.string.adjust_photo),
            activityBackgroundColor = PrayTheme.colors.bgPrimary
        ))) {
            cropImageLauncher.launch(this)
        }
    }

    private val cropImageLauncher = registerForActivityResult(CropImageActivity.CropImageContract()) { result ->
        if (!result.isSuccessful) {
            // An error occurred.
            return@registerForActivityResult
        }

        val uriContent = result.uriContent
        if (uriContent != null) {
            // The cropped image is shown at once, before the upload finishes.
            setProfileImage(uriContent)
        }
        // Stored even when null, so a later setProfile without an imageUrl then falls back to the
        // placeholder.
        profileImageUri = uriContent
        // upload image file
        result.getUriFilePath(
            requireContext()
        )?.let { filePath ->
            showProgress()
            val profileImageFile = File(filePath)
            // Only the image file is passed; the first argument stays null.
            editProfileViewModel.updateUser(null, profileImageFile)
        }
    }

    private val menuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            // Add menu items here
            menuInflater.inflate(R.menu.settings_menu, menu)
        }

        // Returns false for unknown items so other menu providers on the activity can handle them.
        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            // Handle the menu selection
            return when (menuItem.itemId) {
                R.id.action_settings -> {
                    startActivity(SettingsActivity.createIntent(requireContext()))
                    true
                }
                else -> false
            }
        }
    }

    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        // Created with null and kept for the lifetime of the listener; it reports each selected
        // tab together with that item's metricsProperties.
        private val analyticsAwareClickListener = AnalyticsAwareClickListener(null)

        override fun onTabSelected(tab: TabLayout.Tab) {
            val item = profileTabsTemplatesAdapter.getItem(tab.position) ?: return
            analyticsAwareClickListener.onClick(
                tab.view,
                item.metricsProperties
            )
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            // nothing to do
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
            // nothing to do
        }
    }

    private val offsetChangedListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
        val prevState = isCollapsed
        // The offset is zero when fully expanded and grows negative as the bar scrolls up.
        // Example: with a range of 300, an offset of -300 collapses and -299 counts as expanded.
        isCollapsed = abs(offset) >= appBarLayout.totalScrollRange
        if (prevState != isCollapsed) {
            // Update the title when the collapsed state changes
            appBarLayout.post {
                setActionBarTitle(isCollapsed)
            }
        }
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Each newly selected page is refreshed so its templates are current.
            refreshTemplates()
        }
    }

    companion object {
        private const val ARG_USER_ID = "user_id"

        /***
         * Creates a new instance of the Fragment
         * @param userId - id of the user whose profile is shown
         * */
        @JvmStatic
        fun newInstance(userId: String?) = ProfileFragment().apply {
            arguments = bundleOf(ARG_USER_ID to userId)
        }

        private fun createLayoutManager(context: Context) =
            FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.NOWRAP).apply {
                alignItems = AlignItems.STRETCH
                justifyContent = JustifyContent.CENTER
            }

        private fun createItemDecoration(context: Context) = SpaceItemDecoration(
            context,
            R.dimen.space_small_to_medium,
            R.dimen.space_none,
            orientation = RecyclerView.HORIZONTAL
        )
    }
}
