/*
 * Shows a WebView screen whose content comes from one of three argument sets built by the
 * companion factories: paywall HTML requested through the view model, a raw HTML string, or an
 * http/https URL. onViewCreated sets up the WebView before asking the view model to load, so the
 * client callbacks and the JavaScript bridge are in place when loading begins. The client forwards
 * page start, finish and error events to the view model and hands link navigation to its deep-link
 * handling. Every argument getter reads the bundle again on each access instead of caching the
 * value.
 */
package com.nordetro.module.webview

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.calrirex.configurableui.ColorStateListFactory
import com.calrirex.configurableui.StringProcessor
import com.nordetro.R
import com.nordetro.common.ui.FragmentViewBindingDelegate
import com.nordetro.common.ui.activities.BaseActivity
import com.nordetro.common.ui.fragments.BaseFragment
import com.nordetro.databinding.WebViewFragmentBinding
import com.nordetro.features.analytics.AnalyticsManager
import com.nordetro.features.authentication.ConfigurationsRepository
import com.nordetro.features.shared.PrayStringProcessor
import com.nordetro.utils.wrappers.WebViewClientWrapper
import timber.log.Timber

class WebViewFragment : BaseFragment(R.layout.fragment_web_view) {

  val backButton: View by lazy {
    binding.backButton
  }

  val skipButton: View by lazy {
    binding.skipButton
  }

  /**
   * newInstance stores the URL here when no screen name is given. The HTML and paywall factories
   * never set this key, so it is null for those screens.
   */
  override val screenName: String? get() =
    requireArguments().getString("com.nordetro.module.common.ANALYTICS_SCREEN_NAME")

  /**
   * The factory lambda runs on first access, so it needs the fragment to be attached for
   * requireContext().
   */
  private val viewModel: WebViewViewModel by viewModels {
    val configurationsRepository = ConfigurationsRepository.getInstance(requireContext())
    val stringProcessor: StringProcessor = PrayStringProcessor.getInstance(requireContext())
    WebViewViewModel.Factory(configurationsRepository, stringProcessor)
  }

  private val paywall: Boolean
    get() = requireArguments().getBoolean("com.nordetro.module.webview.PAYWALL", false)

  private val operations: String?
    get() = requireArguments().getString("com.nordetro.module.webview.PAYWALL_OPERATIONS")

  private val html: String?
    get() = requireArguments().getString("com.nordetro.module.webview.HTML")

  private val url: String?
    get() = requireArguments().getString("com.nordetro.module.common.URL")

  private val closeIconColor: String?
    get() = requireArguments().getString("com.nordetro.module.common.CLOSE_ICON_COLOR")

  private val errorText: String?
    get() = requireArguments().getString("com.nordetro.module.common.ERROR_TEXT")

  /**
   * Binding the view model, lifecycle owner and this fragment as event handler lets layout
   * expressions observe view-model state and call back into the fragment.
   */
  private val binding by FragmentViewBindingDelegate(this) { view: View ->
    WebViewFragmentBinding.bind(view).apply {
      lifecycleOwner = this@WebViewFragment.viewLifecycleOwner
      viewModel = this@WebViewFragment.viewModel
      eventHandler = this@WebViewFragment
    }
  }

  /**
   * Created on first use in setUpViews, with the host activity and the view model passed in.
   */
  private val webViewJsInteractor by lazy {
    WebViewJsInteractor(
      requireActivity(),
      viewModel,
      AnalyticsManager.get(),
      this@WebViewFragment::class.simpleName
    )
  }

