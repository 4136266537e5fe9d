/*
 * Holds the invite screen's shared state: the listed contact wrappers, the empty-state visibility,
 * the search text, the set of selected wrappers and a one-shot event that the fragment observes to
 * close the screen. The presenter fills and changes this state, and the fragment binds to it and
 * reads the selection when sharing.
 */
package com.nordetro.module.home.invite.invitefriend;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.github.tamir7.contacts.Contact;
import com.nordetro.architecture.SingleLiveEvent;
import com.nordetro.module.home.shared.contact.ContactViewModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class InviteFriendViewModel extends ViewModel {

    public MutableLiveData<List<ContactViewModel>> contactViewModels = new MutableLiveData<>();
    public MutableLiveData<Integer> emptyStateLayoutVisibility = new MutableLiveData<>();
    public MutableLiveData<String> contactSearchText = new MutableLiveData<>();

    public Set<ContactViewModel> selectedContacts = new HashSet<>();
    public SingleLiveEvent<Boolean> invitesSent = new SingleLiveEvent<>();

    /**
     * Unwraps each selected wrapper into its contact. The order follows the HashSet's iteration
     * order, which is not specified. An empty selection gives an empty list.
     */
    public List<Contact> getSelectedContactsData() {
        List<Contact> liveSelectedContacts = new ArrayList<>();
        for (ContactViewModel contactViewModel : selectedContacts) {
            liveSelectedContacts.add(contactViewModel.contact);
        }
        return liveSelectedContacts;
    }
}
