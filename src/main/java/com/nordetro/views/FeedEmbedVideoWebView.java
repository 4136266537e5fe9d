package com.nordetro.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.BindingAdapter;

/**
 * WebView that plays the embedded (YouTube / Vimeo) video of a feed post: the player page runs
 * inline with JavaScript, and links inside it stay in the view.
 */
public class FeedEmbedVideoWebView extends WebView {

    public FeedEmbedVideoWebView(Context context) {
        super(context);
        // Every constructor runs init, so views made in code and from layouts get the same
        // settings.
        init();
    }

    public FeedEmbedVideoWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FeedEmbedVideoWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        // Lets the player page use localStorage, which WebView keeps off by default.
        settings.setDomStorageEnabled(true);
        // Lets the video start without a tap inside the page.
        settings.setMediaPlaybackRequiresUserGesture(false);
        setWebChromeClient(new WebChromeClient());
        // A plain WebViewClient keeps navigation in this view instead of handing links to a
        // browser.
        setWebViewClient(new WebViewClient());
    }

    /**
     * Binding adapter for the post layouts: shows the player for an embed URL, hides the view
     * when the post has none. The page is reloaded only when the URL changes.
     */
    @BindingAdapter("embeddedVideoUrl")
    public static void loadUrl(FeedEmbedVideoWebView view, String url) {
        if (TextUtils.isEmpty(url)) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        // Rebinding the same post does not reload and restart the player. Before the first load
        // getUrl is null, so the page loads.
        if (!url.equals(view.getUrl())) {
            view.loadUrl(url);
        }
    }
}
