/*
 * Feeds the contact RecyclerView with one header row at position 0, followed by one row per
 * contact wrapper. A tap on a contact row goes to the presenter, and a tap on the header goes to
 * the fragment. The fragment's LiveData observer replaces the whole list through
 * updateContactViewModels, which rebinds every row.
 */
package com.nordetro.module.home.invite.invitefriend;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.nordetro.module.home.shared.contact.ContactViewHolder;
import com.nordetro.module.home.shared.contact.ContactViewModel;
import com.nordetro.module.home.shared.contact.HeaderViewHolder;
import com.nordetro.module.home.shared.contact.HeaderViewModel;

import java.util.ArrayList;
import java.util.List;

public class InviteFriendsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_CONTACT = 1;

    private InviteFriendsPresenter presenter;
    private FragmentActivity activity;
    private InviteFriendsFragment inviteFriendsFragment;
    private HeaderViewModel headerViewModel;
    private List<ContactViewModel> contactViewModels = new ArrayList<>();

    public InviteFriendsAdapter(InviteFriendsPresenter presenter,
                                FragmentActivity activity,
                                InviteFriendsFragment inviteFriendsFragment) {

        this.presenter = presenter;
        this.activity = activity;
        this.inviteFriendsFragment = inviteFriendsFragment;
        headerViewModel = new HeaderViewModel(activity, 1);
    }

    /**
     * Copies the given wrappers into the adapter's own list, so later changes to the caller's list
     * do not shift rows. The full notify also rebinds the header, whose state depends on the list
     * size.
     */
    public void updateContactViewModels(List<ContactViewModel> viewModels) {
        contactViewModels.clear();
        contactViewModels.addAll(viewModels);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_CONTACT: {
                return ContactViewHolder.createViewHolder(activity,
                        vm -> presenter.onContactClick(vm),
                        parent);
            }
            case VIEW_TYPE_HEADER: {
                return HeaderViewHolder.createViewHolder(activity,
                        vm -> inviteFriendsFragment.onHeaderClicked(vm),
                        parent);
            }
            default: {
                // Only the two types returned by getItemViewType can reach the switch, so any
                // other value signals a programming error.
                throw new IllegalStateException("Unknown viewType " + viewType + "!");
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case VIEW_TYPE_CONTACT: {
                ((ContactViewHolder) holder).bind(getViewModelForPosition(position));
                break;
            }
            case VIEW_TYPE_HEADER: {
                ((HeaderViewHolder) holder).bind(headerViewModel,
                        contactViewModels.size() > 1);
                break;
            }
            default: {
                // no-op.
            }
        }
    }

    private ContactViewModel getViewModelForPosition(int position) {
        // Position 0 is the header, so contact rows are offset by one. For example, position 3
        // maps to list index 2.
        return contactViewModels.get(position - 1);
    }

    @Override
    public int getItemCount() {
        // The extra 1 counts the header. It is always present, so an empty contact list still
        // gives a count of 1.
        return contactViewModels.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_TYPE_HEADER;
        }
        return VIEW_TYPE_CONTACT;
    }
}
