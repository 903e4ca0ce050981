/*
 * Keeps the device UUID, the Google and push tokens and the selected resource type in the app's
 * default SharedPreferences, implementing PreferenceStore. If nothing is stored, the string
 * getters return an empty string and the resource type getter returns -1. Each setter writes one
 * key through apply, which updates memory at once and writes to disk in the background.
 * ensureDeviceUuid reads through getDeviceUuid and writes only when that value is empty.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import java.util.UUID;

import javax.inject.Inject;

public final class SharedPreferencesStore implements PreferenceStore {
        private static final String DEVICE_UUID = "DEVICE_UUID";
        private static final String GOOGLE_TOKEN = "GOOGLE_TOKEN";
        private static final String PUSH_TOKEN = "PUSH_TOKEN";
        private static final String BLACKSMITH_RESOURCE_TYPE_SELECTED = "BLACKSMITH_RESOURCE_TYPE_SELECTED";
        /**
         * Resolved once in the constructor from the injected context, and every key in this class
         * is read from and written to this one preferences object.
         */
        public final SharedPreferences preferences;
        
        static {
            new Companion();
        }
        
        @java.lang.Override()
        public String getDeviceUuid() {
            // A missing key gives an empty string, not null, and ensureDeviceUuid relies on this
            // to detect that no UUID has been stored.
            return preferences.getString(DEVICE_UUID, "");
        }
        
        /**
         * @param googleToken               Sets the google token.
         */
        @java.lang.Override()
        public void setGoogleToken(String googleToken) {
            // apply reports no failure, so callers get no signal if the write never reaches disk.
            preferences.edit().putString(GOOGLE_TOKEN, googleToken).apply();
        }
        
        /**
         * @param pushToken               Sets the push notification token.
         */
        @java.lang.Override()
        public void setPushToken(String pushToken) {
            preferences.edit().putString(PUSH_TOKEN, pushToken).apply();
        }
        
        /**
         * @param type               Sets the user selected resource type.
         */
        @java.lang.Override()
        public void setSelectedResourceType(int type) {
            preferences.edit().putInt(BLACKSMITH_RESOURCE_TYPE_SELECTED, type).apply();
        }
        
        /**
         * Generates and stores a random device UUID if none is stored yet.
         */
        @java.lang.Override()
        public void ensureDeviceUuid() {
            CharSequence deviceUuid = getDeviceUuid();
            // Both a missing key and an empty stored value lead to a new random UUID. Once one is
            // written, later calls see a non-empty value and keep it, so the ID stays the same
            // across launches.
            if (deviceUuid == null || deviceUuid.length() == 0) {
                preferences.edit().putString(DEVICE_UUID, UUID.randomUUID().toString()).apply();
            }
        }
        
        /**
         * @return Returns the google token.
         */
        @java.lang.Override()
        public String getGoogleToken() {
            return preferences.getString(GOOGLE_TOKEN, "");
        }
        
        /**
         * @return Returns the push notification token.
         */
        @java.lang.Override()
        public String getPushToken() {
            return preferences.getString(PUSH_TOKEN, "");
        }
        
        /**
         * @return Returns selected resource type, or -1 if none is stored
         */
        @java.lang.Override()
        public int getSelectedResourceType() {
            return preferences.getInt(BLACKSMITH_RESOURCE_TYPE_SELECTED, -1);
        }
        
        @Inject
        public SharedPreferencesStore(Context context) {
            super();
            this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
        
        public static final class Companion {
            
            private Companion() {
                super();
            }
        }
}
