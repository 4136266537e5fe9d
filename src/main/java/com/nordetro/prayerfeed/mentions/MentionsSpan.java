/*
 * Clickable span that draws its text in a fixed color with no underline and passes a click to a
 * MentionClickListener.
 */
package com.nordetro.prayerfeed.mentions;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class MentionsSpan extends ClickableSpan {
    private MentionClickListener mentionClickListener;
    private int color;

    public MentionsSpan(MentionClickListener mentionClickListener, int color) {
        this.mentionClickListener = mentionClickListener;
        this.color = color;
    }

    @Override
    public void onClick(View tv) {
        // A null listener makes a click do nothing.
        if (mentionClickListener != null) {
            mentionClickListener.onMentionClicked();
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false); // set to false to remove underline
        ds.setColor(color);
    }
}
