package com.nordetro.module.home.reactions.reaction;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;

import com.calrirex.network.model.response.post.Reaction;
import com.nordetro.R;

/**
 * One row of the reactions list (item_reaction): who reacted, in bold, and the reaction's icon.
 */
public class ReactionItemViewModel {

    public final Reaction reaction;
    public final SpannableStringBuilder authorNameBody;
    public final int reactionDrawableRes;

    public ReactionItemViewModel(Reaction reaction) {
        this.reaction = reaction;
        // A null or empty username becomes "", which keeps the span range below valid.
        String name = TextUtils.isEmpty(reaction.getUsername()) ? "" : reaction.getUsername();
        authorNameBody = new SpannableStringBuilder(name);
        // Bold covers the whole name. For an empty name the span is 0 to 0.
        authorNameBody.setSpan(new StyleSpan(Typeface.BOLD), 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Every row shows this same icon, whatever the reaction.
        reactionDrawableRes = R.drawable.vec_heart_red_all;
    }
}
