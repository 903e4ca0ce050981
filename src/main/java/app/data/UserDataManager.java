package app.data;

import app.model.user.User;
import app.inventory.item.AdvancedStat;

import java.util.List;

/**
 * Holds the current user and the three stat lists shown by the shop screens.
 */
public interface UserDataManager {
  void setUser(User user);

  /**
   * Gets the user instance, or a default user if it is not set.
   */
  User getUser();

  boolean isPremium();

  List<AdvancedStat> getSellItems();

  List<AdvancedStat> getCraftItems();

  List<AdvancedStat> getPurchaseItems();

  void setItems(List<AdvancedStat> craftItem, List<AdvancedStat> purchaseItem, List<AdvancedStat>sellItem);

  void increaseStrength();

  void increaseDexterity();

  void increaseExploration();

  void increaseIntelligence();

  /**
   * The amount goes into the user and the result is then synced with refreshItems.
   */
  void addExperience(int experience);

  void refreshItems();

  /**
   * Stops pending sync requests. Requests started after this still run.
   */
  void dispose();

  int getHpAmount();
}
