/*
 * Notified by PreferencePresenterImpl only after server deletion succeeds and the boxes are
 * cleared.
 */
package app.settings.preference;

public interface ClearCallback {
    void onCleared();
}
