/*
 * Retrofit calls for the user's items: reading owned and equipped items, equipping, unequipping
 * and discarding them, extracting essence, enchanting, and crafting single, jewellery or multiple
 * items, plus a GET for item types. Every call sends the GOOGLE_TOKEN and DEVICE_UUID headers;
 * every call except getItemTypes also posts a JSON body. Calls declared as Single emit one parsed
 * response, and those declared as Completable discard any body, so callers must re-read state
 * through the getter calls. A non-2xx status arrives as an error rather than a value.
 */
package com.ixritro.craftandfight.networking.item;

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
import app.item.response.EnchantCostResponse;
import app.item.response.ItemEnchantResponse;
import app.item.response.ItemEquippedForUserResponse;
import app.item.response.ItemExtractEssenceResponse;
import app.item.response.ItemMultiCraftResponse;
import app.item.response.ItemResponse;
import app.item.response.ItemsForUserResponse;
import app.item.response.UnitsItemTypesResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ItemRetrofitApi {

    /**
     * The request goes to the essence-cost endpoint, and the reply is parsed as an
     * EnchantCostResponse.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/items/getEssenceCostForItem")
    Single<EnchantCostResponse> getEnchantCost(@Header("GOOGLE_TOKEN") String googleToken, @Header("DEVICE_UUID") String deviceUuid,
                                               @Body EnchantCostBody enchantCost);

    /**
     * Returns every item the body selects for the user, while getUserEquippedItems returns only
     * what is equipped, each with its own body and response type.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/items/getUserItems")
    Single<ItemsForUserResponse> getUserItems(@Header("GOOGLE_TOKEN") String googleToken, @Header("DEVICE_UUID") String deviceUuid,
                                              @Body ItemsForUserBody itemForUserBody);

    @Headers({"Content-Type: application/json"})
    @POST("/items/getUserEquippedItems")
    Single<ItemEquippedForUserResponse> getUserEquippedItems(@Header("GOOGLE_TOKEN") String googleToken, @Header("DEVICE_UUID") String deviceUuid,
                                                             @Body ItemsEquippedForUserBody itemForUserBody);

    /**
     * Equip, unequip and discard return no data, so a changed inventory or equipment set is
     * visible only after getUserItems or getUserEquippedItems is called again.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/items/equipItem")
    Completable equipItem(@Header("GOOGLE_TOKEN") String googleToken, @Header("DEVICE_UUID") String deviceUuid,
                          @Body ItemEquipBody itemEquipBody);

    @Headers({"Content-Type: application/json"})
    @POST("/items/unEquipItem")
    Completable unEquipItem(@Header("GOOGLE_TOKEN") String googleToken, @Header("DEVICE_UUID") String deviceUuid,
                            @Body ItemUnequipBody itemUnequipBody);

    @Headers({"Content-Type: application/json"})
    @POST("/items/discardItem")
    Completable discardItem(@Header("GOOGLE_TOKEN") String googleToken, @Header("DEVICE_UUID") String deviceUuid,
                            @Body ItemDiscardBody itemDiscardBody);

    /**
     * Unlike discardItem, this call returns a parsed ItemExtractEssenceResponse, so the outcome of
     * the extraction comes back with the reply.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/items/extractEssence")
    Single<ItemExtractEssenceResponse> extractEssence(@Header("GOOGLE_TOKEN") String googleToken, @Header("DEVICE_UUID") String deviceUuid,
                                                      @Body ItemExtractEssenceBody itemExtractEssenceBody);

    @Headers({"Content-Type: application/json"})
    @POST("/items/enchant")
    Single<ItemEnchantResponse> enchantItem(@Header("GOOGLE_TOKEN") String googleToken, @Header("DEVICE_UUID") String deviceUuid,
                                             @Body ItemEnchantBody body);

    /**
     * craftItem and craftJewelleryItem both emit an ItemResponse and differ only in path and body
     * type, so code handling the crafted item can serve both.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/items/craftItem")
    Single<ItemResponse> craftItem(@Header("GOOGLE_TOKEN") String googleToken,
                                             @Header("DEVICE_UUID") String deviceUuid,
                                             @Body ItemCraftBody body);

    @Headers({"Content-Type: application/json"})
    @POST("/items/craftJewellery")
    Single<ItemResponse> craftJewelleryItem(@Header("GOOGLE_TOKEN") String googleToken,
                                  @Header("DEVICE_UUID") String deviceUuid,
                                  @Body ItemJewelleryCraftBody body);

    /**
     * Crafting several items in one request yields an ItemMultiCraftResponse rather than a single
     * ItemResponse.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/items/multiCraftItem")
    Single<ItemMultiCraftResponse> multiCraftItem(@Header("GOOGLE_TOKEN") String googleToken,
                                                    @Header("DEVICE_UUID") String deviceUuid,
                                                    @Body ItemMultiCraftBody body);

    /**
     * This GET carries no body, only the static Content-Type and the two identity headers.
     * Retrofit omits a header whose argument is null.
     */
    @Headers({"Content-Type: application/json"})
    @GET("/units/getItemTypes")
    Single<UnitsItemTypesResponse> getItemTypes(@Header("GOOGLE_TOKEN") String googleToken, @Header("DEVICE_UUID") String deviceUuid);
}
