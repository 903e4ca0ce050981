/*
 * Fetches item types by reading the Google token and device UUID from PreferenceStore and passing
 * them to ItemRepository.getItemTypes, returning that Single unchanged. Construction rejects null
 * dependencies. Each fetch throws before any request is made if either stored value is null.
 */
package app.item.service;

import app.common.PreferenceStore;
import app.items.repository.ItemRepository;
import app.item.response.UnitsItemTypesResponse;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Inject;

public final class ItemTypesServiceImpl implements ItemTypesService {
    public final ItemRepository itemsFeedApi;
    public final PreferenceStore sharedPrefs;

    @Inject
    public ItemTypesServiceImpl(ItemRepository itemRepository, PreferenceStore preferenceStore) {
        if (itemRepository == null) {
            // The reported name is itemsFeedApi, the field name, not the constructor's parameter
            // name.
            Intrinsics.checkParameterIsNotNull(itemRepository, "itemsFeedApi");
            throw null;
        } else if (preferenceStore != null) {
            this.itemsFeedApi = itemRepository;
            this.sharedPrefs = preferenceStore;
        } else {
            Intrinsics.checkParameterIsNotNull(preferenceStore, "sharedPrefs");
            throw null;
        }
    }

    @Override
    public Single<UnitsItemTypesResponse> getItemTypes() {
        ItemRepository itemRepository = this.itemsFeedApi;
        String token = this.sharedPrefs.getGoogleToken();
        if (token == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        String userId = this.sharedPrefs.getDeviceUuid();
        if (userId != null) {
            // There is no body: the token and UUID alone go with the request, and both are read
            // again on each call.
            return itemRepository.getItemTypes(token, userId);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
