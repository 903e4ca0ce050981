package app.items.repository;

import app.item.response.EnchantCostResponse;
import app.item.response.ItemEnchantResponse;
import app.item.response.ItemEquippedForUserResponse;
import app.item.response.ItemExtractEssenceResponse;
import app.item.response.ItemMultiCraftResponse;
import app.item.response.ItemResponse;
import app.item.response.ItemsForUserResponse;
import app.item.response.UnitsItemTypesResponse;
import app.items.body.EnchantCostBody;
import app.items.body.ItemCraftBody;
import app.items.body.ItemDiscardBody;
import app.items.body.ItemEnchantBody;
import app.items.body.ItemEquipBody;
import app.items.body.ItemExtractEssenceBody;
import app.items.body.ItemJewelleryCraftBody;
import app.items.body.ItemMultiCraftBody;
import app.items.body.ItemUnequipBody;
import app.items.body.ItemsEquippedForUserBody;
import app.items.body.ItemsForUserBody;

import h.b.w;

/**
 * Item operations for a user. Unlike FeedRepository, every call takes the Google token and device
 * UUID from the caller, so any null checks on them are the caller's job.
 */
public interface ItemRepository {
    w<ItemEquippedForUserResponse> getUserEquippedItems(String googleToken, String deviceUUID, ItemsEquippedForUserBody body);
    w<ItemsForUserResponse> getUserItems(String googleToken, String deviceUUID, ItemsForUserBody body);
    /**
     * The only call without a body; it is keyed by the credentials alone.
     */
    w<UnitsItemTypesResponse> getItemTypes(String googleToken, String deviceUUID);
    /**
     * Equip, unequip and discard return h.b.b rather than w of a response type, unlike the other
     * calls.
     */
    h.b.b equipItem(String googleToken, String deviceUUID, ItemEquipBody body);
    h.b.b unEquipItem(String googleToken, String deviceUUID, ItemUnequipBody body);
    h.b.b discardItem(String googleToken, String deviceUUID, ItemDiscardBody body);
    w<ItemExtractEssenceResponse> extractEssence(String googleToken, String deviceUUID, ItemExtractEssenceBody body);
    w<ItemMultiCraftResponse> multiCraftItem(String googleToken, String deviceUUID, ItemMultiCraftBody body);
    w<ItemResponse> craftItem(String googleToken, String deviceUUID, ItemCraftBody body);
    w<ItemResponse> craftJewelleryItem(String googleToken, String deviceUUID, ItemJewelleryCraftBody body);
    w<EnchantCostResponse> getEnchantCost(String googleToken, String deviceUUID, EnchantCostBody body);
    w<ItemEnchantResponse> enchantItem(String googleToken, String deviceUUID, ItemEnchantBody body);
}
