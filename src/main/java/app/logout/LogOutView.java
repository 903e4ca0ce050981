/*
 * Callbacks for a forced logout and for a device that is not logged in.
 */
package app.logout;

public interface LogOutView {
    void onLogOut();
    void onNotLoggedIn();
}
