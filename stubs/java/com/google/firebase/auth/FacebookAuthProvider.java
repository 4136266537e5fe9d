// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which no registry here
// serves. Turns a Facebook Login access token into a credential.
package com.google.firebase.auth;

public class FacebookAuthProvider {

    private static final String PROVIDER_ID = "facebook.com";

    public static AuthCredential getCredential(String accessToken) {
        return new AuthCredential(PROVIDER_ID, null, accessToken);
    }
}
