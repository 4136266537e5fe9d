/*
 * Signs a user into Firebase with Google or Facebook and hands back a freshly fetched Firebase ID
 * token. Both public sign-in methods go straight to token retrieval when Firebase already has a
 * current user. Otherwise the provider's UI yields a Google account or a Facebook access token.
 * That is turned into an AuthCredential and signed in with Firebase, linked to the current user on
 * a collision, and then exchanged for an ID token. The Callback hears before each asynchronous
 * stage and ends with onSuccess, onFailure or onCancel. One process-wide instance is built lazily
 * from the application context.
 */
package com.nordetro.features.authentication

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.WebDialog
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.nordetro.R
import timber.log.Timber

/**
 * Every dependency has a default, so getInstance can build a manager from a context alone; the
 * Google client is configured by createGoogleSignInOptions.
 */
class FirebaseAuthManager(
    private val context: Context,
    private val firebaseAuth: FirebaseAuth = FirebaseAuth.getInstance(),
    private val googleSignInClient: GoogleSignInClient = GoogleSignIn.getClient(context, createGoogleSignInOptions(context)),
    private val facebookLoginManager: LoginManager = LoginManager.getInstance(),
    private val facebookCallbackManager: CallbackManager = CallbackManager.Factory.create()
) {

    /**
     * onSignInWithCredential fires before the Firebase credential sign-in and onRetrieveIdToken
     * before the token fetch; a flow ends in onSuccess, onFailure or onCancel.
     */
    interface Callback {
        fun onCancel()
        fun onFailure(error: Throwable)
        fun onRetrieveIdToken()
        fun onSignInWithCredential()
        fun onSuccess(idToken: String)
    }

    /**
     * The same check on currentUser decides whether both sign-in entry points skip the provider
     * UI.
     */
    val signedIn: Boolean
        get() = firebaseAuth.currentUser != null

    fun signInWithGoogle(activity: ComponentActivity, callback: Callback?) {
        val currentUser = firebaseAuth.currentUser
        if (currentUser != null) {
            Timber.d("User already signed in. Retrieving id token...")
            retrieveIdToken(currentUser, callback)
        } else {
            Timber.d("Signing in with Google...")
            // A launcher is registered under GOOGLE_SIGN_IN_KEY on each call; its result continues
            // in the private overload that builds a Google credential.
            val activityResultLauncher = createGoogleSignInActivityLauncher(activity, callback)
            activityResultLauncher.launch(googleSignInClient.signInIntent)
        }
    }

    fun signInWithFacebook(activity: ComponentActivity, callback: Callback?) {
        val currentUser = firebaseAuth.currentUser
        if (currentUser != null) {
            Timber.d("User already signed in. Retrieving id token...")
            retrieveIdToken(currentUser, callback)
        } else {
            Timber.d("Signing in with Facebook...")
            // Applies the app theme to Facebook's web login dialog before the login can show it.
            WebDialog.setWebDialogTheme(R.style.Theme_App)
            // Facebook delivers the login result through facebookCallbackManager, which routes it
            // to the callback created for this call.
            facebookLoginManager.registerCallback(facebookCallbackManager, createFacebookLoginCallback(callback))
            facebookLoginManager.logInWithReadPermissions(activity, facebookCallbackManager, FACEBOOK_LOGIN_PERMISSIONS)
        }
    }

    fun signOut() {
        // Clears only the Firebase session; the Google client and the Facebook login manager are
        // left as they are.
        if (!signedIn) return
        firebaseAuth.signOut()
    }

    private fun signInWithGoogle(account: GoogleSignInAccount, callback: Callback?) {
        Timber.d("signInWithGoogle(): userId = %s; email = %s", account.id, account.email)
        // The ID token requested by createGoogleSignInOptions becomes the credential; no access
        // token is passed.
        val credential = GoogleAuthProvider.getCredential(account.idToken, null)
        signInWithCredential(credential, callback)
    }

    private fun signInWithFacebook(accessToken: AccessToken, callback: Callback?) {
        Timber.d("signInWithFacebook(): userId = %s; permissions = %s", accessToken.userId, accessToken.permissions)
        val credential = FacebookAuthProvider.getCredential(accessToken.token)
        signInWithCredential(credential, callback)
    }

    /**
     * Shared final step for both providers: Firebase sign-in, then token retrieval or collision
     * handling.
     */
    private fun signInWithCredential(credential: AuthCredential, callback: Callback?) {
        callback?.onSignInWithCredential()

        firebaseAuth.signInWithCredential(credential)
            .addOnSuccessListener {
                Timber.d("signInWithCredential(): userId = %s; email = %s", it.user!!.uid, it.user!!.email)
                retrieveIdToken(it.user!!, callback)
            }
            .addOnFailureListener {
                // On a user collision the credential is linked to the Firebase user currently
                // signed in, if there is one; with no current user the collision itself is
                // reported as the failure.
                if (it is FirebaseAuthUserCollisionException) {
                    Timber.d("signInWithCredential(): user collision. Trying to link with existing account...")
                    val firebaseUser = firebaseAuth.currentUser
                    if (firebaseUser != null) {
                        linkWithCredential(firebaseUser, credential, callback)
                    } else {
                        callback?.onFailure(it)
                    }
                } else {
                    callback?.onFailure(it)
                }
            }
            .addOnCanceledListener {
                callback?.onCancel()
            }
    }

    private fun linkWithCredential(firebaseUser: FirebaseUser, credential: AuthCredential, callback: Callback?) {
        // On success the linked user's token is fetched, so the caller gets the same onSuccess as
        // after a plain sign-in.
        firebaseUser.linkWithCredential(credential)
            .addOnSuccessListener {
                Timber.d("linkWithCredential(): uid = %s; email = %s", it.user!!.uid, it.user!!.email)
                retrieveIdToken(it.user!!, callback)
            }
            .addOnFailureListener {
                callback?.onFailure(it)
            }
            .addOnCanceledListener {
                callback?.onCancel()
            }
    }

    private fun retrieveIdToken(firebaseUser: FirebaseUser, callback: Callback?) {
        callback?.onRetrieveIdToken()

        // Passing true asks Firebase to refresh the token instead of reusing a cached one.
        firebaseUser.getIdToken(true)
            .addOnSuccessListener {
                val token = it.token!!
                Timber.d("retrieveIdToken(): token retrieved")
                callback?.onSuccess(token)
            }
            .addOnFailureListener {
                callback?.onFailure(it)
            }
            .addOnCanceledListener {
                callback?.onCancel()
            }
    }

    private fun createGoogleSignInActivityLauncher(activity: ComponentActivity, callback: Callback?): ActivityResultLauncher<Intent> {
        return activity.activityResultRegistry.register(GOOGLE_SIGN_IN_KEY, ActivityResultContracts.StartActivityForResult(), ActivityResultCallback { result ->
            try {
                // getResult rethrows a failed sign-in as ApiException, which the catch below sorts
                // by status code.
                val account = GoogleSignIn.getSignedInAccountFromIntent(result.data).getResult(
                    ApiException::class.java
                )
                signInWithGoogle(account, callback)
            } catch (e: ApiException) {
                // A sign-in already in progress falls back to the last signed-in account
                if (e.statusCode == GoogleSignInStatusCodes.SIGN_IN_CURRENTLY_IN_PROGRESS) {
                    // Returns null when no Google account is remembered on the device, leaving
                    // only the failure path.
                    val account = GoogleSignIn.getLastSignedInAccount(context)
                    if (account != null) {
                        signInWithGoogle(account, callback)
                    } else {
                        callback?.onFailure(e)
                    }
                } else {
                    callback?.onFailure(e)
                }
            }
        })
    }

    private fun createFacebookLoginCallback(callback: Callback?): FacebookCallback<LoginResult> {
        return object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) = signInWithFacebook(result.accessToken, callback)
            /**
             * The elvis to Unit keeps each override returning Unit when callback is null.
             */
            override fun onError(error: FacebookException) = callback?.onFailure(error) ?: Unit
            override fun onCancel() = callback?.onCancel() ?: Unit
        }
    }

    companion object {

        /**
         * Registry key for the Google sign-in activity result launcher.
         */
        private const val GOOGLE_SIGN_IN_KEY = "google_sign_in"

        /**
         * Read permissions requested from Facebook at login.
         */
        private val FACEBOOK_LOGIN_PERMISSIONS = setOf("email", "public_profile")

        /**
         * Volatile so a thread that reads outside the lock sees a fully constructed instance.
         */
        @Volatile
        private var instance: FirebaseAuthManager? = null

        @JvmStatic
        fun getInstance(context: Context): FirebaseAuthManager {
            // Double-checked locking: the second null check inside synchronized stops two threads
            // that both saw null from creating two managers.
            return instance ?: synchronized(this) {
                instance ?: run {
                    // Keeping the application context stops the singleton from holding on to the
                    // activity passed in.
                    val applicationContext = context.applicationContext
                    FirebaseAuthManager(applicationContext).also { instance = it }
                }
            }
        }

        private fun createGoogleSignInOptions(context: Context): GoogleSignInOptions {
            return GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(context.getString(R.string.default_web_client_id))
                .requestEmail()
                .build()
        }
    }
}
