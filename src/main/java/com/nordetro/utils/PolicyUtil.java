/*
 * Builds clickable privacy-policy and terms-of-service links for TextWithLinkBuilder, with labels
 * read from the Context given at construction, and removes underlines from URL links in a
 * TextView. Each link's click handler opens a fixed web page through BrowserHelper using the
 * clicked view's context rather than the stored one. addLinks passes text and links straight to
 * TextWithLinkBuilder.
 */
package com.nordetro.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.calrirex.configurableui.textview.TextWithLinkBuilder;
import com.nordetro.R;
import com.nordetro.features.browser.BrowserHelper;

import java.util.List;

public class PolicyUtil {

    private Context context;

    public PolicyUtil(Context context) {
        this.context = context;
    }

    /**
     * Copies the text into a new SpannableString, swaps each URLSpan for an underline-free one
     * with the same URL and start and end, then sets the copy back on the view; text without URL
     * spans is set back with no visible change.
     */
    public static void removeUnderlines(TextView p_textView) {
        Spannable spanStr = new SpannableString(p_textView.getText());
        URLSpan[] spans = spanStr.getSpans(0, spanStr.length(), URLSpan.class);

        for (URLSpan span : spans) {
            int start = spanStr.getSpanStart(span);
            int end = spanStr.getSpanEnd(span);
            // The old span is removed before the new one is added so the range does not carry two
            // URL spans.
            spanStr.removeSpan(span);
            URLSpan urlSpanNoUnderline = new URLSpanNoUnderline(span.getURL());
            spanStr.setSpan(urlSpanNoUnderline, start, end, 0);
        }
        p_textView.setText(spanStr);
    }

    private static class URLSpanNoUnderline extends URLSpan {

        public URLSpanNoUnderline(String p_url) {
            super(p_url);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Called after super so the link color and other styling from URLSpan remain, with
            // only the underline turned off.
            ds.setUnderlineText(false);
        }
    }

    public TextWithLinkBuilder.Link getPrivacyLink() {
        return new TextWithLinkBuilder.Link(
                context.getString(R.string.privacy_policy),
                null,
                new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        BrowserHelper.open(view.getContext(), "https://www.calrirex.com/privacy-policy");
                    }
                });
    }

    public TextWithLinkBuilder.Link getTermsLink() {
        return new TextWithLinkBuilder.Link(
                context.getString(R.string.terms_of_service),
                null,
                new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        BrowserHelper.open(widget.getContext(), "https://calrirex.com/terms-of-service");
                    }
                });
    }

    public void addLinks(TextView textView, String string, List<TextWithLinkBuilder.Link> linksList) {
        TextWithLinkBuilder.addLinksToText(textView, string, linksList);
    }
}
