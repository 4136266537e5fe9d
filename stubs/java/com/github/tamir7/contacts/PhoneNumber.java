// Stand-in for tamir7's Contacts library (com.github.tamir7.contacts), which no registry here serves.
// A phone number of a contact: in E.164 form where the provider could normalize it (else null),
// and its kind.
package com.github.tamir7.contacts;

import android.provider.ContactsContract.CommonDataKinds.Phone;

public class PhoneNumber {

    public enum Type {
        CUSTOM, HOME, MOBILE, WORK, OTHER;

        static Type of(int phoneType) {
            switch (phoneType) {
                case Phone.TYPE_CUSTOM: return CUSTOM;
                case Phone.TYPE_HOME: return HOME;
                case Phone.TYPE_MOBILE: return MOBILE;
                case Phone.TYPE_WORK: return WORK;
                default: return OTHER;
            }
        }
    }

    private final String normalizedNumber;
    private final Type type;

    PhoneNumber(String normalizedNumber, Type type) {
        this.normalizedNumber = normalizedNumber;
        this.type = type;
    }

    public String getNormalizedNumber() {
        return normalizedNumber;
    }

    public Type getType() {
        return type;
    }
}
