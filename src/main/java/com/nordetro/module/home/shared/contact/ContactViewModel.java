/*
 * Pairs a contacts-library Contact with an observable selection flag the row layout can bind to.
 * Equality and hash depend only on the contact's id, so two wrappers of the same contact match
 * whatever their selection state.
 */
package com.nordetro.module.home.shared.contact;

import androidx.databinding.ObservableBoolean;

import com.github.tamir7.contacts.Contact;

public class ContactViewModel {

    public final Contact contact;
    public ObservableBoolean isSelected;

    public ContactViewModel(Contact contact) {
        isSelected = new ObservableBoolean();
        this.contact = contact;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ContactViewModel) {
            return obj.hashCode() == this.hashCode();
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Long.valueOf(contact.getId()).hashCode();
    }
}
