/*
 * Hosts the main screen: a bottom navigation bar whose tabs come from BottomTabsViewModel, above a
 * container where each tab's fragment is added once and afterwards only hidden or shown. On each
 * tabs emission the menu is rebuilt, badges are bound to LiveData, and a starting tab is picked
 * from the intent extras or from startTab. A tap goes through onNavigationItemSelected, which
 * either opens an onboarding flow or calls updateSelectedTab, which updates icons, colors and
 * tracking and then calls showFragment. The fields currentFragment, currentTabName,
 * currentCategory and tabSelectedByUser are shared across these steps. A new intent can switch the
 * tab and category, or load a request path into a shown TemplatesFragment.
 */
package com.nordetro.features.mainscreen.ui.activities

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.liveData
import androidx.lifecycle.LiveData
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import com.calrirex.network.features.templates.ScreenMetrics
import com.calrirex.network.features.templates.TemplatesContent
import com.nordetro.R
import com.nordetro.common.ui.activities.BaseActivity
import com.nordetro.databinding.HomeActivityBinding
import com.nordetro.deeplinks.DeepLinkIntentBuilder
import com.nordetro.features.authentication.ConfigurationsRepository
import com.nordetro.features.authentication.SessionManager
import com.nordetro.features.browser.BrowserHelper
import com.nordetro.features.inbox.repositories.InboxRepositoryDefault
import com.nordetro.features.inbox.ui.fragments.InboxFragment
import com.nordetro.features.inbox.viewmodels.InboxViewModel
import com.nordetro.features.mainscreen.data.BottomTab
import com.nordetro.features.mainscreen.viewmodels.BottomTabsViewModel
import com.nordetro.features.onboarding.data.ActionType
import com.nordetro.features.onboarding.ui.OnboardingIntentProvider
import com.nordetro.features.profiles.ui.fragments.ProfileFragment
import com.nordetro.features.templates.ui.fragments.TemplatesFragment
import com.nordetro.module.home.homefragment.HomeFragment
import timber.log.Timber
import java.util.Locale
import android.annotation.SuppressLint
import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.IdRes
import com.calrirex.network.features.templates.Background

/**
 * Registers as both listeners so a first tap and a repeated tap on the same item both arrive in
 * this class.
 */
