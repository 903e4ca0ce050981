package app.item.service;

import app.common.PreferenceStore;
import app.items.repository.ItemRepository;
import app.item.response.UnitsItemTypesResponse;

import h.b.w;

import i.p.c.h_2;

import javax.inject.Inject;

/**
 * Fetches item types using the token and user id read from the store on each call.
 */
public final class ItemTypesServiceImpl implements ItemTypesService {
    public final ItemRepository itemsFeedApi;
    public final PreferenceStore sharedPrefs;

    @Inject
    public ItemTypesServiceImpl(ItemRepository itemRepository, PreferenceStore preferenceStore) {
        // The reported name is the field name itemsFeedApi, not the parameter name.
        if (itemRepository == null) {
            h_2.a("itemsFeedApi");
            throw null;
        } else if (preferenceStore != null) {
            this.itemsFeedApi = itemRepository;
            this.sharedPrefs = preferenceStore;
        } else {
            h_2.a("sharedPrefs");
            throw null;
        }
    }

    @Override
    public w<UnitsItemTypesResponse> getItemTypes() {
        ItemRepository itemRepository = this.itemsFeedApi;
        // The token is read first. If either the token or the user id is null, the call throws
        // before any repository request is made.
        String token = this.sharedPrefs.getGoogleToken();
        if (token == null) {
            h_2.b();
            throw null;
        }
        String userId = this.sharedPrefs.getUserId();
        if (userId != null) {
            return itemRepository.getItemTypes(token, userId);
        } else {
            h_2.b();
            throw null;
        }
    }
}
