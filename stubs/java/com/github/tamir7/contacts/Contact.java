// Stand-in for tamir7's Contacts library (com.github.tamir7.contacts), which no registry here serves.
// One contact of the phone book as a Query returns it.
package com.github.tamir7.contacts;

import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.List;

public class Contact {

    /** The contact fields a Query can filter on, with their provider column. */
    public enum Field {
        DisplayName(ContactsContract.Contacts.DISPLAY_NAME);

        final String column;

        Field(String column) {
            this.column = column;
        }
    }

    private final Long id;
    String displayName;
    String givenName;
    String familyName;
    String photoUri;
    final List<PhoneNumber> phoneNumbers = new ArrayList<>();
    final List<Email> emails = new ArrayList<>();

    Contact(long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getPhotoUri() {
        return photoUri;
    }

    public List<PhoneNumber> getPhoneNumbers() {
        return phoneNumbers;
    }

    public List<Email> getEmails() {
        return emails;
    }
}
