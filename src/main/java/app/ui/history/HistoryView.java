/*
 * Callbacks through which the history presenter shows quests with currency types, an empty state
 * or an error.
 */
package app.ui.history;

import app.model.currency.ShopItemInfo;
import app.quests.model.Quest;

import java.util.List;

public interface HistoryView {

  void showItems(List<Quest> items, List<ShopItemInfo> currencyTypes);
  void hideLoading();
  void showEmpty();
  void showError();
}
