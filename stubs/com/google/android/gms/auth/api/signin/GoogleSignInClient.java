// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInClient: a plain local
// stand-in written for this project from its call sites, not the real library.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

/** Made by GoogleSignIn.getClient; hands out the intent that starts the sign-in screen. */
public class GoogleSignInClient {

    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    /**
     * An explicit intent for SignInStandInActivity, to be started with startActivityForResult;
     * its result goes to GoogleSignIn.getSignedInAccountFromIntent.
     */
    public Intent getSignInIntent() {
        // This stub points at a local activity, whereas the library's intent opens Google's
        // account picker.
        return new Intent(context, SignInStandInActivity.class);
    }
}
