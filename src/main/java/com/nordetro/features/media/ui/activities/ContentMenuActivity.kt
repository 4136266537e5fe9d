/*
 * Shows a content menu handed over in the launching intent: its titles go to a templates list and
 * its options to a clickable list. The menu is read and reshaped lazily on its first use in
 * setUpViews, and the saved checked or tapped state of each option is restored at that point.
 * Tapping an option runs the option's button actions with analytics properties, saves the option's
 * state through the repository and closes the screen. Build the launching intent with createIntent
 * so the menu is stored under the key this screen reads.
 */
package com.nordetro.features.media.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.calrirex.analytics.data.extendWith
import com.calrirex.configurableui.recyclerview.SpaceItemDecoration
import com.calrirex.network.features.content.ContentMenu
import com.calrirex.network.features.templates.Button
import com.calrirex.network.features.templates.TemplateItem
import com.calrirex.templates.TemplateItemDataHolder
import com.calrirex.templates.TemplatesAdapter
import com.calrirex.templates.button.actions as buttonActions
import com.nordetro.R
import com.nordetro.common.ui.activities.BaseActivity
import com.nordetro.common.ui.adapters.OnItemClickListener
import com.nordetro.common.ui.isLandscapeOrientation
import com.nordetro.databinding.ContentMenuActivityBinding
import com.nordetro.features.analytics.ui.setAnalyticsAwareOnClickListener
import com.nordetro.features.media.repositories.ContentMenuItemStateRepository
import com.nordetro.features.media.repositories.ContentMenuItemStateRepositoryDefault
import com.nordetro.features.media.ui.adapters.ContentMenuAdapter
import com.nordetro.features.shared.PrayStringProcessor
import com.nordetro.features.templates.ActionHandlerDefault
import com.nordetro.features.templates.repositories.TemplatesStateRepository
import com.nordetro.features.templates.repositories.TemplatesStateRepositoryDefault

class ContentMenuActivity : BaseActivity(R.layout.content_menu_activity) {

    override val screenName: String = "Player Options"
    /**
     * If the extra is missing, checkNotNull throws, so the screen fails while it is being set up.
     * The lazy delegate runs transform only once and keeps the result.
     */
    private val contentMenu: ContentMenu by lazy {
        val bundle = intent?.extras
        transform(checkNotNull(bundle?.getParcelable(EXTRA_CONTENT_MENU)))
    }
    private val actionHandler by lazy { ActionHandlerDefault(this) }
    private val stringProcessor by lazy { PrayStringProcessor.getInstance(this) }
    private val contentMenuItemStateRepository: ContentMenuItemStateRepository by lazy { ContentMenuItemStateRepositoryDefault() }
    private val templatesStateRepository: TemplatesStateRepository by lazy { TemplatesStateRepositoryDefault(this) }
    /**
     * Setting the lifecycle owner lets the bound layout observe data for as long as the activity
     * is alive.
     */
    private val binding: ContentMenuActivityBinding by lazy(LazyThreadSafetyMode.NONE) {
        ContentMenuActivityBinding.inflate(layoutInflater).also {
            it.lifecycleOwner = this
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first access to binding inflates the layout here, before setUpViews binds the model
        // to it.
        setContentView(binding.root)
        setUpViews()
    }

    private fun setUpViews() {
        binding.model = contentMenu

        binding.titles.apply {
            // This guard keeps spacing decorations from stacking if the same list is set up again.
            if (itemDecorationCount < 1) {
                addItemDecoration(SpaceItemDecoration(context, R.dimen.space_minuscule, R.dimen.space_none, R.dimen.space_none))
            }

            // A null titles list submits null. Each title is cast to TemplateItem, and a title of
            // another type makes the cast throw.
            adapter = TemplatesAdapter(
                this@ContentMenuActivity,
                actionHandler,
                stringProcessor,
                templatesStateRepository,
            ).also { it.submitList(contentMenu.titles?.map { template -> TemplateItemDataHolder(template.id, template as TemplateItem) }) }
        }

        binding.options.apply {
            adapter = ContentMenuAdapter(stringProcessor).also {
                it.itemClickListener = object : OnItemClickListener<Button> {
                    override fun onItemClick(view: View, position: Int, item: Button) {
                        // The analytics text follows the option's state: a checked option reports
                        // its default text and an unchecked one reports its tapped text. The
                        // item's metrics properties are added to that map.
                        actionHandler.onClick(
                            view,
                            item.buttonActions,
                            mapOf(
                                "button_text" to stringProcessor.process(if (item.isChecked) item.text.default else item.text.tapped)
                            ).extendWith(item.metricsProperties)
                        )
                        // The state is saved before finish, so the next launch's transform can
                        // read it back into the options.
                        contentMenuItemStateRepository.setContentMenuItemState(item)
                        finish()
                    }
                }
                it.submitList(contentMenu.options)
            }
        }

        binding.closeButton.setAnalyticsAwareOnClickListener { finish() }
    }

    // Aligns titles for the current orientation, fixes the image width and restores saved option states.
    private fun transform(contentMenu: ContentMenu): ContentMenu {
        return contentMenu.copy(
            titles = contentMenu.titles?.map {
                // Titles are left-aligned in landscape and centred in portrait.
                it.copy(styles = it.styles.copy(textAlign = if (isLandscapeOrientation) "left" else "center"))
            },
            entityImage = contentMenu.entityImage?.let {
                it.copy(styles = it.styles.copy(dimension = IMAGE_WIDTH))
            },
            options = contentMenu.options?.onEach {
                val contentMenuItemState = contentMenuItemStateRepository.getContentMenuItemState(it)
                it.isChecked = contentMenuItemState.checked ?: it.isChecked
                it.hasTapped = contentMenuItemState.clicked ?: it.hasTapped
            }
        )
    }

    companion object {
        /**
         * This key is used both to write the menu in createIntent and to read it in contentMenu.
         */
        private const val EXTRA_CONTENT_MENU = "com.calrirex.media.extra.CONTENT_MENU"

        /**
         * This value is written into the entity image's dimension style.
         */
        private const val IMAGE_WIDTH = 192

        @JvmStatic
        fun createIntent(context: Context, contentMenu: ContentMenu, requestedScreenOrientation: Int?): Intent {
            return Intent(context, ContentMenuActivity::class.java).apply {
                putExtra(EXTRA_CONTENT_MENU, contentMenu)
                putExtra(EXTRA_REQUESTED_SCREEN_ORIENTATION, requestedScreenOrientation)
            }
        }
    }
}
