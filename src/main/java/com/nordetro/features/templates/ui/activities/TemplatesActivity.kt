/*
 * Shows template-driven content in one of four hosts, chosen from intent extras: a centered
 * dialog, a full-screen bottom sheet, a regular bottom sheet, or a fragment placed in the activity
 * layout. createIntent packs the extras, and the private getters read them again from the current
 * intent on every access, so once onNewIntent swaps the intent, setUpViews sees the new values.
 * The presentation style string picks the host, the theme and whether the mini player is hidden;
 * for "custom-size" the content's page position decides between dialog and bottom sheet. A header
 * reported through the load listener is kept in memory and merged into the content when a plain
 * fragment is built. Completion actions go to ActionProcessor when the activity is destroyed for
 * good.
 */
package com.nordetro.features.templates.ui.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.calrirex.network.features.templates.Action
import com.calrirex.network.features.templates.Header
import com.calrirex.network.features.templates.TemplateItem
import com.calrirex.network.features.templates.TemplatesContent
import com.nordetro.R
import com.nordetro.common.ui.activities.BaseActivity
import com.nordetro.databinding.TemplatesActivityBinding
import com.nordetro.features.templates.ActionProcessor
import com.nordetro.features.templates.ui.fragments.TemplatesBottomSheetDialogFragment
import com.nordetro.features.templates.ui.fragments.TemplatesDialogFragment
import com.nordetro.features.templates.ui.fragments.TemplatesFragment
import com.nordetro.features.templates.ui.fragments.TemplatesFragmentDelegate
import com.nordetro.features.templates.ui.fragments.TemplatesFullScreenBottomSheetDialogFragment
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

open class TemplatesActivity : BaseActivity(), TemplatesFragmentDelegate.OnLoadContentListener {

    companion object {
        const val EXTRA_TEMPLATES_CONTENT = "com.calrirex.templates.extra.TEMPLATES_CONTENT"
        const val EXTRA_REQUEST_URL_PATH = "com.calrirex.templates.extra.REQUEST_URL_PATH"
        const val EXTRA_CATEGORY = "com.calrirex.templates.extra.CATEGORY"
        const val EXTRA_PRESENTATION_STYLE = "com.calrirex.templates.extra.PRESENTATION_STYLE"
        const val EXTRA_INITIAL_TEMPLATE_ID = "com.calrirex.templates.extra.INITIAL_TEMPLATE_ID"
        const val EXTRA_CLOSE_BUTTON_ACTIONS = "com.calrirex.templates.extra.CLOSE_BUTTON_ACTIONS"
        const val EXTRA_COMPLETION_ACTIONS = "com.calrirex.templates.extra.COMPLETION_ACTIONS"
        const val EXTRA_DISABLE_REFRESH = "com.calrirex.templates.extra.DISABLE_REFRESH"
        const val EXTRA_HIDE_MINI_PLAYER = "com.calrirex.templates.extra.HIDE_MINI_PLAYER"
        const val EXTRA_HIDE_CLOSE_BUTTON = "com.calrirex.templates.extra.HIDE_CLOSE_BUTTON"

        /**
         * The action lists are copied into ArrayList because putParcelableArrayListExtra takes
         * only that type; a null list writes no extra, so the matching getter returns null.
         */
        fun createIntent(
            context: Context,
            templatesContent: TemplatesContent?,
            requestUrlPath: String?,
            category: String?,
            presentationStyle: String?,
            initialTemplateId: String?,
            closeButtonActions: List<Action>?,
            completionActions: List<Action>?,
            hideMiniPlayer: Boolean = false,
            disableRefresh: Boolean = false,
            hideCloseButton: Boolean? = null
        ): Intent {
            val intent = Intent(context, TemplatesActivity::class.java)
            intent.putExtra(EXTRA_TEMPLATES_CONTENT, templatesContent)
            intent.putExtra(EXTRA_REQUEST_URL_PATH, requestUrlPath)
            intent.putExtra(EXTRA_CATEGORY, category)
            intent.putExtra(EXTRA_PRESENTATION_STYLE, presentationStyle)
            intent.putExtra(EXTRA_INITIAL_TEMPLATE_ID, initialTemplateId)
            intent.putExtra(EXTRA_HIDE_MINI_PLAYER, hideMiniPlayer)
            intent.putExtra(EXTRA_DISABLE_REFRESH, disableRefresh)
            // Writing the flag only when it is non-null lets hasExtra tell "not set" apart from an
            // explicit false.
            if(hideCloseButton != null) {
                intent.putExtra(EXTRA_HIDE_CLOSE_BUTTON, hideCloseButton)
            }
            closeButtonActions?.let {
                intent.putParcelableArrayListExtra(
                    EXTRA_CLOSE_BUTTON_ACTIONS,
                    ArrayList<Action>(it)
                )
            }
            completionActions?.let {
                intent.putParcelableArrayListExtra(
                    EXTRA_COMPLETION_ACTIONS,
                    ArrayList<Action>(it)
                )
            }
            return intent
        }
    }

