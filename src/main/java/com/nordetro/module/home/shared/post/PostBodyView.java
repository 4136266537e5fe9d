/*
 * Displays a post body, or any text given through setBodyText, with mention spans and detected
 * links, clamped to a line limit. After each update the line count is checked once the TextView
 * has laid out, and a see-more label appears when the text runs past the limit; tapping it lifts
 * the limit. The label's visibility and the max lines are LiveData the layout observes with the
 * hosting activity as lifecycle owner, so the view must be created with an AppCompatActivity
 * context.
 */
package com.nordetro.module.home.shared.post;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.calrirex.network.model.response.post.Mention;
import com.calrirex.network.model.response.post.Post;
import com.nordetro.R;
import com.nordetro.databinding.PostBodyViewBinding;
import com.nordetro.utils.AppUtils;
import com.nordetro.utils.PolicyUtil;

import java.util.List;

/**
 * This view manages the body of a Pray post. It allows to expand the see more to see the complete body text.
 */
public class PostBodyView extends FrameLayout {

    private PostBodyViewBinding binding;
    public MutableLiveData<Integer> seeMoreVisibility = new MutableLiveData<>();
    public MutableLiveData<Integer> maxLines = new MutableLiveData<>();
    /**
     * Integer.MAX_VALUE lines means no practical limit once expanded.
     */
    private int MAX_LINES_AFTER_EXPANSION = Integer.MAX_VALUE;
    /**
     * setBodyText overwrites this default, and the new value stays for later setPost calls on the
     * same view.
     */
    private int MAX_LINES_BEFORE_EXPANSION = 14;

    public PostBodyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // resetSeeMore touches only the LiveData fields, so it can run before the binding exists.
        resetSeeMore();
        binding = PostBodyViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.bodyText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.setLifecycleOwner((AppCompatActivity) context);
        binding.setView(this);
    }

    /**
     * post must be non-null.
     */
    public void setPost(Post post) {
        resetSeeMore();
        updateBody(post.getBody(), post.getMentions());
    }

    public void setBodyText(String bodyText, int maxLines, int bodyTextColorRes, int seeMoreTextColorRes, int seeMoreBackgroundRes, int bodyGravity) {
        MAX_LINES_BEFORE_EXPANSION = maxLines;
        resetSeeMore();
        updateBody(bodyText, null);
        setBodyTextGravity(bodyGravity);
        setViewColors(bodyTextColorRes, seeMoreTextColorRes, seeMoreBackgroundRes);
    }

    private void setBodyTextGravity(int bodyGravity) {
        binding.bodyText.setGravity(bodyGravity);
    }

    /**
     * An empty or null body hides the view without clearing the previous text.
     */
    private void updateBody(String body, List<Mention> mentions) {
        if (TextUtils.isEmpty(body)) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        String bodyText = AppUtils.decodeString(body);
        SpannableStringBuilder spannableString = createMentionsString(getContext(), mentions, bodyText);
        binding.bodyText.setText(spannableString, TextView.BufferType.SPANNABLE);
        Linkify.addLinks(binding.bodyText, Linkify.ALL);
        PolicyUtil.removeUnderlines(binding.bodyText);
        // The line count is only known after layout, so the check is posted to run once the new
        // text has been measured.
        binding.bodyText.post(this::updateSeeMore);
    }

    private void setViewColors(int bodyTextColorRes, int seeMoreTextColorRes, int seeMoreBackgroundRes) {
        setBodyTextColor(bodyTextColorRes);
        setSeeMoreTextColor(seeMoreTextColorRes);
        setSeeMoreBackground(seeMoreBackgroundRes);
    }

    /**
     * A resource id of 0 means no value was given, so the current color is kept; the same rule
     * holds for the two methods below.
     */
    private void setBodyTextColor(int bodyTextColorRes) {
        if (bodyTextColorRes == 0)
            return;

        binding.bodyText.setTextColor(ContextCompat.getColor(getContext(), bodyTextColorRes));
    }

    private void setSeeMoreTextColor(int seeMoreColorRes) {
        if (seeMoreColorRes == 0)
            return;

        binding.seeMoreLabel.setTextColor(ContextCompat.getColor(getContext(), seeMoreColorRes));
    }

    private void setSeeMoreBackground(int backgroundRes) {
        if (backgroundRes == 0)
            return;

        binding.seeMoreLabel.setBackground(AppCompatResources.getDrawable(getContext(), backgroundRes));
    }

    public void onSeeMoreClicked() {
        seeMoreVisibility.setValue(View.GONE);
        maxLines.setValue(MAX_LINES_AFTER_EXPANSION);
    }

    /**
     * Only ever shows the label; hiding is left to resetSeeMore, which runs before each update.
     * With the default limit of 14, a 15-line body shows it and a 14-line body does not.
     */
    private void updateSeeMore() {
        if (binding.bodyText.getLineCount() > MAX_LINES_BEFORE_EXPANSION) {
            seeMoreVisibility.setValue(View.VISIBLE);
        }
    }

    private void resetSeeMore() {
        seeMoreVisibility.setValue(View.GONE);
        maxLines.setValue(MAX_LINES_BEFORE_EXPANSION);
    }

    /**
     * Builds a spannable copy of the text with one span per mention that fits inside it; other
     * mentions are skipped.
     */
    public static SpannableStringBuilder createMentionsString(Context context, List<Mention> mentions, String bodyText) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder(bodyText);
        if (mentions == null || mentions.size() == 0)
            return spannableString;

        int length = bodyText.length();
        for (int i = 0; i < mentions.size(); i++) {
            Mention mention = mentions.get(i);
            Integer start = mention.getStart();
            Integer actualLength = mention.getLength();

            // Zero-length mentions cover no characters. For a 10-character text, a mention at
            // start 7 with length 5 is skipped because 7 exceeds 10 - 5 = 5, while start 5 with
            // length 5 spans indexes 5 to 10.
            if (actualLength == 0)
                continue;

            // Skip mentions that fall outside the text.
            if (start.intValue() < 0 || actualLength.intValue() < 0
                    || start.intValue() > length - actualLength.intValue())
                continue;

            UserIdSpan userIdSpan = new UserIdSpan(
                    context,
                    mention.getUserId(),
                    R.color.colorPrayBlue500
            );
            spannableString.setSpan(userIdSpan,
                    start,
                    start.intValue() + actualLength.intValue(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }
        return spannableString;
    }

    @BindingAdapter("setPost")
    public static void setPost(PostBodyView postBodyView, Post post) {
        postBodyView.setPost(post);
    }

    /**
     * Data binding calls this only when all six attributes are set on the element, since
     * requireAll defaults to true.
     */
    @BindingAdapter({"bodyText", "max_lines", "body_color", "see_more_color", "see_more_background", "gravity"})
    public static void setBodyText(PostBodyView postBodyView, String bodyText, int maxLines, int bodyTextColorRes, int seeMoreTextColorRes, int seeMoreBackgroundRes, int bodyGravity) {
        postBodyView.setBodyText(bodyText, maxLines, bodyTextColorRes, seeMoreTextColorRes, seeMoreBackgroundRes, bodyGravity);
    }

}
