/*
 * Operations a view uses to attach, load item types, craft from a resource, and detach.
 */
package app.obrivan.presentation;

import app.inventory.item.ItemType;
import app.resource.Resource;

public interface ObriVanPresenter {
    void loadItems();

    void detachView();

    void release();

    void attachView(ObriVanView view);

    void useResource(Resource resource, ItemType itemType, int amount);
}
