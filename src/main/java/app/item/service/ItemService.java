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

import h.b.w;

import java.util.List;

/**
 * Item operations for the current user. All item and type arguments must be non-null in the
 * implementation shown.
 */
public interface ItemService {
    h.b.b equip(InventoryItem inventoryItem);

    h.b.b unequip(InventoryItem inventoryItem);

    h.b.b discard(InventoryItem inventoryItem);

    w<ItemExtractEssenceResponse> extractEssence(InventoryItem inventoryItem);

    w<EnchantCostResponse> getEnchantCost(InventoryItem inventoryItem);

    w<ItemResponse> craftJewellery(CurrencyPurchase currencyPurchase, ItemType itemType);

    /**
     * quantity and resourceCost are both int, so swapping them at a call site compiles without
     * complaint.
     */
    w<ItemMultiCraftResponse> multiCraft(Resource resource, ItemType itemType, int quantity, int resourceCost);

    w<ItemResponse> craft(Resource resource, ItemType itemType);

    /**
     * supportItems is untyped and goes into the enchant body unchanged.
     */
    w<ItemEnchantResponse> enchant(InventoryItem inventoryItem, List<Object> supportItems);
}
