/*
 * Renders one comment as a horizontal row: the author's name in bold, two spaces, then the body
 * with mention spans and detected links, plus a timestamp and an optional heart reaction icon.
 * Layouts drive it through the static binding adapters, which forward to instance methods.
 * setComment builds all the text and reads the reaction flag, so setIsReactionVisible only takes
 * effect on the next setComment.
 */
package com.nordetro.module.home.shared.post;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.BindingAdapter;

import com.calrirex.network.model.response.post.Comment;
import com.nordetro.R;
import com.nordetro.databinding.CommentViewBinding;
import com.nordetro.features.analytics.ui.AnalyticsAwareClickListener;
import com.nordetro.features.profiles.ui.activities.ProfileActivity;
import com.nordetro.utils.AppUtils;
import com.nordetro.utils.PolicyUtil;

public class CommentView extends LinearLayout {

    private CommentViewBinding binding;

    private Comment comment;
    private boolean isReactionVisible;

    private View.OnClickListener commentReactionClickListenerHandler;

    /**
     * A plain field the layout reads; it is refreshed in setComment and picked up by the layout
     * through invalidateAll.
     */
    public String commentAuthorImageUrl;

    public CommentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        binding = CommentViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.setView(this);
        // Without LinkMovementMethod, taps on links and other clickable spans in the text would
        // not reach them.
        binding.commentText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setComment(Comment comment) {
        this.comment = comment;
        // A null comment hides the row and leaves the stored comment null.
        if (comment == null) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        setReactionIconVisibility();
        commentAuthorImageUrl = comment.getAuthorImageUrl();
        String commentText = getAuthorNameForComments(comment.getAuthorName());

        // The name spans cover only the name: for a 4-character name both run from 0 to 4, the two
        // spaces sit at 4 and 5, and the body starts at index 6. Exclusive-exclusive flags keep
        // the appended text from joining the name spans.
        int commentLength = commentText.length();
        SpannableStringBuilder builder = new SpannableStringBuilder(commentText);
        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, commentLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(
                new UserIdSpan(
                        getContext(),
                        comment.getAuthorId(),
                        R.color.colorGray600
                ),
                0,
                commentLength,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        // Mention offsets count from the start of the body, so the body is spanned on its own and
        // then appended, which moves its spans along with it.
        SpannableStringBuilder bodyBuilder = PostBodyView.createMentionsString(getContext(), comment.getMentions(), comment.getBody());
        builder.append("  ");
        builder.append(bodyBuilder);

        binding.commentText.setText(builder, TextView.BufferType.SPANNABLE);
        binding.commentTimestamp.setText(AppUtils.timeStampFormatting(getContext(), comment.getCreatedAt()));
        // Links are detected on the text already set, so they sit alongside the name and mention
        // spans.
        Linkify.addLinks(binding.commentText, Linkify.ALL);
        PolicyUtil.removeUnderlines(binding.commentText);

        // Plain fields such as commentAuthorImageUrl are not observable, so the binding is told to
        // re-evaluate every expression.
        binding.invalidateAll();
    }

    public Comment getComment() {
        return comment;
    }

    /**
     * Reads this.comment, so it must run after a non-null comment is stored.
     */
    private void setReactionIconVisibility() {
        if (isReactionVisible) {
            binding.commentReactionImage.setVisibility(VISIBLE);
            setReactionIcon(comment.getHasReacted());
        } else {
            binding.commentReactionImage.setVisibility(GONE);
        }
    }

    private void setReactionIcon(boolean hasReacted) {
        if (hasReacted)
            binding.commentReactionImage.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.vec_heart_red_all));
        else
            binding.commentReactionImage.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.vec_heart_white_grey_outline_all));
    }

    /**
     * A null or empty name falls back to the localized someone string.
     */
    private String getAuthorNameForComments(String commentAuthorName) {
        return TextUtils.isEmpty(commentAuthorName) ? getContext().getString(R.string.someone) : commentAuthorName;
    }

    public void setOnCommentTextLongClickListener(OnLongClickListener onLongClickListener) {
        binding.commentText.setOnLongClickListener(onLongClickListener);
    }

    public void setMaxLines(int maxLines) {
        binding.commentText.setMaxLines(maxLines);
    }

    protected void setIsReactionVisible(boolean reactionVisibility) {
        this.isReactionVisible = reactionVisibility;
    }

    protected void setReactionIconClickListener(OnClickListener onClickListener) {
        commentReactionClickListenerHandler = onClickListener;
        // The icon's listener is this view's own method, so the stored handler runs first and the
        // icon then switches to the reacted heart.
        binding.commentReactionImage.setOnClickListener(this::onReactionClicked);
    }

    /**
     * The reacted icon is shown whatever the handler does, and the comment's hasReacted value is
     * left as is, so the next setComment shows the model's state again.
     */
    public void onReactionClicked(View v) {
        if (commentReactionClickListenerHandler != null)
            commentReactionClickListenerHandler.onClick(v);
        setReactionIcon(true);
    }

    /**
     * Needs a non-null comment to take the author id from.
     */
    public void onAuthorImageClicked() {
        Context context = getContext();
        context.startActivity(ProfileActivity.createIntent(context, comment.getAuthorId()));
    }

    @BindingAdapter("setComment")
    public static void setComment(CommentView commentView, Comment comment) {
        commentView.setComment(comment);
    }

    @BindingAdapter("setOnCommentTextLongClickListener")
    public static void setOnCommentTextLongClickListener(CommentView commentView, OnLongClickListener onLongClickListener) {
        commentView.setOnCommentTextLongClickListener(onLongClickListener);
    }

    @BindingAdapter("setMaxLines")
    public static void setMaxLines(CommentView commentView, int maxLines) {
        commentView.setMaxLines(maxLines);
    }

    @BindingAdapter("setIsReactionVisible")
    public static void setIsReactionVisible(CommentView commentView, boolean reactionVisibility) {
        commentView.setIsReactionVisible(reactionVisibility);
    }

    @BindingAdapter("setReactionIconClickListener")
    public static void setReactionIconClickListener(CommentView commentView, OnClickListener onClickListener) {
        commentView.setReactionIconClickListener(new AnalyticsAwareClickListener(onClickListener));
    }
}
