/*
 * Contract for writing badge text into the action views of a NavigationView's menu items,
 * including an expedition countdown that cancelCountdown stops.
 */
package app.drawer.badge;

import com.google.android.material.navigation.NavigationView;

public interface DrawerBadgeUpdater {
  void startExpeditionCountdown(NavigationView navigationView, long timePeriod);

  void cancelCountdown();

  void showExpeditionDone(NavigationView navigationView);

  void showInboxCount(NavigationView navigationView, int count);

  void release();
}
