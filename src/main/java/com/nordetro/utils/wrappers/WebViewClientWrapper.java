/*
 * Lets callers attach separate listeners to four WebViewClient callbacks through setters; each
 * setter replaces the previous listener at any time. For page start, page finish and errors, the
 * base WebViewClient runs first and the listener afterwards, if one is set. URL overriding instead
 * goes wholly to the listener when one is present, and to the default behaviour otherwise.
 */
package com.nordetro.utils.wrappers;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewClientWrapper extends WebViewClient {

    private OnPageFinishedListener onPageFinishedListener;
    private OnPageStartedListener onPageStartedListener;
    private OnReceivedErrorListener onReceivedErrorListener;
    private OnShouldOverrideUrlLoadingListener onShouldOverrideUrlLoadingListener;

    public void setOnPageFinishedListener(OnPageFinishedListener onPageFinishedListener) {
        this.onPageFinishedListener = onPageFinishedListener;
    }

    public void setOnPageStartedListener(OnPageStartedListener onPageStartedListener) {
        this.onPageStartedListener = onPageStartedListener;
    }

    public void setOnReceivedErrorListener(OnReceivedErrorListener onReceivedErrorListener) {
        this.onReceivedErrorListener = onReceivedErrorListener;
    }

    public void setOnShouldOverrideUrlLoadingListener(OnShouldOverrideUrlLoadingListener onShouldOverrideUrlLoadingListener) {
        this.onShouldOverrideUrlLoadingListener = onShouldOverrideUrlLoadingListener;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (onPageFinishedListener == null) return;

        onPageFinishedListener.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (onPageStartedListener == null) return;

        onPageStartedListener.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (onReceivedErrorListener == null) return;

        // Request and error are turned into plain values, so listeners receive code, description
        // text and failing URL. The description is a CharSequence, hence the toString call.
        onReceivedErrorListener.onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // With a listener, its boolean alone decides; true stops the WebView from loading the URL
        // itself.
        if (onShouldOverrideUrlLoadingListener == null) return super.shouldOverrideUrlLoading(view, url);

        return onShouldOverrideUrlLoadingListener.shouldOverrideUrlLoading(view, url);
    }

    public interface OnPageFinishedListener {
        void onPageFinished(WebView view, String url);
    }

    public interface OnPageStartedListener {
        void onPageStarted(WebView view, String url, Bitmap favicon);
    }

    /**
     * errorCode is WebResourceError's code, one of WebViewClient's ERROR_ constants.
     */
    public interface OnReceivedErrorListener {
        void onReceivedError(WebView view, int errorCode, String description, String failingUrl);
    }

    public interface OnShouldOverrideUrlLoadingListener {
        boolean shouldOverrideUrlLoading(WebView view, String url);
    }

}
