/*
 * The screen operations the enchant presenter calls: showing the item, cost rows with their
 * balances, the success rate, the loading state, and outcome or warning messages. Results of
 * requests reach these methods on the UI scheduler.
 */
package app.enchant.view;

import app.inventory.item.InventoryItem;
import app.model.currency.ShopItemInfo;

public interface EnchantView {
    void showEnchantSuccess();

    void showItemDestroyed(int essenceAfterDestroy);

    void showCurrencyCost(int cost, ShopItemInfo itemType, int balance);

    void showItem(InventoryItem inventoryItem);

    void showSuccessRate(int successRate);

    void showLoading();

    void showError();

    void hideLoading();

    void showLevelWarning();

    void showNotEnoughCurrency();

    void showEnchantFailure();

    void showMaxLevelReached();
}
