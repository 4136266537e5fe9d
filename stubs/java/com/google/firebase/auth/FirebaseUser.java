// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which no registry here
// serves. The signed-in user's account. The stand-in FirebaseAuth signs nobody in, so no
// instance of it is ever made.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

public abstract class FirebaseUser {

    public abstract String getUid();

    public abstract String getEmail();

    public abstract Task<AuthResult> linkWithCredential(AuthCredential credential);

    public abstract Task<GetTokenResult> getIdToken(boolean forceRefresh);
}
