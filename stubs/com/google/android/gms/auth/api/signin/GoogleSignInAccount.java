// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInAccount: a plain local
// stand-in written for this project from its call sites, not the real library.
package com.google.android.gms.auth.api.signin;

/** The one local account the stand-in signs in; it only has an id. */
public class GoogleSignInAccount {

    private final String id;

    GoogleSignInAccount(String id) {
        this.id = id;
    }

    /**
     * Only an id in this stub; the library's account also offers email and display name.
     */
    public String getId() {
        return id;
    }
}
