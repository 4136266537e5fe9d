// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which no registry here
// serves. Thrown when a credential already belongs to another account.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthUserCollisionException extends FirebaseException {

    public FirebaseAuthUserCollisionException(String errorCode, String message) {
        // Firebase keeps the code apart in getErrorCode(), while this stub prefixes it to the
        // message.
        super(errorCode + ": " + message);
    }
}
