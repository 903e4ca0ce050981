/*
 * Decouples callers from concrete activity classes. Each method launches one screen from the given
 * Context, so code that depends on this interface never imports the activities themselves.
 */
package app.navigation.activities;

import android.content.Context;

public interface ActivityNavigator {
  void openDungeons(Context context);

  void openCharacter(Context context);

  void openInventory(Context context);

  void openBlacksmith(Context context);

  void openPremium(Context context);

  void openExpedition(Context context);

  void openLeaderBoard(Context context);

  void openInbox(Context context);

  void openQuests(Context context);

  void openShop(Context context);

  void openBeldelix(Context context);

  void openPvp(Context context);

  void openPreferences(Context context);
}
