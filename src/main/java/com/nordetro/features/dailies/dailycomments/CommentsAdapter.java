/*
 * Feeds a `RecyclerView` with `Comment` items, each shown through a data-binding row built from
 * `item_daily_comment`. The presenter is bound into every row and also receives reaction-icon
 * clicks. Every list update replaces the whole contents and rebinds all rows.
 */
package com.nordetro.features.dailies.dailycomments;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calrirex.network.model.response.post.Comment;
import com.nordetro.R;
import com.nordetro.databinding.DataBindingViewHolder;
import com.nordetro.features.analytics.ui.AnalyticsAwareClickListener;
import com.nordetro.module.home.shared.post.CommentView;

import java.util.ArrayList;
import java.util.List;

public class CommentsAdapter extends RecyclerView.Adapter<DataBindingViewHolder> {
    /**
     * The adapter's own copy; later changes to the caller's list are not seen until the next
     * `onCommentListChanged`.
     */
    private List<Comment> commentViews = new ArrayList<>();
    private DailyCommentsPresenter presenter;

    public CommentsAdapter(DailyCommentsPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Clears, copies and then calls `notifyDataSetChanged`, so every visible row is rebound with
     * no per-item diff; the argument must not be null, or `addAll` throws.
     */
    public void onCommentListChanged(List<Comment> commentViews) {
        this.commentViews.clear();
        this.commentViews.addAll(commentViews);
        notifyDataSetChanged();
    }

    /**
     * The reaction listener finds its comment through the clicked view's parent, so that parent
     * must be a `CommentView`, or the cast throws.
     */
    @Override
    public DataBindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Binding variable ids: 13 = presenter, 7 = reaction click listener
        return DataBindingViewHolder.createViewHolder(
                parent,
                R.layout.item_daily_comment,
                13,
                presenter,
                7,
                new AnalyticsAwareClickListener(view -> presenter.onCommentReactionIconClicked(view, ((CommentView)view.getParent()).getComment())));
    }

    @Override
    public void onBindViewHolder(DataBindingViewHolder holder, int position) {
        // Binds the comment at `position` under variable id 8, plus variable id 23 set to the
        // integer 20.
        holder.bind(8, commentViews.get(position), 23, Integer.valueOf(20));
    }

    @Override
    public int getItemCount() {
        return commentViews.size();
    }
}
