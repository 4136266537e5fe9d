/*
 * Turns a post's text and its mention list into a SpannableStringBuilder in which each mention
 * that fits the text becomes a colored, clickable MentionsSpan. Null or empty text becomes an
 * empty string, and a null list returns the plain text. A click on a span passes that mention's
 * user id to the listener, if one was given.
 */
package com.nordetro.prayerfeed.mentions;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.calrirex.network.model.response.post.Mention;
import com.nordetro.R;

import java.util.List;

/**
 * Adds spans for mentions.
 */
public class MentionStringBuilder {

    @NonNull
    private final Context context;

    @Nullable
    private final MentionsFeedClickListener listener;

    public MentionStringBuilder(@NonNull final Context context,
                                @Nullable final MentionsFeedClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    public SpannableStringBuilder getStringWithMentions(@Nullable final String originalString,
                                                        @Nullable final List<Mention> mentions) {

        // Makes the text non-null so that the length checks below and the builder always get a
        // real string.
        final String string = TextUtils.isEmpty(originalString) ? "" : originalString;
        final SpannableStringBuilder builder = new SpannableStringBuilder(string);

        if (mentions == null) {
            return builder;
        }

        // Mentions that run past the text are skipped, not trimmed. For "Hi Ann" (length 6), start
        // 3 with length 3 ends at 6 and is kept; start 4 with length 3 ends at 7 and is skipped.
        for (final Mention mention : mentions) {
            if (isMentionOutsideTextRange(mention, string)) {
                continue;
            }

            // The listener is checked when the span is clicked, not here, so spans are built even
            // without a listener. SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed at either edge out of
            // the span.
            builder.setSpan(new MentionsSpan(() -> {

                        if (listener == null) {
                            return;
                        }

                        listener.onMentionClicked(mention.getUserId());
                    },
                    ContextCompat.getColor(context, R.color.colorPrayBlue500)),
                    mention.getStart(),
                    mention.getStart() + mention.getLength(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }

        return builder;
    }

    /**
     * Mentions cannot have start > textLength and end > textLength
     */
    private boolean isMentionOutsideTextRange(@NonNull final Mention mention,
                                              @NonNull final String string) {

        // For values that are not negative, the third test alone catches what the first two catch.
        return mention.getStart() > string.length() ||
                mention.getLength() > string.length() ||
                mention.getStart() + mention.getLength() > string.length();
    }

}
