/*
 * Implements ItemRepository over a Retrofit API supplied by RetrofitServiceBase. getApiClass names
 * ItemRetrofitApi, and each method takes the API from restAdapter() and forwards its token, UUID
 * and body unchanged to the method of the same name. Each resulting Single or Completable is
 * passed through handleLoggedDeviceError before it is returned. The injected OkHttp client and
 * NotLoggedDeviceResponse subject are only handed to the base class.
 */
package app.items.repository;

import app.device.response.NotLoggedDeviceResponse;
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
import app.network.api.RetrofitServiceBase;

import com.ixritro.craftandfight.networking.item.ItemRetrofitApi;

import io.reactivex.subjects.Subject;
import io.reactivex.Single;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

public final class ItemRepositoryImpl extends RetrofitServiceBase<ItemRetrofitApi> implements ItemRepository {

    /**
     * Tells the base class which API interface to build. restAdapter() in the methods below is
     * typed to it.
     */
    @Override
    public Class<ItemRetrofitApi> getApiClass() {
        return ItemRetrofitApi.class;
    }

    /**
     * The class declares no fields of its own. Dagger's two arguments go straight to super, so the
     * client and subject are held only by the base class.
     */
    @Inject
    public ItemRepositoryImpl(OkHttpClient okHttpClient, Subject<NotLoggedDeviceResponse> notLoggedDeviceSubject) {
        super(okHttpClient, notLoggedDeviceSubject);
    }


    @Override
    public Single<ItemEquippedForUserResponse> getUserEquippedItems(String googleToken, String deviceUUID, ItemsEquippedForUserBody body) {
        // Every method follows the same two steps: get the raw API result, then wrap it in
        // handleLoggedDeviceError. A new method should do both, or its result skips the
        // not-logged-device handling.
        Single<ItemEquippedForUserResponse>  single = this.restAdapter().getUserEquippedItems(googleToken, deviceUUID, body);
        return handleLoggedDeviceError(single);
    }

    @Override
    public Single<ItemsForUserResponse> getUserItems(String googleToken, String deviceUUID, ItemsForUserBody body) {
        Single<ItemsForUserResponse>  single = this.restAdapter().getUserItems(googleToken, deviceUUID, body);
        return handleLoggedDeviceError(single);
    }

    @Override
    public Single<UnitsItemTypesResponse> getItemTypes(String googleToken, String deviceUUID) {
        // Only the two credentials are sent; there is no request body here.
        Single<UnitsItemTypesResponse>  single = this.restAdapter().getItemTypes(googleToken, deviceUUID);
        return handleLoggedDeviceError(single);
    }

    @Override
    public io.reactivex.Completable equipItem(String googleToken, String deviceUUID, ItemEquipBody body) {
        // The Completable results go through handleLoggedDeviceError just as the Single results do.
        io.reactivex.Completable  completable = this.restAdapter().equipItem(googleToken, deviceUUID, body);
        return handleLoggedDeviceError(completable);
    }

    @Override
    public io.reactivex.Completable unEquipItem(String googleToken, String deviceUUID, ItemUnequipBody body) {
        // Unequip identifies the item by id alone, with no user or position.
        io.reactivex.Completable  completable = this.restAdapter().unEquipItem(googleToken, deviceUUID, body);
        return handleLoggedDeviceError(completable);
    }

    @Override
    public io.reactivex.Completable discardItem(String googleToken, String deviceUUID, ItemDiscardBody body) {
        // Discard sends both the user id and the item id from ItemDiscardBody.
        io.reactivex.Completable  completable = this.restAdapter().discardItem(googleToken, deviceUUID, body);
        return handleLoggedDeviceError(completable);
    }

    @Override
    public Single<ItemExtractEssenceResponse> extractEssence(String googleToken, String deviceUUID, ItemExtractEssenceBody body) {
        Single<ItemExtractEssenceResponse>  single = this.restAdapter().extractEssence(googleToken, deviceUUID, body);
        return handleLoggedDeviceError(single);
    }

    @Override
    public Single<ItemMultiCraftResponse> multiCraftItem(String googleToken, String deviceUUID, ItemMultiCraftBody body) {
        // The requested rarity travels inside the body; this method only forwards it.
        Single<ItemMultiCraftResponse> single = this.restAdapter().multiCraftItem(googleToken, deviceUUID, body);
        return handleLoggedDeviceError(single);
    }

    @Override
    public Single<ItemResponse> craftItem(String googleToken, String deviceUUID, ItemCraftBody body) {
        Single<ItemResponse> single = this.restAdapter().craftItem(googleToken, deviceUUID, body);
        return handleLoggedDeviceError(single);
    }

    @Override
    public Single<ItemResponse> craftJewelleryItem(String googleToken, String deviceUUID, ItemJewelleryCraftBody body) {
        // Uses the same ItemResponse as craftItem, but with the currency-based body.
        Single<ItemResponse> single = this.restAdapter().craftJewelleryItem(googleToken, deviceUUID, body);
        return handleLoggedDeviceError(single);
    }

    @Override
    public Single<EnchantCostResponse> getEnchantCost(String googleToken, String deviceUUID, EnchantCostBody body) {
        // Asks for the cost only; the cost is not applied until enchantItem is called.
        Single<EnchantCostResponse>  single = this.restAdapter().getEnchantCost(googleToken, deviceUUID, body);
        return handleLoggedDeviceError(single);
    }

    @Override
    public Single<ItemEnchantResponse> enchantItem(String googleToken, String deviceUUID, ItemEnchantBody body) {
        // The support item list is forwarded exactly as the caller built it.
        Single<ItemEnchantResponse> single = this.restAdapter().enchantItem(googleToken, deviceUUID, body);
        return handleLoggedDeviceError(single);
    }
}
