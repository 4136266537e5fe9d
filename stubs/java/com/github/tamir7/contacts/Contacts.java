// Stand-in for tamir7's Contacts library (com.github.tamir7.contacts), which no registry here serves.
// Entry point: Contacts.initialize(context) once (the Application does it), then getQuery() for a
// query over Android's contacts provider.
package com.github.tamir7.contacts;

import android.content.Context;

public final class Contacts {

    private static Context context;

    private Contacts() {
    }

    public static void initialize(Context context) {
        Contacts.context = context.getApplicationContext();
    }

    public static Query getQuery() {
        if (context == null) {
            throw new IllegalStateException("Contacts.initialize(context) must be called first");
        }
        return new Query(context);
    }
}
