/*
 * View holder for one comment row, which CommentsAdapter creates and fills. ButterKnife binds the
 * avatar, comment text, container layout, time label, heart icon and its tappable container from
 * the inflated item view. The fields are package-visible so the adapter can reach them directly.
 */
package com.nordetro.module.comments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordetro.R;

public class CommentsViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.user_image)
    ImageView userImage;
    @BindView(R.id.user_comment)
    TextView userComment;
    @BindView(R.id.comments_layout_1)
    RelativeLayout commentsLayout;
    @BindView(R.id.time_elapsed)
    TextView timeElapsed;
    @BindView(R.id.user_reaction)
    ImageView userReaction;

    @BindView(R.id.user_reaction_container)
    FrameLayout userReactionLayout;

    public CommentsViewHolder(View itemView) {
        super(itemView);
        // Binding must happen in the constructor, before onBindViewHolder touches any field.
        ButterKnife.bind(this, itemView);
    }
}
