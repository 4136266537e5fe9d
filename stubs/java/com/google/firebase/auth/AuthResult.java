// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which no registry here
// serves. The result of a sign-in or link: the user it was for.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
