// Stand-in for tamir7's Contacts library (com.github.tamir7.contacts), which no registry here serves.
// An e-mail address of a contact.
package com.github.tamir7.contacts;

public class Email {

    private final String address;

    Email(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }
}
