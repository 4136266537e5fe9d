/*
 * Holds the four views of one mention row, looked up once from the inflated item layout.
 */
package com.nordetro.module.mentionssocial;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordetro.R;

public class MentionsViewHolder extends RecyclerView.ViewHolder {


    public final ImageView profilePicture;
    public final TextView displayName;
    public final View mentionContainerView;
    public final View separatorView;

    /**
     * The lookups run once per holder, so binding a recycled row reuses these fields without
     * searching the layout again.
     */
    MentionsViewHolder(View view) {
        super(view);
        profilePicture = view.findViewById(R.id.profile_picture);
        displayName = view.findViewById(R.id.display_name);
        mentionContainerView = view.findViewById(R.id.mention_container);
        separatorView = view.findViewById(R.id.separator_view);
    }
}