  private val webViewClient by lazy { createWebViewClient() }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setUpViews()
    loadWebContent()
  }

  /**
   * Returning true means the press was used to step back in the WebView history. Returning false
   * leaves the back press to the caller.
   */
  fun onBackPressed(): Boolean {
    with(binding.webView) {
      return if (canGoBack()) {
        goBack()
        true
      } else {
        false
      }
    }
  }

  fun onReloadClicked() {
    binding.webView.reload()
  }

  private fun setUpViews() = with(binding) {
    Timber.d("setUpViews()")
    with(webView) {
      webViewClient = this@WebViewFragment.webViewClient
      settings.javaScriptEnabled = true
      settings.domStorageEnabled = true
      // Page scripts reach the interactor through the global object named by
      // GLOBAL_JS_WINDOW_OBJECT_NAME.
      addJavascriptInterface(webViewJsInteractor, GLOBAL_JS_WINDOW_OBJECT_NAME)
    }
    setCloseIconColor(closeIconColor)
    // When no error text was passed, the generic network-error string is used.
    this@WebViewFragment.viewModel.errorText = this@WebViewFragment.errorText ?: getString(R.string.warning_network_error)
  }

  private fun loadWebContent() {
    when {
      paywall -> viewModel.getHtmlPaywall(operations)
      !html.isNullOrEmpty() -> viewModel.setHtml(html!!)
      isUrlValid(url) -> viewModel.setUrl(url!!)
      else -> viewModel.onPageLoadError()
    }
  }

  private fun setCloseIconColor(closeIconColor: String?) {
    try {
      // A null or empty value keeps the layout's default tint. Color.parseColor throws
      // IllegalArgumentException on text it cannot parse, which is caught below with the same
      // result.
      if (closeIconColor.isNullOrEmpty()) return
      binding.backButton.iconTint =
        ColorStateListFactory.createColorStateList(Color.parseColor(closeIconColor))
    } catch (e: IllegalArgumentException) {
      // do nothing since it means the color was not valid
    }
  }

  private fun createWebViewClient(): WebViewClient =
    WebViewClientWrapper().apply {
      setOnPageStartedListener { _, _, _ ->
        viewModel.onPageLoadStarted()
      }
      setOnPageFinishedListener { _, _ ->
        viewModel.onPageLoadFinished()
      }
      setOnReceivedErrorListener { _, _, _, _ ->
        viewModel.onPageLoadError()
      }
      // The Boolean returned tells the WebView whether navigation was taken over. When the
      // fragment is detached, false lets the WebView load the URL itself. The cast requires the
      // host activity to be a BaseActivity.
      setOnShouldOverrideUrlLoadingListener { _, url ->
        if (isAdded) {
          viewModel.handleDeepLink(requireActivity() as BaseActivity, url)
        } else {
          false
        }
      }
    }

  companion object {

    private const val GLOBAL_JS_WINDOW_OBJECT_NAME = "handler"

    internal fun newInstance(
      url: String?,
      analyticsScreenName: String? = null,
      errorText: String? = null,
      closeIconColor: String? = null
    ): WebViewFragment {
      return WebViewFragment().apply {
        // The URL doubles as the analytics screen name when none is given.
        arguments = bundleOf(
          "com.nordetro.module.common.URL" to url,
          "com.nordetro.module.common.ANALYTICS_SCREEN_NAME" to (analyticsScreenName ?: url),
          "com.nordetro.module.common.ERROR_TEXT" to errorText,
          "com.nordetro.module.common.CLOSE_ICON_COLOR" to closeIconColor
        )
      }
    }

    internal fun newInstanceForHtml(html: String): WebViewFragment {
      return WebViewFragment().apply {
        arguments = bundleOf(
          "com.nordetro.module.webview.HTML" to html
        )
      }
    }

    internal fun newInstanceForPaywall(operations: String?): WebViewFragment {
      return WebViewFragment().apply {
        arguments = bundleOf(
          "com.nordetro.module.webview.PAYWALL" to true,
          "com.nordetro.module.webview.PAYWALL_OPERATIONS" to operations
        )
      }
    }

    /**
     * Only the scheme is checked, so "mailto:a@b" returns false, and a null URL yields a null uri
     * and also returns false.
     */
    private fun isUrlValid(url: String?): Boolean {
      val uri = url?.toUri()
      return "http" == uri?.scheme || "https" == uri?.scheme
    }
  }
}