    override val screenName: String? = null

    /**
     * Lazy, so the processor is built only on first use, which is when completion actions run.
     */
    private val actionProcessor by lazy { ActionProcessor(this) }
    /**
     * Set by onHeaderLoaded and read only in the plain-fragment branch of setUpViews; it lives
     * only in memory and is not written to saved state.
     */
    private var initialHeader: Header? = null

    protected lateinit var binding: TemplatesActivityBinding

    private val templatesContent: TemplatesContent?
        get() = intent.getParcelableExtra(EXTRA_TEMPLATES_CONTENT)

    private val requestUrlPath: String?
        get() = intent.getStringExtra(EXTRA_REQUEST_URL_PATH)

    private val category: String?
        get() = intent.getStringExtra(EXTRA_CATEGORY)

    /**
     * A missing extra counts as "push", which makes isFullScreen true and leads setUpViews to its
     * plain-fragment branch.
     */
    private val presentationStyle: String
        get() = intent.getStringExtra(EXTRA_PRESENTATION_STYLE) ?: "push"

    /**
     * Only "push" and "modal-full-screen" count as full screen; this flag is used only to choose
     * the theme.
     */
    private val isFullScreen: Boolean
        get() = presentationStyle.let { presentationStyle ->
            presentationStyle == "push" ||
            presentationStyle == "modal-full-screen"
        }

    private val isCustomSize: Boolean
        get() = (presentationStyle == "custom-size")

    private val isDialog: Boolean
        get() = if(isCustomSize) {
            // Null content or a null page position compares unequal to "middle", so a
            // "custom-size" request with no content is not a dialog.
            templatesContent?.pageStyles?.styles?.pagePosition == "middle"
        } else {
            false
        }

    private val isBottomSheet: Boolean
        get() = if(isCustomSize) {
            // This is the mirror of isDialog: for "custom-size" any position other than "middle",
            // null included, means a bottom sheet.
            templatesContent?.pageStyles?.styles?.pagePosition != "middle"
        } else {
            (isFullScreenBottomSheet)
        }

    private val isFullScreenBottomSheet: Boolean
        get() = (presentationStyle == "bottom-sheet-full-screen")

    private val completionActions: List<Action>?
        get() = intent.getParcelableArrayListExtra<Action>(EXTRA_COMPLETION_ACTIONS)

    private val initialTemplateId: String?
        get() = intent.getStringExtra(EXTRA_INITIAL_TEMPLATE_ID)

    private val closeButtonActions: List<Action>?
        get() = intent.getParcelableArrayListExtra<Action>(EXTRA_CLOSE_BUTTON_ACTIONS)

    private val disableRefresh: Boolean
        get() = intent.getBooleanExtra(EXTRA_DISABLE_REFRESH, false)

    private val hideMiniPlayer: Boolean
        get() = intent.getBooleanExtra(EXTRA_HIDE_MINI_PLAYER, false) ||
                (presentationStyle == "modal-full-screen") ||
                (presentationStyle == "custom-size") ||
                (presentationStyle == "bottom-sheet-full-screen")

    private val hideCloseButton: Boolean?
        get() =
            if(intent.hasExtra(EXTRA_HIDE_CLOSE_BUTTON)) {
                // The false default is never used, because the extra is known to be present here.
                intent.getBooleanExtra(EXTRA_HIDE_CLOSE_BUTTON, false)
            } else {
                null
            }

