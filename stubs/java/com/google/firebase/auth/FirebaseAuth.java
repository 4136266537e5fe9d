// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which no registry here
// serves. A sign-in service that signs nobody in: there is never a current user, and every
// sign-in fails with FirebaseApiNotAvailableException (served, in play-services-basement).
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApiNotAvailableException;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseAuth() {
    }

    /**
     * Needs no FirebaseApp set up first, unlike Firebase, where getInstance throws while the
     * default app is not initialized.
     */
    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** Always null: no sign-in ever succeeds here. */
    public FirebaseUser getCurrentUser() {
        return null;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        return Tasks.forException(new FirebaseApiNotAvailableException(
                "Firebase Authentication is not available: cannot sign in with " + credential.getProvider()));
    }

    public void signOut() {
        // Nobody is signed in, so there is no session to end.
    }
}
