/*
 * Routes clicks from three settings entries by the index given at construction. Index 0 clears the
 * boxes and restarts login, index 1 asks the presenter to clear user data, and index 2 opens the
 * privacy policy page through an ACTION_VIEW intent.
 */
package com.ixritro.craftandfight.prefference;

import android.content.Intent;
import android.net.Uri;

import androidx.preference.Preference;

public final class PreferenceClickListener implements Preference.OnPreferenceClickListener {
    @Override
    public final boolean onPreferenceClick(Preference it) {
        switch(this.index) {
            case 0: {
                ((PreferenceFragment) this.fragment).getPresenter().clearBoxes();
                ((PreferenceFragment) this.fragment).onCleared();
                return true;
            }
            case 1:
                ((PreferenceFragment) this.fragment).getPresenter().clearUserData();
                return true;
            case 2:
                ((PreferenceFragment) this.fragment).startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://policy.example/privacy.html")));
                return true;
        }

        // Any other index throws a NullPointerException.
        throw null;
    }

    public final int index;
    /**
     * Held as Object and cast on every click, so it must be a PreferenceFragment or the click
     * fails with a ClassCastException.
     */
    public final Object fragment;


    public PreferenceClickListener(int index, Object fragment) {
        this.index = index;
        this.fragment = fragment;
    }
}