class HomeActivity :
    BaseActivity(),
    NavigationBarView.OnItemSelectedListener,
    NavigationBarView.OnItemReselectedListener {
    private lateinit var binding: HomeActivityBinding

    private val bottomTabsViewModel: BottomTabsViewModel by viewModels()

    /**
     * Built through a factory around an InboxRepositoryDefault tied to this activity; in the code
     * below it only supplies unread counts for badges.
     */
    private val inboxViewModel: InboxViewModel by viewModels {
        InboxViewModel.Factory(
            InboxRepositoryDefault(this)
        )
    }

    private val sessionManager: SessionManager by lazy {
        SessionManager.getInstance(this)
    }

    override var screenName: String? = null

    /**
     * Read from the activity's current intent on every access, so after onNewIntent calls
     * setIntent it returns the new extras.
     */
    private val initialTabName: String?
        get() = intent.getStringExtra(EXTRA_TAB)

    private val initialCategory: String?
        get() = intent.getStringExtra(EXTRA_TAG)

    /**
     * These three gates are recomputed on each access, so they reflect the session at the moment a
     * tab is tapped.
     */
    private val shouldRouteToUserOnboardingFlow: Boolean
        get() = !sessionManager.currentUserIsRegistered()

    private val shouldRouteToUserAndCommunityOnboardingFlow: Boolean
        get() = !sessionManager.currentUserIsVerified()

    private val shouldRouteToCommunityOnboardingFlow: Boolean
        get() = !sessionManager.currentUserIsInCommunity()

    /**
     * Set by showFragment and by intent handling; getCategory compares tab names against it to
     * decide whether a new TemplatesFragment gets currentCategory.
     */
    private var currentTabName: String? = null
    private var currentCategory: String? = null

    /**
     * True by default; selectTab sets it to false before changing the selection, so the resulting
     * callback skips tracking, and updateTabSelectors sets it back to true.
     */
    private var tabSelectedByUser = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setUpViews and the subscription, since both use
        // binding.bottomNavigation.
        binding = DataBindingUtil.setContentView(this, R.layout.home_activity)
        setUpViews()
        subscribeToBottomNavigationUpdates()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Without setIntent, initialTabName and initialCategory would still read the extras of the
        // intent that first created the activity.
        setIntent(intent)
        if (!initialTabName.isNullOrEmpty()) {
            // currentTabName is set before selectTab so that, if the selection creates a
            // TemplatesFragment, getCategory matches this tab and passes it currentCategory.
            currentTabName = initialTabName
            currentCategory = initialCategory
            selectTab(currentTabName)
            val category = currentCategory
            // A fragment that already exists is not rebuilt, so the category is pushed to it here
            // as well.
            if (!category.isNullOrEmpty()) {
                updateCategory(category)
            }
        }

        intent.extras?.getString(EXTRA_REQUEST_URL)?.let { requestUrl ->
            var requestUrlPath = requestUrl
            // Example: "/news/list" becomes "news/list" before it is passed on.
            if (requestUrlPath.startsWith("/")) {
                requestUrlPath = requestUrlPath.removePrefix("/")
            }
            (currentFragment as? TemplatesFragment)
                ?.loadTemplateItems(requestUrlPath, null, true)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result to every fragment in the manager, hidden tabs included.
        supportFragmentManager.fragments.forEach { fragment ->
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        Timber.d("${item.title} tab has been selected")
        // The return value tells the bar whether to check the item: false keeps the previous tab
        // checked while onboarding opens. A null or unknown permissionLevel, including a tab not
        // found by getTab, falls into the else branch.
        return when (bottomTabsViewModel.getTab(item)?.permissionLevel) {
            "user_required" -> {
                if (shouldRouteToUserOnboardingFlow) {
                    routeToUserOnboardingFlow()
                    false // shouldSelectTab
                } else {
                    updateSelectedTab(item)
                    true // shouldSelectTab
                }
            }
            "community_required" -> {
                if (shouldRouteToCommunityOnboardingFlow) {
                    routeToCommunityOnboardingFlow()
                    false // shouldSelectTab
                } else {
                    updateSelectedTab(item)
                    true // shouldSelectTab
                }
            }
            "user_and_community_required" -> {
                // The verification check comes first: an unverified user gets the combined flow,
                // and a verified user outside a community gets only the community flow.
                if (shouldRouteToUserAndCommunityOnboardingFlow) {
                    routeToUserAndCommunityOnboardingFlow()
                    false // shouldSelectTab
                } else if (shouldRouteToCommunityOnboardingFlow) {
                    routeToCommunityOnboardingFlow()
                    false // shouldSelectTab
                } else {
                    updateSelectedTab(item)
                    true // shouldSelectTab
                }
            }
            else -> {
                updateSelectedTab(item)
                true
            }
        }
    }

    override fun onNavigationItemReselected(item: MenuItem) {
        Timber.d("${item.title} tab has been reselected")
        // The bar keeps one tab checked from the start, so the first selection of that tab arrives
        // here: with no tab shown yet it is selected (shown or gated) as any other.
        if (currentFragment == null) onNavigationItemSelected(item)
    }

    override fun showNextPopUp() {
        // Returns early when popNextPopUp has nothing queued.
        val next = ConfigurationsRepository.getInstance(this).popNextPopUp() ?: return
        DeepLinkIntentBuilder
            .createFrom(this)
            .withLink(next.deepLink)
            .putExtras(next.extras)
            .start()
    }

    private fun setUpViews() {
        // LABEL_VISIBILITY_LABELED shows the label under every item, not just under the selected
        // one.
        binding.bottomNavigation.apply {
            labelVisibilityMode = NavigationBarView.LABEL_VISIBILITY_LABELED
            setOnItemSelectedListener(this@HomeActivity)
            setOnItemReselectedListener(this@HomeActivity)
        }

        // preload current service in browser
        BrowserHelper.warmup(this)
    }

    private fun setTabs(tabs: List<BottomTab>) {
        with(binding.bottomNavigation) {
            // Clearing first makes each new tabs emission replace the items instead of appending
            // to them.
            menu.clear()
            // A null tint list lets each icon draw in its own colors, so the active and inactive
            // icons keep their artwork.
            itemIconTintList = null
            tabs.forEachIndexed { index, tab ->
                Timber.d("New tab added: index = $index; id = ${tab.id}; name = ${tab.name}; displayName = ${tab.displayName}")
                // The item id is tab.id and the order is the list index; a null displayName gives
                // an empty label.
                menu.add(Menu.NONE, tab.id, index, tab.displayName ?: "").apply {
                    icon = tab.inactiveIcon
                    isCheckable = true
                }
                setBadge(this, tab.id, tab)
            }
        }
    }

    /**
     * The fragment now shown in main_container; it stays null until the first showFragment call.
     */
    private var currentFragment: Fragment? = null

    private fun selectTab(tabName: String?) {
        if (tabName.isNullOrEmpty()) return
        Timber.d("selectTab(): tab = $tabName")
        tabSelectedByUser = false
        // The name is mapped through BottomTab.createTabId, the same function that builds
        // TAB_ID_INBOX, so "inbox" yields the inbox item's id; setting selectedItemId goes through
        // the listeners above.
        binding.bottomNavigation.selectedItemId = tabName.toMenuItemId()
    }

    private fun updateSelectedTab(selectedItem: MenuItem) {
        // Selecting a tab clears its badge, except for the inbox tab.
        if (selectedItem.itemId != TAB_ID_INBOX) {
            binding.bottomNavigation.removeBadge(selectedItem.itemId)
        }
        updateTabSelectors(selectedItem)
        showFragment(selectedItem)
    }

    private fun updateTabSelectors(selectedItem: MenuItem) {
        bottomTabsViewModel.getTab(selectedItem)?.let { selectedTab ->
            with(binding.bottomNavigation) {
                val menu = menu
                for (index in 0 until menu.size()) {
                    // Every item gets either its active or its inactive icon, so the previously
                    // selected tab returns to its inactive icon.
                    menu.getItem(index)?.let { menuItem ->
                        bottomTabsViewModel.getTab(menuItem)?.let { tab ->
                            val iconDrawable = if (menuItem == selectedItem) {
                                menuItem.isChecked = true
                                tab.activeIcon
                            } else {
                                tab.inactiveIcon
                            }
                            menuItem.icon = iconDrawable
                        }
                    }
                }
                // The bar's background and label colors follow the selected tab.
                background = ColorDrawable(selectedTab.backgroundColor)
                itemTextColor = selectedTab.textColor
                if (tabSelectedByUser) {
                    trackSelectedTab(selectedTab)
                }
                tabSelectedByUser = true
            }
        }
    }

    private fun createFragment(tab: BottomTab): Fragment {

        // Matching uses lowercase with Locale.ROOT, so "Inbox" also maps to the inbox fragment;
        // any other name produces a TemplatesFragment.
        when (tab.name.lowercase(Locale.ROOT)) {
            TAB_NAME_INBOX -> return InboxFragment.newInstance(initialCategory, null, null, false)

            // The profile fragment is built for the id of the current user.
            TAB_NAME_PROFILE -> return ProfileFragment.newInstance(sessionManager.currentUserIfAvailable!!.id)

            TAB_NAME_COMMUNITY -> return HomeFragment.newInstance()
        }

        // Gets the category only when this tab is the one named by currentTabName, so a category
        // from an intent reaches only its own tab.
        return TemplatesFragment.newInstance(
            TemplatesContent(
                title = tab.name,
                background = tab.background,
                screenMetrics = ScreenMetrics(tab.name)
            ),
            requestUrlPath = tab.requestUrlPath,
            category = tab.getCategory(),
            null
        )
    }

    private fun showFragment(selectedItem: MenuItem) {
        bottomTabsViewModel.getTab(selectedItem)?.let { tab ->
            supportFragmentManager.beginTransaction()
                .also { fragmentTransaction ->
                    currentFragment?.let { fragmentTransaction.hide(it) }
                    // Fragments are tagged with tab.name, so coming back to a tab reuses and shows
                    // its existing fragment with its state; the previous one is hidden, not
                    // removed.
                    currentFragment = supportFragmentManager.findFragmentByTag(tab.name)?.also {
                        fragmentTransaction.show(it)
                    } ?: createFragment(tab).also { newFragment ->
                        fragmentTransaction.add(R.id.main_container, newFragment, tab.name)
                    }
                }
                .commitAllowingStateLoss()
            // This runs only when getTab found a tab; otherwise neither the fragment nor
            // currentTabName changes.
            currentTabName = tab.name
        }
    }

    private fun updateCategory(category: String) {
        // Only an added TemplatesFragment takes a category; other fragment types ignore it.
        currentFragment?.also { fragment ->
            if (fragment.isAdded) {
                (fragment as? TemplatesFragment)?.updateCategory(category)
            }
        }
    }

    /**
     * Each routing method starts the next onboarding step for its ActionType.
     */
    private fun routeToUserOnboardingFlow() {
        startActivity(OnboardingIntentProvider.getNextStepIntent(
            context = this,
            actionType = ActionType.USER_REQUIRED
        ))
    }

    private fun routeToCommunityOnboardingFlow() {
        startActivity(OnboardingIntentProvider.getNextStepIntent(
            context = this,
            actionType = ActionType.COMMUNITY_REQUIRED
        ))
    }

    private fun routeToUserAndCommunityOnboardingFlow() {
        startActivity(OnboardingIntentProvider.getNextStepIntent(
            context = this,
            actionType = ActionType.USER_AND_COMMUNITY_REQUIRED
        ))
    }

    private fun trackSelectedTab(tab: BottomTab) {
        // The view_name string has the same text as VIEW_NAME_BOTTOM_TAB_BAR.
        trackAction(
            "Tap",
            mapOf(
                "button_name" to tab.name,
                "view_name" to "Bottom Tab Bar"
            )
        )
    }

    private fun subscribeToBottomNavigationUpdates() {
        // Runs again on every tabs emission, so the menu is rebuilt and a starting tab is chosen
        // again each time.
        bottomTabsViewModel.tabs.observe(this) { tabs ->
            setTabs(tabs)
            // An intent tab takes precedence; startTab is observed only when the intent names
            // none.
            if (initialTabName.isNullOrEmpty()) {
                bottomTabsViewModel.startTab.observe(this) { tab ->
                    selectTab(tab)
                }
            } else {
                currentTabName = initialTabName
                currentCategory = initialCategory
                selectTab(currentTabName)
            }
        }
    }

    private fun setBadge(bottomNavigation: BottomNavigationView, tabId: Int, tab: BottomTab) {
        getBadgeCountLiveData(tab).observe(this) { badgeCount ->
            Timber.v("setBadge(): tabName = ${tab.name}; badgeCount = $badgeCount")
            // Example: 0 removes the badge, 5 shows the number 5, and -1 shows a visible badge
            // without a number (a dot). Any other negative value leaves a created badge hidden.
            when (badgeCount) {
                0 -> bottomNavigation.removeBadge(tabId) // remove
                else -> {
                    bottomNavigation.getOrCreateBadge(tabId).let { badge ->
                        badge.isVisible = when (badgeCount) {
                            -1 -> true // dot
                            in 1..Int.MAX_VALUE -> true
                            else -> false
                        }
                        if (badgeCount > 0) {
                            badge.number = badgeCount
                        }
                    }
                }
            }
        }
    }

    /**
     * Compared without regard to case, so a tab named "Offers" matches a currentTabName of
     * "offers".
     */
    private fun BottomTab.getCategory(): String? {
        return if (name.equals(currentTabName, ignoreCase = true)) {
            currentCategory
        } else {
            null
        }
    }

    private fun getBadgeCountLiveData(tab: BottomTab): LiveData<Int> {
        // The checks run in order: explicit badgeCountKeys first, then the inbox total, then the
        // tab's static alertCount. A missing alertCount becomes 0, which removes the badge.
        return liveData {
            when {
                !tab.badgeCountKeys.isNullOrEmpty() -> {
                    emitSource(inboxViewModel.getUnreadMessageCount(tab.badgeCountKeys))
                }
                tab.id == TAB_ID_INBOX -> {
                    emitSource(inboxViewModel.getUnreadTotalMessageCount())
                }
                else -> {
                    emit(tab.alertCount ?: 0)
                }
            }
        }
    }

    companion object {
        val CLASS_NAME: String = HomeActivity::class.java.name

        private const val VIEW_NAME_BOTTOM_TAB_BAR = "Bottom Tab Bar"

        const val TAB_NAME_INBOX = "inbox"
        /**
         * Derived with the same createTabId mapping as selectTab, so comparisons with
         * MenuItem.itemId line up.
         */
        private val TAB_ID_INBOX = "inbox".toMenuItemId()

        const val TAB_NAME_PROFILE = "profile"
        private val TAB_ID_PROFILE = "profile".toMenuItemId()

        const val TAB_NAME_COMMUNITY = "community"
        private val TAB_ID_COMMUNITY = "community".toMenuItemId()

        /**
         * Read only in onNewIntent; onCreate does not use it.
         */
        const val EXTRA_REQUEST_URL = "com.nordetro.features.mainscreen.ui.activities.REQUEST_URL"

        /** contain tab that should be selected by default */
        const val EXTRA_TAB = "com.nordetro.features.mainscreen.ui.activities.TAB"
        /** contain category that should be selected by default */
        const val EXTRA_TAG = "com.nordetro.features.mainscreen.ui.activities.TAG"

        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, HomeActivity::class.java)

        @JvmStatic
        fun createIntent(context: Context, tabName: String, tag: String?): Intent {
            return createIntent(context).apply {
                putExtra(EXTRA_TAB, tabName)
                putExtra(EXTRA_TAG, tag)
            }
        }

        @JvmStatic
        fun createIntent(context: Context, requestUrl: String?): Intent {
            return createIntent(context).apply {
                putExtra(EXTRA_REQUEST_URL, requestUrl)
            }
        }
    }
}

/**
 * Looks up the tab by menu item id, which setTabs assigned from tab.id.
 */
private fun BottomTabsViewModel.getTab(menuItem: MenuItem): BottomTab? {
    return getTab(menuItem.itemId)
}

@IdRes
private fun String.toMenuItemId(): Int {
    return BottomTab.createTabId(this)
}

@SuppressLint("DefaultLocale")
private fun @receiver:ColorInt Int.toHexColor(): String {
    return String.format(
        Locale.ROOT,
        "%02x%02x%02x%02x",
        Color.alpha(this),
        Color.red(this),
        Color.green(this),
        Color.blue(this)
    )
}

/**
 * Builds a Background whose only content is a style holding the tab's background color as ARGB
 * hex; createFragment passes it to new TemplatesFragments.
 */
private val BottomTab.background: Background
    get() {
        return Background(
            null,
            null,
            null,
            null,
            Background.Styles(
                listOf(
                    this.backgroundColor.toHexColor()
                )
            )
        )
    }
