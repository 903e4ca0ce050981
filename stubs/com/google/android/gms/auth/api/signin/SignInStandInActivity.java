// Sign-in screen of the local stand-in for com.google.android.gms.auth.api.signin (not part of
// the real library): written for this project, it stands in for the account picker.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Started through GoogleSignInClient.getSignInIntent(). It shows nothing: at once it returns
 * RESULT_OK with the configured account (system property "standin.signin.accountId", default
 * "local-account"), remembers it for GoogleSignIn.getLastSignedInAccount, and finishes. With the
 * property set to "" it returns RESULT_CANCELED carrying the cancelled status (12501) instead.
 */
public class SignInStandInActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Answers at once with no screen, unlike the library's account picker, which waits for the
        // user.
        String id = GoogleSignIn.configuredAccountId();
        Intent result = new Intent();
        if (id != null) {
            GoogleSignIn.store(this, id);
            result.putExtra(GoogleSignIn.EXTRA_ACCOUNT_ID, id);
            setResult(RESULT_OK, result);
        } else {
            result.putExtra(GoogleSignIn.EXTRA_STATUS_CODE, GoogleSignIn.SIGN_IN_CANCELLED);
            setResult(RESULT_CANCELED, result);
        }
        finish();
    }
}
