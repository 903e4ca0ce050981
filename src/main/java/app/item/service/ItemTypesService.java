/*
 * Declares the single call that fetches the list of item types.
 */
package app.item.service;

import app.item.response.UnitsItemTypesResponse;

import io.reactivex.Single;

public interface ItemTypesService {
    Single<UnitsItemTypesResponse> getItemTypes();
}
