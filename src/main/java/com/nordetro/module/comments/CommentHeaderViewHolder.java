/*
 * View holder for the header row of the comments list, holding the button that asks for earlier
 * comments; ButterKnife fills its field when the holder is built.
 */
package com.nordetro.module.comments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordetro.R;

public class CommentHeaderViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.view_previous_comments_button)
    View viewPreviousCommentsButton;

    CommentHeaderViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
