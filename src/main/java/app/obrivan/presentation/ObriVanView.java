/*
 * Callbacks the presenter uses to show item type lists, loading state, resource checks, craft
 * outcomes and new-resource notices; it calls them only while a view is attached.
 */
package app.obrivan.presentation;

import app.item.response.ItemMultiCraftResponse;
import app.inventory.item.InventoryItem;
import app.inventory.item.ItemType;

import java.util.List;

public interface ObriVanView {

    void showWeapons(List<ItemType> items);

    void showError();

    void showArmor(List<ItemType> items);

    void hideLoading();

    void showItem(InventoryItem item);

    void showInventoryFull();

    void showNotEnoughResources();

    void showEnoughResources();

    void showLoading();

    void showCraftResult(ItemMultiCraftResponse response);

    void onNewResourcesAvailable();

}
