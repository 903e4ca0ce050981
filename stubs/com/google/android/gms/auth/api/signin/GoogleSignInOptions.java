// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInOptions: a plain local
// stand-in written for this project from its call sites, not the real library.
package com.google.android.gms.auth.api.signin;

/** Which account details the sign-in asks for. The stand-in only carries the flags. */
public class GoogleSignInOptions {

    /**
     * This stub asks for the id only; the library's default sign-in also requests the basic
     * profile.
     */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(false, true, false);

    final boolean email;
    final boolean id;
    final boolean profile;

    private GoogleSignInOptions(boolean email, boolean id, boolean profile) {
        this.email = email;
        this.id = id;
        this.profile = profile;
    }

    public static final class Builder {
        private boolean email;
        private boolean id;
        private boolean profile;

        /** Starts from a copy of the given options. */
        public Builder(GoogleSignInOptions options) {
            if (options == null) {
                throw new NullPointerException("options");
            }
            this.email = options.email;
            this.id = options.id;
            this.profile = options.profile;
        }

        public Builder requestEmail() {
            email = true;
            return this;
        }

        public Builder requestId() {
            id = true;
            return this;
        }

        public Builder requestProfile() {
            profile = true;
            return this;
        }

        /**
         * The flags change nothing in this stub: sign-in returns the same account whatever they
         * ask for.
         */
        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(email, id, profile);
        }
    }
}
