/*
 * Drawer UI callbacks the presenter makes on its UI scheduler.
 */
package app.drawer.nav;

public interface UserDrawerView {

    void showBadgeCount(int number);

    void showRemainingTime(long remainingTimeMillis);

    void hideRemainingTime();
}
