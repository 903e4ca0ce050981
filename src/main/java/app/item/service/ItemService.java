/*
 * Declares the item actions the app can request: equipping, unequipping, discarding, extracting
 * essence, fetching the enchant cost, enchanting, and three kinds of crafting. Actions whose reply
 * carries no data return a Completable, and the rest return a Single of the matching response
 * type. Each call takes only the item or the crafting inputs, and user identity is left to the
 * implementation.
 */
package app.item.service;

import app.item.response.EnchantCostResponse;
import app.item.response.ItemEnchantResponse;
import app.item.response.ItemExtractEssenceResponse;
import app.item.response.ItemMultiCraftResponse;
import app.item.response.ItemResponse;
import app.model.currency.CurrencyPurchase;
import app.inventory.item.InventoryItem;
import app.inventory.item.ItemType;
import app.resource.Resource;

import io.reactivex.Single;

import java.util.List;

public interface ItemService {
    io.reactivex.Completable equip(InventoryItem inventoryItem);

    io.reactivex.Completable unequip(InventoryItem inventoryItem);

    io.reactivex.Completable discard(InventoryItem inventoryItem);

    Single<ItemExtractEssenceResponse> extractEssence(InventoryItem inventoryItem);

    Single<EnchantCostResponse> getEnchantCost(InventoryItem inventoryItem);

    Single<ItemResponse> craftJewellery(CurrencyPurchase currencyPurchase, ItemType itemType);

    /**
     * quantity and resourceCost are both ints, so call sites must keep their order;
     * ItemServiceImpl passes them into its request body in the reverse order.
     */
    Single<ItemMultiCraftResponse> multiCraft(Resource resource, ItemType itemType, int quantity, int resourceCost);

    Single<ItemResponse> craft(Resource resource, ItemType itemType);

    Single<ItemEnchantResponse> enchant(InventoryItem inventoryItem, List<Object> supportItems);
}
