// Stand-in for tamir7's Contacts library (com.github.tamir7.contacts), which no registry here serves.
// A query over Android's contacts provider (ContactsContract): the contacts matching every condition
// added, sorted by display name, each with its name parts, photo, phone numbers and e-mail addresses.
// Needs READ_CONTACTS. Values are passed to the provider as selection arguments.
package com.github.tamir7.contacts;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {

    private final Context context;
    private final List<String> conditions = new ArrayList<>();
    private final List<String> arguments = new ArrayList<>();

    Query(Context context) {
        this.context = context;
    }

    /** Only contacts with at least one phone number. */
    public Query hasPhoneNumber() {
        conditions.add(ContactsContract.Contacts.HAS_PHONE_NUMBER + " = 1");
        return this;
    }

    /** Only contacts whose field contains value, ignoring case. */
    public Query whereContains(Contact.Field field, Object value) {
        conditions.add(field.column + " LIKE ?");
        arguments.add("%" + value + "%");
        return this;
    }

    public List<Contact> find() {
        ContentResolver resolver = context.getContentResolver();
        Map<Long, Contact> contacts = new LinkedHashMap<>();
        try (Cursor cursor = resolver.query(ContactsContract.Contacts.CONTENT_URI,
                new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME,
                        ContactsContract.Contacts.PHOTO_URI},
                conditions.isEmpty() ? null : TextUtils.join(" AND ", conditions),
                arguments.toArray(new String[0]), ContactsContract.Contacts.DISPLAY_NAME + " ASC")) {
            while (cursor != null && cursor.moveToNext()) {
                Contact contact = new Contact(cursor.getLong(0));
                contact.displayName = cursor.getString(1);
                contact.photoUri = cursor.getString(2);
                contacts.put(contact.getId(), contact);
            }
        }
        if (contacts.isEmpty()) return new ArrayList<>();

        try (Cursor cursor = resolver.query(ContactsContract.Data.CONTENT_URI,
                new String[]{ContactsContract.Data.CONTACT_ID, ContactsContract.Data.MIMETYPE,
                        Phone.NORMALIZED_NUMBER, Phone.TYPE, ContactsContract.CommonDataKinds.Email.ADDRESS,
                        StructuredName.GIVEN_NAME, StructuredName.FAMILY_NAME},
                ContactsContract.Data.MIMETYPE + " IN (?, ?, ?)",
                new String[]{Phone.CONTENT_ITEM_TYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE, StructuredName.CONTENT_ITEM_TYPE},
                null)) {
            while (cursor != null && cursor.moveToNext()) {
                Contact contact = contacts.get(cursor.getLong(0));
                if (contact == null) continue;
                String mimeType = cursor.getString(1);
                if (Phone.CONTENT_ITEM_TYPE.equals(mimeType)) {
                    contact.phoneNumbers.add(new PhoneNumber(cursor.getString(2),
                            PhoneNumber.Type.of(cursor.getInt(3))));
                } else if (ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE.equals(mimeType)) {
                    contact.emails.add(new Email(cursor.getString(4)));
                } else {
                    contact.givenName = cursor.getString(5);
                    contact.familyName = cursor.getString(6);
                }
            }
        }
        return new ArrayList<>(contacts.values());
    }
}
