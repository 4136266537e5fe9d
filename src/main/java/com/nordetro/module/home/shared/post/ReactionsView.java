/*
 * Shows up to three reactor profile images and a "+N" label, driven by data binding. The layout
 * reads the public visibility, URL, text and color fields. Each setup method rewrites those fields
 * and then calls invalidateAll so the layout picks up the new values. Two binding adapters feed
 * the view: one takes a Reaction list with a total count, the other takes ready-made label text,
 * color and image URLs. A null or empty reaction list hides the whole view.
 */
package com.nordetro.module.home.shared.post;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;

import com.calrirex.network.model.response.post.Post;
import com.calrirex.network.model.response.post.Reaction;
import com.nordetro.R;
import com.nordetro.base.BaseApplication;
import com.nordetro.databinding.ReactionsViewBinding;
import com.nordetro.module.home.reactions.ReactionActivity;
import com.nordetro.utils.NumberUtils;

import java.util.List;

public class ReactionsView extends LinearLayout {
    private final static String PLUS_SIGN = "+";
    /**
     * Every visibility flag starts as GONE, so nothing shows until a setup method runs. These are
     * plain, non-observable fields that the layout binds to.
     */
    public int profileImage1Visibility = GONE;
    public int profileImage2Visibility = GONE;
    public int profileImage3Visibility = GONE;
    public int moreReactionsVisibility = GONE;
    public String profileImageUrl1;
    public String profileImageUrl2;
    public String profileImageUrl3;
    public String moreReactionsText;
    public int moreReactionsTextColor;
    private ReactionsViewBinding binding;

    public ReactionsView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(HORIZONTAL);
        binding = ReactionsViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.setView(this);
    }

    /**
     * This is the only caller of the list-based setupReactions, so that method never receives an
     * empty or null list.
     */
    public void setReactions(List<Reaction> reactions, int reactionCount) {
        if (reactions == null || reactions.size() == 0) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);
        setupReactions(reactions, reactionCount);
    }

    /**
     * Set the reaction images and reaction count.
     * If reactionCount is more than 3, the remainder is shown as +N.
     *
     * @param reactions The reactions to show. Max 3 items will be shown.
     */
    private void setupReactions(List<Reaction> reactions, int reactionCount) {
        // clear previous values
        profileImage1Visibility = GONE;
        // Only the visibility flags are reset here. URL and text fields keep their earlier values,
        // which stay hidden unless they are reassigned below.
        profileImage2Visibility = GONE;
        profileImage3Visibility = GONE;
        moreReactionsVisibility = GONE;

        // The images come from the list size, while the label comes from reactionCount, so the two
        // can differ: a list of 2 with reactionCount 10 shows two images and "+7".
        int reactionsCount = reactions.size();
        if (reactionsCount > 0) {
            profileImageUrl1 = reactions.get(0).getProfileImageUrl();
            profileImage1Visibility = VISIBLE;
        }
        if (reactionsCount > 1) {
            profileImageUrl2 = reactions.get(1).getProfileImageUrl();
            profileImage2Visibility = VISIBLE;
        }
        if (reactionsCount > 2) {
            profileImageUrl3 = reactions.get(2).getProfileImageUrl();
            profileImage3Visibility = VISIBLE;
        }

        if (reactionCount > 3) {
            int moreReactions = reactionCount - 3;
            moreReactionsText = PLUS_SIGN + getAbbreviatedCount(moreReactions);
            // The label color is resolved from a color resource through the application instance,
            // not through this view's context.
            moreReactionsTextColor = ContextCompat.getColor(
                    BaseApplication.getInstance(),
                    R.color.colorGray400);
            moreReactionsVisibility = VISIBLE;
        }
        // This is needed because the bound fields are plain fields; without it the layout keeps
        // showing the previous values.
        binding.invalidateAll();
    }

    private String getAbbreviatedCount(int moreReactions) {
        return NumberUtils.formatNumber(moreReactions);
    }

    /**
     * Fills the slots the same way as the other overload, but takes the label as given: the color
     * is used unchanged instead of being resolved from a resource, and a null or empty text leaves
     * the label hidden.
     */
    private void setupReactions(String reactionText,
                                int reactionTextColor,
                                List<String> reactionImageUrls) {
        // clear previous values
        profileImage1Visibility = GONE;
        profileImage2Visibility = GONE;
        profileImage3Visibility = GONE;
        moreReactionsVisibility = GONE;

        int imageCount = reactionImageUrls.size();
        if (imageCount > 0) {
            profileImageUrl1 = reactionImageUrls.get(0);
            profileImage1Visibility = VISIBLE;
        }
        if (imageCount > 1) {
            profileImageUrl2 = reactionImageUrls.get(1);
            profileImage2Visibility = VISIBLE;
        }
        if (imageCount > 2) {
            profileImageUrl3 = reactionImageUrls.get(2);
            profileImage3Visibility = VISIBLE;
        }

        if (reactionText != null && !reactionText.isEmpty()) {
            moreReactionsText = reactionText;
            moreReactionsTextColor = reactionTextColor;
            moreReactionsVisibility = VISIBLE;
        }
        binding.invalidateAll();
    }

    /**
     * Starts the reactions activity for the given post, using this view's context.
     */
    public void onReactionViewClicked(Post post) {
        Context context = getContext();
        context.startActivity(ReactionActivity.createIntent(context, post));
    }


    /**
     * Since requireAll defaults to true, this adapter applies only when both attributes are set in
     * the layout.
     */
    @BindingAdapter(value = {"reactions", "reactionCount"})
    public static void setReactions(ReactionsView reactionsView,
                                    List<Reaction> reactions,
                                    int reactionCount) {
        reactionsView.setReactions(reactions, reactionCount);
    }

    /**
     * Applies only when all three attributes are present. Unlike setReactions, it never hides or
     * shows the view itself.
     */
    @BindingAdapter(value = {"reactionText", "reactionTextColor", "reactionImages"})
    public static void setText(ReactionsView reactionsView,
                               String reactionText,
                               int reactionTextColor,
                               List<String> reactionImageUrls) {
        reactionsView.setupReactions(reactionText, reactionTextColor, reactionImageUrls);
    }
}
