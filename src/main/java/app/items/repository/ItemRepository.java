/*
 * Declares the item operations as Rx types. Reads and crafting calls return a Single response,
 * while equipping, unequipping and discarding return a Completable. Every call takes the Google
 * token and device UUID from the caller, next to a request body from app.items.body.
 */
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

import io.reactivex.Single;

/**
 * Unlike FeedRepository, whose implementation reads the credentials from preferences itself, this
 * interface makes each caller supply them.
 */
public interface ItemRepository {
    Single<ItemEquippedForUserResponse> getUserEquippedItems(String googleToken, String deviceUUID, ItemsEquippedForUserBody body);
    Single<ItemsForUserResponse> getUserItems(String googleToken, String deviceUUID, ItemsForUserBody body);
    /**
     * Takes no body; only the credentials identify the request.
     */
    Single<UnitsItemTypesResponse> getItemTypes(String googleToken, String deviceUUID);
    /**
     * Equip, unequip and discard return a Completable rather than a Single response, unlike the other
     * calls.
     */
    io.reactivex.Completable equipItem(String googleToken, String deviceUUID, ItemEquipBody body);
    io.reactivex.Completable unEquipItem(String googleToken, String deviceUUID, ItemUnequipBody body);
    io.reactivex.Completable discardItem(String googleToken, String deviceUUID, ItemDiscardBody body);
    /**
     * Sends only an item id and returns a dedicated essence response.
     */
    Single<ItemExtractEssenceResponse> extractEssence(String googleToken, String deviceUUID, ItemExtractEssenceBody body);
    /**
     * Has its own response type, while craftItem and craftJewelleryItem both yield ItemResponse.
     */
    Single<ItemMultiCraftResponse> multiCraftItem(String googleToken, String deviceUUID, ItemMultiCraftBody body);
    Single<ItemResponse> craftItem(String googleToken, String deviceUUID, ItemCraftBody body);
    Single<ItemResponse> craftJewelleryItem(String googleToken, String deviceUUID, ItemJewelleryCraftBody body);
    /**
     * Looks up the cost for one item id. The enchant itself is the separate enchantItem call.
     */
    Single<EnchantCostResponse> getEnchantCost(String googleToken, String deviceUUID, EnchantCostBody body);
    /**
     * Takes the item id and the support item list from ItemEnchantBody.
     */
    Single<ItemEnchantResponse> enchantItem(String googleToken, String deviceUUID, ItemEnchantBody body);
}
