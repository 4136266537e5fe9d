/*
 * Adapter that shows a post's comments in a RecyclerView, optionally preceded by a header row
 * whose button asks the listener for earlier comments. The header appears only when
 * isPreviousCommentLoadVisible is true and the list holds at least 25 comments; getItemCount,
 * getItemViewType and onBindViewHolder all repeat that same test, so with a header each adapter
 * position is one ahead of its list index. Each comment row gets an avatar, a bold tappable author
 * name followed by the body with mention and web-link spans, a time stamp and a heart reaction
 * icon. User actions on a row go to the CommentsClickListener.
 */
package com.nordetro.module.comments;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrirex.configurableui.ImageLoaderKt;
import com.calrirex.network.model.response.post.Comment;
import com.calrirex.network.model.response.post.Mention;
import com.nordetro.R;
import com.nordetro.base.BaseApplication;
import com.nordetro.common.ui.activities.BaseActivity;
import com.nordetro.features.analytics.ui.AnalyticsUiExtensions;
import com.nordetro.prayerfeed.mentions.MentionsSpan;
import com.nordetro.utils.AppUtils;
import com.nordetro.utils.PolicyUtil;

import java.util.List;

import javax.inject.Inject;

public class CommentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type of the header row; every other row keeps the default type from
     * super.getItemViewType, which is 0.
     */
    private final static int HEADER_VIEW = 1;
    @Inject
    AppUtils mAppUtils;
    /**
     * Held by reference, not copied; updateData clears and refills this same list, so the caller's
     * list changes too.
     */
    private List<Comment> mCommentsArrayList;
    private final BaseActivity activity;
    private CommentsClickListener mListener;
    /**
     * Starts true; together with a list size of at least 25 it decides whether the header row
     * exists.
     */
    private boolean isPreviousCommentLoadVisible = true;

    public CommentsAdapter(BaseActivity activity, List<Comment> items, CommentsClickListener listener) {
        ((BaseApplication) activity.getApplicationContext()).getAppComponent().inject(this);
        this.activity = activity;
        mCommentsArrayList = items;
        mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only HEADER_VIEW gets the header layout; any other view type gets a comment row.
        if (viewType == HEADER_VIEW) {
            return new CommentHeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.view_previous_comment_header, parent, false));
        }
        return new CommentsViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.activity_prayer_detail_comments_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CommentHeaderViewHolder) {
            setupHeaderView((CommentHeaderViewHolder) holder);
        } else {
            CommentsViewHolder commentsHolder = (CommentsViewHolder) holder;
            // With the header shown and 30 comments, adapter position 1 maps to index 0 and
            // position 30 to index 29; without the header, positions and indices match.
            int itemPosition = isPreviousCommentLoadVisible && mCommentsArrayList.size() >= 25 ? holder.getAdapterPosition() -1 : holder.getAdapterPosition();
            setupNormalItem(itemPosition, commentsHolder, mCommentsArrayList.get(itemPosition));
        }
    }

    private void setupDateView(CommentsViewHolder holderItem, Comment commentBean, int adapterPosition) {
        // AppUtils.timeStampFormatting turns the comment's creation time into the elapsed-time
        // label text.
        CharSequence sequence = AppUtils.timeStampFormatting(activity, commentBean.getCreatedAt());
        holderItem.timeElapsed.setText(sequence);
    }

    private void setupHeaderView(CommentHeaderViewHolder holderItem) {
        // The header holds no data, so binding it only wires the button to request earlier
        // comments.
        holderItem.viewPreviousCommentsButton.setOnClickListener(view -> mListener.onFetchPreviousComment());
    }

    /**
     * Every field of a recycled row is set again here, so nothing from a previous comment carries
     * over.
     */
    private void setupNormalItem(int adapterPosition, CommentsViewHolder holderItem, Comment comment) {
        setCommentsAuthorImage(holderItem, comment);
        setCommentsNameAndBody(comment, holderItem);
        setClickListenerToComments(holderItem, comment, adapterPosition);
        setupDateView(holderItem, comment, adapterPosition);
        setupCommentReaction(holderItem, comment);
    }

    private void setupCommentReaction(CommentsViewHolder holderItem, Comment comment) {
        // A filled red heart marks a comment the user has reacted to; otherwise the outlined heart
        // is shown.
        if (comment.getHasReacted()) {
            holderItem.userReaction.setImageDrawable(AppCompatResources.getDrawable(
                    activity, R.drawable.vec_heart_red_all));
        } else {
            holderItem.userReaction.setImageDrawable(AppCompatResources.getDrawable(
                    activity, R.drawable.vec_heart_white_grey_outline_all));
        }
    }

    private void setCommentsAuthorImage(CommentsViewHolder holderItem, Comment comment) {
        // An empty or null URL falls back to the default avatar; the loader gets the same drawable
        // as its placeholder.
        if (!TextUtils.isEmpty(comment.getAuthorImageUrl())) {
            ImageLoaderKt.loadAsCircle(holderItem.userImage, comment.getAuthorImageUrl(),
                    R.drawable.vec_default_profile_small_all);
        } else {
            holderItem.userImage.setImageResource(R.drawable.vec_default_profile_small_all);
        }
    }

    private void setClickListenerToComments(CommentsViewHolder holderItem, Comment comment,
                                            int adapterPosition) {

        // Long press on the row or on the text opens the menu with the list index captured at bind
        // time; returning false reports the event as not consumed.
        holderItem.commentsLayout.setOnLongClickListener(view -> {
            if (mListener != null) {
                mListener.onMenuClicked(comment, adapterPosition);
            }
            return false;
        });

        holderItem.userComment.setOnLongClickListener(view -> {
            if (mListener != null) {
                mListener.onMenuClicked(comment, adapterPosition);
            }
            return false;
        });

        // Tapping the avatar opens the author's profile, the same action as tapping the author
        // name span.
        AnalyticsUiExtensions.setAnalyticsAwareOnClickListener(holderItem.userImage, view -> {
            if (mListener != null) {
                mListener.onProfileImageClicked(comment);
            }
        });
        AnalyticsUiExtensions.setAnalyticsAwareOnClickListener(holderItem.userReactionLayout, view -> {
            // A tap only sends a reaction for a comment not yet reacted to; updateCommentReaction
            // then sets the flag locally, so later taps are ignored.
            if (mListener != null && !comment.getHasReacted()) {
                mListener.onCommentReaction(comment, adapterPosition);
            }
        });
    }

    private void setCommentsNameAndBody(Comment commentBean, CommentsViewHolder holderItem) {
        // A null comment returns before any text is set.
        if(commentBean == null) return;
        String authorNameForComments = getAuthorNameForComments(commentBean.getAuthorName());
        SpannableStringBuilder builder = new SpannableStringBuilder(authorNameForComments);
        // The author name, or the fallback from getAuthorNameForComments, is bolded across its
        // full length.
        builder.setSpan(new StyleSpan(Typeface.BOLD), 0,
                authorNameForComments.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                mListener.onProfileImageClicked(commentBean);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        // The builder holds only the name here, so this range starts at 0; for the name "Ana" the
        // tappable span covers 0 to 3.
        builder.setSpan(clickableSpan, builder.length() -
                authorNameForComments.length(), builder.length(), 0);
        // With the two spaces, "Ana" gives a bodyStart of 5.
        builder.append("  ");
        // Mention offsets are relative to the start of the comment body
        int bodyStart = builder.length();
        int mentionColor = ContextCompat.getColor(activity, R.color.colorPrayBlue500);
        builder.append(commentBean.getBody());

        if (commentBean.getMentions() != null) {
            // Length is read after the body is appended; a mention starting at 2 with length 4
            // spans 7 to 11 and is applied only if the whole text is at least 11 characters long,
            // otherwise it is skipped rather than passed to setSpan.
            int length = builder.length();
            for (Mention mention : commentBean.getMentions()) {
                int startIndex = mention.getStart() + bodyStart;
                int endIndex = startIndex + mention.getLength();
                if (endIndex > length) {
                    continue;
                }
                // Each mention span tells the listener the mentioned user's id when tapped and is
                // drawn in mentionColor.
                builder.setSpan(
                        new MentionsSpan(
                                () -> mListener.onMentionClicked(mention.getUserId()),
                                mentionColor),
                        startIndex,
                        endIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        holderItem.userComment.setText(builder);
        // LinkMovementMethod makes the author and mention spans respond to taps.
        holderItem.userComment.setMovementMethod(LinkMovementMethod.getInstance());
        holderItem.userComment.setText(builder, TextView.BufferType.SPANNABLE);
        // Linkify then adds spans for web URLs found in the text.
        Linkify.addLinks(holderItem.userComment, Linkify.WEB_URLS);

        PolicyUtil.removeUnderlines(holderItem.userComment);
        // Web links share the mention color so all tappable text looks alike.
        holderItem.userComment.setLinkTextColor(mentionColor);
    }

    private String getAuthorNameForComments(String name) {
        // A null or empty name shows the R.string.someone text instead.
        return TextUtils.isEmpty(name)
                ? activity.getString(R.string.someone)
                : name;
    }

    @Override
    public int getItemCount() {
        // With the header enabled, 25 comments give 26 rows while 24 give 24, since the header
        // needs at least 25.
        return isPreviousCommentLoadVisible && mCommentsArrayList.size() >= 25
                ? mCommentsArrayList.size() + 1
                : mCommentsArrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The header can only occupy position 0, and only under the same test used in
        // getItemCount.
        return position == 0 && isPreviousCommentLoadVisible && mCommentsArrayList.size() >= 25
                ? HEADER_VIEW
                : super.getItemViewType(position);
    }

    public void updateData(List<Comment> items) {
        mCommentsArrayList.clear();
        mCommentsArrayList.addAll(items);
        // Rebinding every row also re-evaluates the header test against the new size.
        notifyDataSetChanged();
    }

    public void setViewPreviousLoadVisibility(boolean viewPreviousLoadVisibility) {
        // Toggling the header shifts every row's position, so the whole list is refreshed.
        isPreviousCommentLoadVisible = viewPreviousLoadVisibility;
        notifyDataSetChanged();
    }

    public void updateCommentReaction(int position) {
        // The position passed to onCommentReaction is already the list index computed in
        // onBindViewHolder, so it can be passed back here directly.
        mCommentsArrayList.get(position).setHasReacted(true);
        notifyDataSetChanged();
    }

    /**
     * Holder with avatar, text, container and time views, bound by ButterKnife through
     * CommentsAdapter$ItemViewHolder_ViewBinding.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_image)
        ImageView userImage;
        @BindView(R.id.user_comment)
        TextView userComment;
        @BindView(R.id.comments_layout_1)
        RelativeLayout commentsLayout;
        @BindView(R.id.time_elapsed)
        TextView timeElapsed;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
