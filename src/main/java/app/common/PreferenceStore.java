package app.common;

/**
 * Stored settings for identity, tokens and resource choice. SharedPreferencesStore returns an
 * empty string for missing strings and -1 for a missing resource type, so callers must handle
 * both.
 */
public interface PreferenceStore {
    
    /**
     * @return the stored device UUID
     */
    public abstract String getDeviceUuid();
    
    /**
     * @return Returns the google token.
     */
    public abstract String getGoogleToken();
    
    /**
     * @return Returns the push notification token.
     */
    public abstract String getPushToken();
    
    /**
     * @return Returns selected resource type
     */
    public abstract int getSelectedResourceType();
    
    /**
     * Generates and stores a random device UUID if none is stored yet.
     */
    public abstract void ensureDeviceUuid();
    
    /**
     * @param googleToken               Sets the google token.
     */
    public abstract void setGoogleToken(final String googleToken);
    
    /**
     * @param pushToken               Sets the push notification token.
     */
    public abstract void setPushToken(final String pushToken);
    
    /**
     * @param type               Sets the user selected resource type.
     */
    public abstract void setSelectedResourceType(final int type);
}
