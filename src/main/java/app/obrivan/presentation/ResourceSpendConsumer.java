/*
 * Deducts one item's cost from the resource after a single craft succeeds and stores the new
 * amount for the current user.
 */
package app.obrivan.presentation;

import app.inventory.item.InventoryItem;
import app.inventory.item.ItemType;
import app.resource.Resource;

import io.reactivex.functions.Consumer;

public final class ResourceSpendConsumer<T> implements Consumer<InventoryItem> {

    public final ObriVanPresenterImpl presenter;

    public final Resource resource;

    public final ItemType itemType;

    public ResourceSpendConsumer(ObriVanPresenterImpl presenter, Resource resource, ItemType itemType) {
        this.presenter = presenter;
        this.resource = resource;
        this.itemType = itemType;
    }

    @Override public void accept(InventoryItem inventoryItem) {
        // Runs in doOnSuccess, after the item was added to the box and before LoadSuccessConsumer;
        // e.g. 30 available at cost 10 leaves 20.
        resource.setCurrentAmount(resource.getCurrentAmount() - itemType.getItemResourceCost());
        // The update runs on ioScheduler and is not kept, so its completion and errors are
        // dropped.
        ObriVanPresenterImpl.getResourceService(this.presenter)
                .update(resource.getResourceId(), resource.getCurrentAmount(),
                        ObriVanPresenterImpl.getUserBox(this.presenter).getUser().getId())
                .subscribeOn(ObriVanPresenterImpl.getIoScheduler(this.presenter))
                .subscribe(NoOpAction.INSTANCE, SilentErrorConsumer.INSTANCE);
    }
}