    // Dialogs always show the close button; regular bottom sheets never do.
    private val showCloseButton: Boolean
        get() {
            // The test is "!= true", so an absent flag counts as "show". Example: "push" with no
            // flag falls to the last clause and gives true. "custom-size" with position "bottom"
            // makes isBottomSheet true and gives false whatever the flag says. A "middle" dialog
            // ignores the flag.
            return (
                isDialog ||
                (isFullScreenBottomSheet &&
                (hideCloseButton != true)) ||
                (!isFullScreenBottomSheet &&
                !isBottomSheet &&
                (hideCloseButton != true))
             )
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.templates_activity)
        // On recreation the fragment manager restores its fragments and dialogs by itself, so
        // running setUpViews again would add a second host; only the mini player state needs to be
        // applied again.
        if(savedInstanceState == null) {
            setUpViews()
        } else {
            setUpMediaPlayer()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the intent is required because every config getter reads from it; without
        // this, setUpViews would rebuild the host from the old extras.
        setIntent(intent)
        setUpViews()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result to every fragment currently held by the support fragment manager.
        val fragments = supportFragmentManager.fragments
        fragments.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Completion actions run on every destroy except configuration changes. They run in
     * GlobalScope so the work is not cancelled along with this activity.
     */
    override fun onDestroy() {
        // isChangingConfigurations is true during a rotation-style recreation, so completion
        // actions run once, on the final destroy.
        if(!isChangingConfigurations) {
            processCompletionActions()
        }
        super.onDestroy()
    }

    override fun onTemplateItemsLoaded(items: List<TemplateItem>) {
        super.onTemplateItemsLoaded(items)
    }

    /**
     * The stored header is used the next time setUpViews builds a plain fragment, for example
     * after onNewIntent.
     */
    override fun onHeaderLoaded(header: Header) {
        initialHeader = header
    }

    override fun getTheme(): Resources.Theme {
        val theme = super.getTheme()
        // applyStyle with force=true lays Theme_App over the base theme for full-screen styles;
        // other styles keep the base theme as it is.
        if(isFullScreen) {
            theme.applyStyle(R.style.Theme_App, true)
        }
        return theme
    }

    override fun finish() {
        // Every path through finish reports RESULT_OK to the caller, however the screen was
        // closed.
        setResult(Activity.RESULT_OK)
        super.finish()
    }

    private fun processCompletionActions(){
        GlobalScope.launch {
            // The list is read from the intent when the coroutine runs and may be null if no
            // completion actions were passed.
            actionProcessor.process(completionActions)
        }
    }

    private fun setUpViews() {
        setUpMediaPlayer()
        // Order matters here. isBottomSheet is also true for "bottom-sheet-full-screen", so the
        // full-screen check must come before it, or that style would get the regular bottom sheet.
        when {
            isDialog -> {
                Timber.d("setUpViews(): create template-driven dialog fragment")
                // Dialog hosts get the content unchanged; only the plain-fragment branch merges in
                // the stored header.
                TemplatesDialogFragment.newInstance(
                    templatesContent,
                    requestUrlPath,
                    category,
                    initialTemplateId,
                    disableRefresh,
                    showCloseButton = showCloseButton,
                    closeButtonActions = closeButtonActions,
                ).show(supportFragmentManager, TemplatesFragment::class.simpleName)
            }
            isFullScreenBottomSheet -> {
                Timber.d("setUpViews(): create template-driven full-screen bottom sheet dialog fragment")
                TemplatesFullScreenBottomSheetDialogFragment.newInstance(
                    templatesContent,
                    requestUrlPath,
                    category,
                    initialTemplateId,
                    disableRefresh,
                    showCloseButton = showCloseButton,
                    closeButtonActions = closeButtonActions,
                ).show(supportFragmentManager, TemplatesFragment::class.simpleName)
            }
            isBottomSheet -> {
                Timber.d("setUpViews(): create template-driven bottom sheet dialog fragment")
                TemplatesBottomSheetDialogFragment.newInstance(
                    templatesContent,
                    requestUrlPath,
                    category,
                    initialTemplateId,
                    disableRefresh,
                    showCloseButton = showCloseButton,
                    closeButtonActions = closeButtonActions,
                ).show(supportFragmentManager, TemplatesFragment::class.simpleName)
            }
            else -> {
                Timber.d("setUpViews(): create template-driven fragment")
                val fragment =
                    TemplatesFragment.newInstance(
                        templatesContent.extendWith(header = initialHeader),
                        requestUrlPath,
                        category,
                        initialTemplateId,
                        disableRefresh,
                        showCloseButton = showCloseButton,
                        closeButtonActions = closeButtonActions,
                    )
                // commitNow applies the change at once and swaps out any fragment already in
                // fragment_container, so a new intent replaces the old screen rather than stacking
                // on it.
                supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.fragment_container,
                        fragment,
                        TemplatesFragment::class.simpleName
                    )
                    .commitNow()
            }
        }
    }

    private fun setUpMediaPlayer() {
        // This only hides the player and never shows it, so once hidden it stays hidden in this
        // activity even if a later intent would not hide it.
        if(hideMiniPlayer) {
            binding.mediaPlayer.hide()
        }
    }

}

// Fills in the header from the given one when the content has none.
private fun TemplatesContent?.extendWith(header: Header?) =
    (this ?: TemplatesContent()).let {
        // A null receiver becomes a default TemplatesContent first, so the result is never null; a
        // header the content already has always wins over the given one.
        it.copy(header = it.header ?: header)
    }
