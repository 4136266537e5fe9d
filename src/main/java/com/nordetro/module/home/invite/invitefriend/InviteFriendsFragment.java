/*
 * Hosts the invite-friends contact picker. onCreateView creates the view model, the presenter, the
 * data-binding layout and the list, in that order, because the adapter and the search observer
 * both need the presenter. Contacts load at once if contacts permission is already held. Otherwise
 * the empty state's allow button opens a soft-ask screen, and an OK result from it starts loading.
 * Selection changes are passed to the host activity through the nested listener interface, which
 * keeps chips and a bottom sheet in step. Sending shares the selected contacts through
 * ShareManager.
 */
package com.nordetro.module.home.invite.invitefriend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.tamir7.contacts.Contact;
import com.nordetro.R;
import com.nordetro.common.ui.fragments.BaseFragment;
import com.nordetro.databinding.InviteFriendsFragmentBinding;
import com.nordetro.deeplinks.data.SharableData;
import com.nordetro.features.analytics.ui.AnalyticsUiExtensions;
import com.nordetro.features.permissions.data.Permission;
import com.nordetro.features.permissions.data.PermissionExtensionsKt;
import com.nordetro.features.permissions.ui.activities.SoftAskActivity;
import com.nordetro.features.share.ShareManager;
import com.nordetro.module.home.shared.chipbar.ChipItem;
import com.nordetro.module.home.shared.contact.ContactViewModel;
import com.nordetro.module.home.shared.contact.HeaderViewModel;
import com.nordetro.utils.AppUtils;
import com.nordetro.utils.wrappers.OnScrollListenerWrapper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A fragment representing a list of contacts.
 * <p/>
 * Activities containing this fragment MUST implement the {@link ContactFragmentInteractionListener}
 * interface.
 */
public class InviteFriendsFragment extends BaseFragment {

    public static final String TAG = "InviteFriendsFragment";

    private InviteFriendViewModel viewModel;
    private InviteFriendsFragmentBinding binding;
    private InviteFriendsAdapter adapter;

    private InviteFriendsFragment.ContactFragmentInteractionListener listener;
    private InviteFriendsPresenter presenter;

