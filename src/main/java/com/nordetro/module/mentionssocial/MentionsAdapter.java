/*
 * Shows the members that can be mentioned, one row each with a name and a circle-cropped profile
 * image, and reports a tapped row through the selection callback. The list given to the
 * constructor is kept and refilled in place. Changing the list or the theme flag rebinds every
 * row.
 */
package com.nordetro.module.mentionssocial;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.calrirex.configurableui.ImageLoader;
import com.calrirex.network.model.response.MembersResponse;
import com.nordetro.R;

import java.util.Collection;
import java.util.List;

public class MentionsAdapter extends RecyclerView.Adapter<MentionsViewHolder> {

    private final Context context;
    /**
     * This is the same list object passed to the constructor, and setPersonList clears and refills
     * it, so a caller holding that reference sees every change.
     */
    private final List<MembersResponse.Data> personList;

    private MentionSelectedCallback mentionSelectedCallback;
    private boolean isAnonymousTheme;

    MentionsAdapter (Context context, List<MembersResponse.Data> personList) {
        this.personList = personList;
        this.context = context;
    }

    @Override
    public MentionsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.mentions_person_item, parent, false);
        MentionsViewHolder viewHolder = new MentionsViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MentionsViewHolder holder, final int position) {
        final MembersResponse.Data person = personList.get(position);
        // Colors are set on every bind because a recycled holder keeps the colors of whatever row
        // it showed before.
        updateMentionTheme(holder);
        holder.displayName.setText(person.getName());
        ImageLoader.INSTANCE.loadImageWithPlaceholderCircleCrop(
                holder.profilePicture,
                person.getProfileImage(),
                AppCompatResources.getDrawable(context, R.drawable.vec_default_profile_small_all)
        );

        // The lambda captures this row's person. The callback field is read only at tap time, so
        // it must be set before rows can be tapped.
        holder.itemView.setOnClickListener(view -> mentionSelectedCallback.onMentionSelected(person));
    }

    /**
     * The anonymous theme gives a gray row with white text. Otherwise the row is white with gray
     * text and a lighter separator.
     */
    private void updateMentionTheme(MentionsViewHolder holder) {
        if (isAnonymousTheme) {
            holder.mentionContainerView
                  .setBackgroundColor(context.getResources().getColor(R.color.colorGray600));
            holder.displayName.setTextColor(context.getResources().getColor(R.color.colorWhite));
            holder.separatorView
                  .setBackgroundColor(context.getResources().getColor(R.color.colorGray500));
        } else {
            holder.mentionContainerView
                  .setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
            holder.displayName.setTextColor(context.getResources().getColor(R.color.colorGray600));
            holder.separatorView
                  .setBackgroundColor(context.getResources().getColor(R.color.colorGray100));
        }
    }

    public void setMentionSelectedCallback (MentionSelectedCallback mentionSelectedCallback) {
        this.mentionSelectedCallback = mentionSelectedCallback;
    }

    /**
     * The items are copied into the adapter's own list rather than keeping the given collection,
     * so a later refill clears only that list.
     */
    public void setPersonList (Collection<MembersResponse.Data> persons) {
        personList.clear();
        personList.addAll(persons);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount () {
        return personList.size();
    }

    public void setAnonymousTheme(boolean anonymousTheme) {
        isAnonymousTheme = anonymousTheme;
        notifyDataSetChanged();
    }
}
