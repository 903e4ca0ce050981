// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignIn: a plain local stand-in
// written for this project from its call sites, not the real library.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Signs in one local account, with no network. The account id comes from the system property
 * "standin.signin.accountId" (default "local-account"); set it to "" to make the sign-in screen
 * cancel. A signed-in account is kept in the SharedPreferences file "standin_google_signin", so
 * getLastSignedInAccount returns it from then on; clearing that file signs the account out.
 */
public final class GoogleSignIn {

    static final String ACCOUNT_ID_PROPERTY = "standin.signin.accountId";
    static final String DEFAULT_ACCOUNT_ID = "local-account";
    static final String PREFS_NAME = "standin_google_signin";
    static final String PREF_ACCOUNT_ID = "account_id";
    static final String EXTRA_ACCOUNT_ID = "standin.signin.extra.ACCOUNT_ID";
    static final String EXTRA_STATUS_CODE = "standin.signin.extra.STATUS_CODE";
    /** The status a cancelled sign-in reports (the sign-in-cancelled code). */
    static final int SIGN_IN_CANCELLED = 12501;

    /** Application context seen last, so a result read from an intent can be remembered. */
    private static volatile Context lastContext;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        if (activity == null) {
            throw new NullPointerException("activity");
        }
        if (options == null) {
            throw new NullPointerException("options");
        }
        remember(activity);
        return new GoogleSignInClient(activity, options);
    }

    /** The account signed in earlier, or null when none is. */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        if (context == null) {
            throw new NullPointerException("context");
        }
        remember(context);
        // This stub reads a local preferences file, while the library asks Google Play services
        // for the last signed-in account.
        String id = prefs(context).getString(PREF_ACCOUNT_ID, null);
        return id == null ? null : new GoogleSignInAccount(id);
    }

    /**
     * Reads the result the sign-in screen returned. A null intent fails with the internal-error
     * status, a cancelled sign-in with 12501; both as ApiException inside the task.
     */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null) {
            return Tasks.forException(new ApiException(Status.RESULT_INTERNAL_ERROR));
        }
        String id = data.getStringExtra(EXTRA_ACCOUNT_ID);
        if (id != null) {
            Context context = lastContext;
            if (context != null) {
                store(context, id);
            }
            return Tasks.forResult(new GoogleSignInAccount(id));
        }
        if (data.hasExtra(EXTRA_STATUS_CODE)) {
            int code = data.getIntExtra(EXTRA_STATUS_CODE, SIGN_IN_CANCELLED);
            return Tasks.forException(new ApiException(new Status(code)));
        }
        return Tasks.forException(new ApiException(Status.RESULT_INTERNAL_ERROR));
    }

    /** The id the sign-in screen signs in, or null when the setting asks it to cancel. */
    static String configuredAccountId() {
        // This stub picks the account from a system property, while the library lets the user
        // choose on Google's sign-in screen.
        String id = System.getProperty(ACCOUNT_ID_PROPERTY, DEFAULT_ACCOUNT_ID);
        return id == null || id.isEmpty() ? null : id;
    }

    static void store(Context context, String id) {
        prefs(context).edit().putString(PREF_ACCOUNT_ID, id).apply();
    }

    private static void remember(Context context) {
        Context app = context.getApplicationContext();
        lastContext = app != null ? app : context;
    }

    private static SharedPreferences prefs(Context context) {
        Context app = context.getApplicationContext();
        return (app != null ? app : context).getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
