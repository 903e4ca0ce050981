package app.item.service;

import app.item.response.UnitsItemTypesResponse;

import h.b.w;

/**
 * Takes no arguments; the user comes from the implementation.
 */
public interface ItemTypesService {
    w<UnitsItemTypesResponse> getItemTypes();
}
