/*
 * Static helpers that apply one value to a view each: a background, a progress maximum, enabled or
 * activated state, a web page URL, inline HTML, or visibility. Each forwards to one platform call,
 * and two of them return early on empty input.
 */
package com.nordetro.databinding;

import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import java.io.UnsupportedEncodingException;

public class BindingAdapters {

    public static void setBackgroundDrawableResource(View view, int backgroundDrawableRes) {
        view.setBackgroundResource(backgroundDrawableRes);
    }

    public static void setBackgroundColor(View view, int color) {
        // Treats 0 as no color resource and keeps the current background. Any other value is a
        // color resource id resolved against the view's context.
        if (color == 0) {
            return;
        }

        view.setBackgroundColor(ContextCompat.getColor(view.getContext(), color));
    }

    public static void setMaxProgress(ProgressBar progressBar, int max) {
        progressBar.setMax(max);
    }

    public static void setEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    public static void setActivated(View view, boolean activated) {
        view.setActivated(activated);
    }

    public static void loadUrl(WebView webView, String url) {
        webView.loadUrl(url);
    }

    public static void drawHtml(WebView webView, String html) {
        if (TextUtils.isEmpty(html)) {
            return;
        }

        try {
            // Base64 keeps characters such as '#' and '%' in the HTML from being read as URL
            // syntax by loadData.
            String base64 = Base64.encodeToString(html.getBytes("UTF-8"), Base64.DEFAULT);
            webView.loadData(base64, "text/html", "base64");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public static void setVisibility(View view, Boolean visible) {
        // visible must not be null because it is unboxed. False hides the view and releases its
        // space in the layout.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
