/*
 * Shows a QueryMenu's sections in a list and returns the user's choice to the calling activity.
 * Callers start it with the intent from createIntent. onCreate inflates the binding, then
 * setUpViews wires an adapter: item clicks go to analytics, and a selection change packs the
 * selected name/value pairs into EXTRA_QUERY_PARAMS with RESULT_OK and finishes. The close button
 * instead finishes with RESULT_CANCELED and no data.
 */
package com.nordetro.features.templates.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.calrirex.network.features.menus.QueryMenu
import com.calrirex.network.features.menus.QueryMenuOption
import com.calrirex.network.features.menus.QueryMenuSection
import com.calrirex.network.toMap
import com.nordetro.common.ui.activities.BaseActivity
import com.nordetro.databinding.QueryMenuActivityBinding
import com.nordetro.features.analytics.ui.AnalyticsAwareClickListener
import com.nordetro.features.analytics.ui.setAnalyticsAwareOnClickListener
import com.nordetro.features.templates.ui.adapters.QueryMenuAdapter
import kotlin.LazyThreadSafetyMode
import timber.log.Timber

class QueryMenuActivity : BaseActivity() {

    override val screenName: String = "Query Menu"

    /**
     * Recomputed from the menu on each read. It is null when the menu has no raw metrics
     * properties, and it is also merged into each option click event.
     */
    override val screenParams: Map<String, Any>?
        get() = queryMenu.metricsPropertiesRaw?.toMap()

    companion object {
        private const val EXTRA_QUERY_MENU = "com.calrirex.templates.extra.QUERY_MENU"

        // Public key under which callers read the selected query params from the result intent.
        @JvmStatic
        val EXTRA_QUERY_PARAMS = "com.calrirex.templates.extra.QUERY_PARAMS"

        @JvmStatic
        fun createIntent(context: Context, queryMenu: QueryMenu): Intent =
            Intent(context, QueryMenuActivity::class.java).apply {
                putExtra(EXTRA_QUERY_MENU, queryMenu)
            }
    }

    /**
     * Re-read from the intent on each access; the !! throws if the activity was started without
     * the extra, so launch it only through createIntent.
     */
    private val queryMenu: QueryMenu
        get() = intent.getParcelableExtra(EXTRA_QUERY_MENU)!!

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the binding must only be touched from one
     * thread, as onCreate does.
     */
    private val binding: QueryMenuActivityBinding by lazy(LazyThreadSafetyMode.NONE) {
        QueryMenuActivityBinding.inflate(layoutInflater).apply {
            // Data binding layouts need a lifecycle owner for LiveData observation
            val viewBinding: ViewBinding = this
            if (viewBinding is ViewDataBinding) {
                viewBinding.lifecycleOwner = this@QueryMenuActivity
            }
        }
    }

    private val analyticsAwareClickListener: AnalyticsAwareClickListener =
        AnalyticsAwareClickListener(null)

    private lateinit var queryMenuAdapter: QueryMenuAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This first access forces the lazy inflation before setUpViews reads the views.
        setContentView(binding.root)
        setUpViews()
    }

    private fun setUpViews() = binding.run {
        queryMenuAdapter =
            QueryMenuAdapter(queryMenu.sections).apply {
                // Item clicks only log an event with the option title and section name plus
                // screenParams; they neither set a result nor finish.
                itemClickListener = (object : QueryMenuAdapter.OnItemClickListener {
                    override fun onItemClick(
                        view: View,
                        position: Int,
                        section: QueryMenuSection,
                        option: QueryMenuOption
                    ) {
                        analyticsAwareClickListener.onClick(
                            view,
                            option.toEventParams(
                                section = section,
                                additionalParams = screenParams
                            )
                        )
                    }
                })

                selectionChangeListener = (object : QueryMenuAdapter.OnSelectionChangeListener {
                    override fun onSelectionChanged(selected: List<Pair<String, String>>) {
                        Timber.d("onSelectionChanged(): selected = $selected")

                        // Each selected pair becomes one QueryParam, so [("sort", "new")] yields a
                        // one-element list, which the caller receives with RESULT_OK as the
                        // activity closes.
                        Intent().apply {
                            putParcelableArrayListExtra(
                                EXTRA_QUERY_PARAMS,
                                selected.toQueryParams()
                            )
                        }.also {
                            setResult(RESULT_OK, it)
                        }

                        finish()
                    }
                })
            }

        recyclerView.adapter = queryMenuAdapter

        // No data intent is set here, so callers see no EXTRA_QUERY_PARAMS on cancel.
        closeButton.setAnalyticsAwareOnClickListener {
            setResult(RESULT_CANCELED)
            finish()
        }
    }
}
