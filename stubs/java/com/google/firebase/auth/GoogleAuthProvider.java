// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which no registry here
// serves. Turns a Google sign-in's id token (and/or access token) into a credential.
package com.google.firebase.auth;

public class GoogleAuthProvider {

    private static final String PROVIDER_ID = "google.com";

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(PROVIDER_ID, idToken, accessToken);
    }
}
