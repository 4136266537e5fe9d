/*
 * Runs contact queries through the Contacts library on an io thread and publishes the results to
 * the view model as wrappers. Wrappers that are still selected are reused, so their check state
 * survives a new search. The class also keeps viewModel.selectedContacts in step with row taps,
 * chip removals and select-all, and tells the fragment to add or remove chips and to show or hide
 * the bottom sheet. Searches are ignored until contactPermissionsGranted is called, and detachView
 * cancels any that are pending.
 */
package com.nordetro.module.home.invite.invitefriend;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.github.tamir7.contacts.Contact;
import com.github.tamir7.contacts.Contacts;
import com.github.tamir7.contacts.Query;
import com.nordetro.module.home.shared.contact.ContactViewModel;
import com.nordetro.repository.RepositoryErrorHandler;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InviteFriendsPresenter {

    private final CompositeDisposable disposable = new CompositeDisposable();

    private final FragmentActivity activity;
    private final InviteFriendViewModel viewModel;
    private final RepositoryErrorHandler errorHandler;
    private final InviteFriendsFragment inviteFriendsFragment;

    /**
     * Starts false and is set only by contactPermissionsGranted; nothing resets it.
     */
    private boolean hasContactsPermission;

    InviteFriendsPresenter(final FragmentActivity activity,
                           final InviteFriendViewModel viewModel,
                           final InviteFriendsFragment inviteFriendsFragment) {
        this.activity = activity;
        this.viewModel = viewModel;
        this.inviteFriendsFragment = inviteFriendsFragment;

        errorHandler = new RepositoryErrorHandler(activity);
    }

    public void onSearchQueryChanged(final String searchText) {
        // Searches typed before permission is granted are dropped, not queued. The first search
        // after the grant is unfiltered.
        if (!hasContactsPermission) {
            return;
        }

        searchContacts(searchText);
    }

    public void detachView() {
        disposable.clear();
    }

    private void searchContacts(final String searchText) {
        // Observable.fromCallable defers performContactSearch until subscription, so
        // subscribeOn(io) runs the query itself on the io thread.
        disposable.add(Observable.fromCallable(() -> performContactSearch(searchText))
                .subscribeOn(Schedulers.io())
                .subscribe(this::onSearchContactsComplete, this::onSearchContactsError));
    }

    private List<Contact> performContactSearch(String searchText) {
        Query query = Contacts.getQuery();

        if (searchText != null) {
            // Each single quote becomes two, because the replacement string reads as two literal
            // quotes. For example, O'Brien becomes O''Brien before it is used as the display-name
            // filter.
            searchText = searchText.replaceAll("'", "\\'\\'");
        }

        // Null or empty text applies no filter, so every contact is returned.
        if (!TextUtils.isEmpty(searchText)) {
            query = query.whereContains(Contact.Field.DisplayName, searchText);
        }
        return query.find();
    }

    private void onSearchContactsComplete(List<Contact> contacts) {
        // The subscription has no observeOn, so this callback runs on the io thread, which is why
        // postValue is used instead of setValue.
        viewModel.contactViewModels.postValue(wrapContactsInViewModels(contacts));
    }

    private void onSearchContactsError(final Throwable throwable) {
        errorHandler.handleRepositoryError(throwable);
    }

    private List<ContactViewModel> wrapContactsInViewModels(List<Contact> contacts) {
        // Reuses a selected wrapper with the same contact id, so a contact picked before the
        // search keeps the same object and its check state. Every other contact gets a new
        // wrapper.
        Map<String, ContactViewModel> selectedContactsMap = getSelectedContactsMap();

        List<ContactViewModel> matchingViewModels = new ArrayList<>();
        for (int i = 0; i < contacts.size(); i++) {
            String contactId = contacts.get(i).getId().toString();

            ContactViewModel newContactViewModel = selectedContactsMap.containsKey(contactId) ?
                    selectedContactsMap.get(contactId) :
                    new ContactViewModel(contacts.get(i));
            matchingViewModels.add(newContactViewModel);
        }

        return matchingViewModels;
    }

    private Map<String, ContactViewModel> getSelectedContactsMap() {
        Map<String, ContactViewModel> map = new HashMap<>();
        // Wrappers whose isSelected flag is false are skipped even if they are still in the set.
        // If two wrappers share an id, the later one in iteration order wins.
        for (ContactViewModel contactViewModel : viewModel.selectedContacts) {
            boolean isSelected = contactViewModel.isSelected.get();
            if (!isSelected) {
                continue;
            }

            String contactId = contactViewModel.contact.getId().toString();
            map.put(contactId, contactViewModel);
        }

        return map;
    }

    private void onNetworkFailure(final Throwable throwable) {
        errorHandler.handleRepositoryError(throwable);
    }

    void contactPermissionsGranted() {
        hasContactsPermission = true;
        // setValue requires the main thread. The callers here are the fragment's view setup and
        // the activity-result callback.
        viewModel.emptyStateLayoutVisibility.setValue(View.GONE);
        searchContacts(null);
    }

    public void onContactClick(final ContactViewModel contactViewModel) {
        // Flips the current check state of the tapped row.
        onCheckChanged(contactViewModel, !contactViewModel.isSelected.get());
    }

    void removeSelectedContactFromChipClicked(String chipContactId) {

        List<ContactViewModel> contacts = viewModel.contactViewModels.getValue();

        // Looks first among the currently listed wrappers, and matches ids ignoring case.
        for (int i = 0; i < contacts.size(); i++) {
            ContactViewModel contactViewModel = contacts.get(i);
            final Contact contact = contactViewModel.contact;
            String contactId = contact.getId().toString();

            if (chipContactId.equalsIgnoreCase(contactId)) {
                contactViewModel.isSelected.set(false);

                viewModel.selectedContacts.remove(contactViewModel);

                // A Handler built without a looper uses the current thread's looper, so the
                // bottom-sheet update runs after this call returns.
                new Handler().post(() ->
                        updateBottomSheetVisibility());

                return;
            }
        }
        // The current list doesn't contain the removed chip's contact (e.g. filtered out by search)
        removeSelectedForContactId(chipContactId);
    }

    /**
     * Picks the last wrapper in the set whose id matches exactly, and only removes it from the
     * set. Its isSelected flag is left as it is.
     */
    private void removeSelectedForContactId(String chipContactId) {
        ContactViewModel matchingContactViewModel = null;
        for (ContactViewModel viewModel : viewModel.selectedContacts) {
            if (!chipContactId.equals(viewModel.contact.getId().toString())) {
                continue;
            }

            matchingContactViewModel = viewModel;
        }
        if (null == matchingContactViewModel) {
            return;
        }
        viewModel.selectedContacts.remove(matchingContactViewModel);
    }

    void onCheckChanged(ContactViewModel contactViewModel,
                        boolean isChecked) {
        // The flag is set before the set is updated, so the row state and the selection set agree.
        contactViewModel.isSelected.set(isChecked);

        updateSelectedContacts(isChecked, contactViewModel);
    }

    private void updateSelectedContacts(boolean isChecked, ContactViewModel contactViewModel) {
        Contact contact = contactViewModel.contact;
        if (isChecked) {
            viewModel.selectedContacts.add(contactViewModel);
            inviteFriendsFragment.addChip(contact.getDisplayName(), contact.getId().toString());
        } else {
            viewModel.selectedContacts.remove(contactViewModel);
            inviteFriendsFragment.removeChip(contact.getId().toString());
        }

        // The bottom sheet is shown exactly when the selection set is non-empty.
        new Handler().post(() -> updateBottomSheetVisibility());
    }

    /**
     * Select-all adds every listed wrapper, and deselect clears the whole set, including wrappers
     * hidden by the current search. Chips are updated separately by the fragment.
     */
    void onHeaderOptionClicked(boolean isSelectAllSelected) {
        if (isSelectAllSelected) {
            viewModel.selectedContacts.addAll(viewModel.contactViewModels.getValue());
        } else {
            viewModel.selectedContacts.clear();
        }
    }

    private void updateBottomSheetVisibility() {
        inviteFriendsFragment.toggleBottomSheetVisibility(!viewModel.selectedContacts.isEmpty());
    }
}
