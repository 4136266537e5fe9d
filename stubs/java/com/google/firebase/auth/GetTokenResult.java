// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which no registry here
// serves. An id token issued for the signed-in user.
package com.google.firebase.auth;

public class GetTokenResult {

    private final String token;

    public GetTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