    /**
     * The launcher is registered as a field initializer because AndroidX requires result launchers
     * to be registered before the fragment is created. Only RESULT_OK starts loading; any other
     * result does nothing.
     */
    private final ActivityResultLauncher<Intent> softAskActivityLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    presenter.contactPermissionsGranted();
                }
            });

    /**
     * Mandatory constructor for instantiating the fragment.
     */
    public InviteFriendsFragment() {
        // Default constructor is no-op.
    }

    /**
     * Convenience factory method for constructing instances of
     * {@link InviteFriendsFragment} fragments.
     *
     * @return Returns a new instance of fragment {@link InviteFriendsFragment}.
     */
    @NonNull
    public static InviteFriendsFragment newInstance() {
        InviteFriendsFragment fragment = new InviteFriendsFragment();
        return fragment;
    }

    /**
     * @inheritDoc
     */
    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        // The order matters: setupPresenter needs the view model, and setupRecyclerView needs both
        // the presenter and the binding.
        viewModel = createInviteFriendsViewModel();
        setupPresenter(viewModel);
        setupBinding(viewModel, container);
        setupRecyclerView();

        return binding.getRoot();
    }

    /**
     * @inheritDoc
     */
    @Override
    public void onDestroyView() {
        // Drops the scroll listener and clears the presenter's subscriptions, so pending contact
        // queries are cancelled along with the view.
        binding.membersRecyclerView.clearOnScrollListeners();
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroyView();
    }

    private void setupBinding(final InviteFriendViewModel viewModel,
                              final ViewGroup container) {
        binding = InviteFriendsFragmentBinding.inflate(getLayoutInflater(),
                container,
                false);
        // Without a lifecycle owner, LiveData expressions in the layout, such as the empty-state
        // visibility, would not update.
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);

        AnalyticsUiExtensions.setAnalyticsAwareOnClickListener(binding.emptyStateAccessContacts.allowButton,
                v -> onAllowContactAccessButtonClicked());
    }

    private void setupPresenter(final InviteFriendViewModel viewModel) {
        presenter = new InviteFriendsPresenter(getActivity(),
                viewModel,
                this);
        // With permission already held, an unfiltered search starts at once. If the retained
        // search text already has a value, the observer registered below also fires and runs a
        // second search for that text.
        if (PermissionExtensionsKt.isGranted(Permission.CONTACTS.INSTANCE, requireContext())) {
            presenter.contactPermissionsGranted();
        }
        // Each change to the search text re-runs the contact query through the presenter, which
        // ignores it until permission is granted.
        viewModel.contactSearchText.observe(getViewLifecycleOwner(),
                newSearch -> presenter.onSearchQueryChanged(newSearch));

        viewModel.invitesSent.observe(getViewLifecycleOwner(),
                isInvitesSuccessfullySent -> invitesSuccessfullySent(isInvitesSuccessfullySent));
    }

    /**
     * The Boolean value is ignored, so any emitted value closes the screen.
     */
    private void invitesSuccessfullySent(Boolean isInvitesSuccessfullySent) {
        finishActivity();
    }

    @NonNull
    private InviteFriendViewModel createInviteFriendsViewModel() {
        // Scoped to this fragment, so the selection and search text survive configuration changes
        // but not removal of the fragment.
        viewModel = new ViewModelProvider(this).get(InviteFriendViewModel.class);
        return viewModel;
    }

    private void setupRecyclerView() {
        adapter = new InviteFriendsAdapter(presenter,
                getActivity(),
                this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.membersRecyclerView.setLayoutManager(layoutManager);
        binding.membersRecyclerView.setAdapter(adapter);
        // Hides the soft keyboard as soon as the user starts dragging the list.
        binding.membersRecyclerView.addOnScrollListener(
                new OnScrollListenerWrapper(null, (recyclerView, newState) -> onScrollStateChanged(recyclerView, newState)));

        viewModel.contactViewModels.observe(getViewLifecycleOwner(),
                contactViewModels -> adapter.updateContactViewModels(contactViewModels));
    }

    private void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (newState) {
            case 1: { // SCROLL_STATE_DRAGGING.
                AppUtils.hideSoftKeyboard(recyclerView);
                break;
            }
            default: {
                // no-op.
            }
        }
    }

    public void finishActivity() {
        // Relies on the listener set in onAttach.
        listener.finishShareActivity();
    }

    void onAllowContactAccessButtonClicked() {
        // Permission may have been granted elsewhere since the screen opened. In that case loading
        // starts directly and the soft-ask screen is skipped.
        if (PermissionExtensionsKt.isGranted(Permission.CONTACTS.INSTANCE, requireContext())) {
            presenter.contactPermissionsGranted();
            return;
        }
        FragmentActivity activity = requireActivity();
        Permission permission = Permission.CONTACTS.INSTANCE;
        softAskActivityLauncher.launch(SoftAskActivity.createIntent(activity, permission));
    }

    /**
     * With no contacts selected, only a toast is shown and onSuccess is never handed to
     * ShareManager.
     */
    public void onSendInvitesClicked(SharableData.Contact contact, Function0<Unit> onSuccess) {
        List<Contact> contacts = viewModel.getSelectedContactsData();
        if (contacts.size() == 0) {
            Toast.makeText(getActivity(), R.string.please_select_contacts_to_invite, Toast.LENGTH_SHORT).show();
        } else {
            ShareManager.getInstance(requireContext()).share(requireActivity(), contact, contacts, onSuccess);
        }
    }

    public void onHeaderClicked(HeaderViewModel headerViewModel) {
        // A mode of 0 makes this click select every listed contact, and any other mode deselects
        // them all.
        final boolean isSelectAllSelected = headerViewModel.allButtonMode == 0;
        updateAllContactsSelected(isSelectAllSelected);
        // Toggled only after the selection is applied, so the next click does the opposite.
        headerViewModel.toggleAllMode();

        // Shows the bottom sheet after select-all and hides it after deselect-all.
        updateChipBarVisibility(isSelectAllSelected);
    }

    /**
     * Walks only the currently listed wrappers, which may be narrowed by search, and expects the
     * list to have been loaded already. Chips are built only when selecting, so deselecting passes
     * an empty list to the host.
     */
    public void updateAllContactsSelected(boolean isSelectAllSelected) {
        List<ContactViewModel> contactViewModels = viewModel.contactViewModels.getValue();

        List<ChipItem> selectedContacts = new ArrayList<>();
        for (int i = 0; i < contactViewModels.size(); i++) {
            final ContactViewModel contactViewModel = contactViewModels.get(i);
            final Contact contact = contactViewModel.contact;
            final String contactId = contact.getId().toString();

            if (isSelectAllSelected) {
                ChipItem selectedChip = new ChipItem(contact.getDisplayName(), contactId);
                selectedContacts.add(selectedChip);
            }

            contactViewModel.isSelected.set(isSelectAllSelected);
        }

        listener.updateAllChips(selectedContacts);
        // The presenter then either adds every listed wrapper to the selection set or clears the
        // whole set, including selections hidden by the current search.
        presenter.onHeaderOptionClicked(isSelectAllSelected);
    }

    public void addChip(String displayName, String contactId) {
        listener.addChip(displayName, contactId);
    }

    public void onSearchQueryChanged(String s) {
        // setValue must run on the main thread. The observer registered in setupPresenter then
        // starts the search.
        viewModel.contactSearchText.setValue(s);
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);

        // The cast throws if the host does not implement the listener interface, which enforces
        // the requirement stated in the class documentation.
        listener = (ContactFragmentInteractionListener) context;
    }

    @Override
    protected String getScreenName() {

        return null;
    }

    public void removeChip(String contactId) {
        listener.removeChip(contactId);
    }

    public void toggleBottomSheetVisibility(boolean hasSelection) {
        listener.toggleBottomSheetVisibility(hasSelection);
    }

    public void onChipClickedToRemoveChip(String contactId) {
        // The presenter finds the wrapper for this id, clears its selection and updates the bottom
        // sheet.
        presenter.removeSelectedContactFromChipClicked(contactId);
    }

    private void updateChipBarVisibility(boolean isSelectAllSelected) {
        // Despite its name, this drives the same bottom-sheet toggle that the presenter uses.
        listener.toggleBottomSheetVisibility(isSelectAllSelected);
    }

    /**
     * The interface that fragment needs to be implemented
     */
    public interface ContactFragmentInteractionListener {

        public void removeChip(String contactId);

        /**
         * Receives chips for every listed contact on select-all, and an empty list on
         * deselect-all.
         */
        public void updateAllChips(List<ChipItem> selectedContacts);

        public void finishShareActivity();

        public void addChip(String displayName, String contactId);

        public void toggleBottomSheetVisibility(boolean hasSelectedContacts);
    }
}
