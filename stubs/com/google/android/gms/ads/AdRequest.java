// Stand-in for com.google.android.gms.ads.AdRequest: a plain local stand-in written for this
// project from its call sites, not the real library.
package com.google.android.gms.ads;

/** An ad request; the stand-in's carries nothing. */
public class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
