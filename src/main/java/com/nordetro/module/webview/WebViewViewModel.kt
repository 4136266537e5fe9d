/*
 * Holds the state of a WebView screen as LiveData: the URL or HTML to load, and the visibility of
 * the progress, error, page and close-button views. Paywall HTML comes from a
 * ConfigurationsRepository stream. When an operations string is given, those operations are
 * applied to the HTML, and the result is then passed through the StringProcessor before being
 * posted to html. The page-load callbacks switch visibility between loading, loaded and error.
 * Repository subscriptions collect in one CompositeDisposable, which is disposed in onCleared.
 */
package com.nordetro.module.webview

import android.net.Uri
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.google.gson.Gson
import com.calrirex.configurableui.StringProcessor
import com.nordetro.common.ui.activities.BaseActivity
import com.nordetro.common.viewmodels.BaseViewModel
import com.nordetro.deeplinks.DeepLinkIntentBuilder
import com.nordetro.deeplinks.DeepLinksModule
import com.nordetro.features.authentication.ConfigurationsRepository
import com.nordetro.paywall.PaywallOperationsExtractor
import com.nordetro.paywall.PaywallProcessor

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import timber.log.Timber

class WebViewViewModel(
    private val configurationsRepository: ConfigurationsRepository,
    private val stringProcessor: StringProcessor
) : BaseViewModel() {

    /**
     * Set by onPageLoadError and cleared only by onPageLoadStarted. A load-finished callback that
     * follows an error therefore leaves the error view in place.
     */
    private var isErrorState = false
    /**
     * Built lazily, so the Gson extractor exists only once an operations string is actually
     * processed.
     */
    private val paywallOperationsExtractor by lazy { PaywallOperationsExtractor(Gson()) }

    val url = MutableLiveData<String>()
    /**
     * Before any load callback, only the progress indicator is visible.
     */
    val progressVisibility = MutableLiveData<Int>(View.VISIBLE)
    val errorVisibility = MutableLiveData<Int>(View.GONE)
    val webViewVisibility = MutableLiveData<Int>(View.GONE)
    val closeButtonVisibility = MutableLiveData<Int>(View.GONE)
    /**
     * A plain property, not LiveData, so observers are not notified when it changes.
     */
    var errorText = ""

    val html: LiveData<String>
        get() = htmlInternal

    private val disposable = CompositeDisposable()
    private val htmlInternal = MutableLiveData<String>()
    private var isLoading = true

    override fun onCleared() {
        super.onCleared()
        disposable.dispose()
    }

    fun setHtml(html: String) {
        htmlInternal.postValue(html)
    }

    /**
     * A null or empty operations string selects the generic paywall. Otherwise the
     * content-specific paywall is fetched and rewritten with those operations. Each emission posts
     * new HTML. Errors are only logged and leave html unchanged. Every call adds another
     * subscription.
     */
    internal fun getHtmlPaywall(operations: String?) {
        if (!operations.isNullOrEmpty()) {
            configurationsRepository
                .contentSpecificPaywall
                .subscribeBy(
                    onError = { exception ->
                        Timber.w(exception, "Unable to get HTML paywall")
                    },
                    onNext = { response ->
                        replaceContentOnPaywall(response, operations)
                    }
                )
                .addTo(disposable)
        } else {
            configurationsRepository
                .paywall
                .subscribeBy(
                    onError = { throwable ->
                        Timber.w(throwable, "Unable to get HTML paywall")
                    },
                    onNext = { response ->
                        setHtml(replaceStringTemplateValues(response))
                    }
                )
                .addTo(disposable)
        }
    }

    /**
     * The operations are applied to the raw paywall first, and template values are substituted
     * afterwards on the processed result.
     */
    private fun replaceContentOnPaywall(paywall: String, operationsString: String) {
        val operations = paywallOperationsExtractor.convert(operationsString)
        val paywallProcessor = PaywallProcessor(operations)
        val processedPaywall = paywallProcessor.process(paywall)
        setHtml(replaceStringTemplateValues(processedPaywall))
    }

    private fun replaceStringTemplateValues(paywall: String?): String {
        // Throws NullPointerException if the processor returns null.
        return stringProcessor.process(paywall)!!
    }

    fun setUrl(url: String) {
        this.url.postValue(url)
    }

    internal fun onPageLoadStarted() {
        isLoading = true
        isErrorState = false
        progressVisibility.postValue(View.VISIBLE)
        errorVisibility.postValue(View.GONE)
    }

    internal fun onPageLoadFinished() {
        isLoading = false
        // A finish after an error posts nothing, so the error view set by onPageLoadError stays
        // visible.
        if (isErrorState) return
        webViewVisibility.postValue(View.VISIBLE)
        progressVisibility.postValue(View.GONE)
        errorVisibility.postValue(View.GONE)
    }

    internal fun onPageLoadError() {
        isLoading = false
        isErrorState = true
        errorVisibility.postValue(View.VISIBLE)
        webViewVisibility.postValue(View.GONE)
        progressVisibility.postValue(View.GONE)
    }

    internal fun handleDeepLink(activity: BaseActivity, url: String): Boolean {
        var handledLocally = false
        // Only links that DeepLinksModule reports as locally handleable are started here. They
        // carry the activity's instance id as caller id and its current intent extras. A false
        // result means nothing was started.
        if (DeepLinksModule.canHandleDeepLinkLocally(Uri.parse(url))) {
            DeepLinkIntentBuilder.createFrom(activity)
                .setCallerId(activity.instanceId)
                .withLink(url)
                .putExtras(activity.intent.extras)
                .start()
            handledLocally = true
        }
        return handledLocally
    }

    class Factory(
        private val configurationsRepository: ConfigurationsRepository,
        private val stringProcessor: StringProcessor,
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Ignores modelClass and always returns a WebViewViewModel through an unchecked cast.
            return WebViewViewModel(configurationsRepository, stringProcessor) as T
        }
    }
}
