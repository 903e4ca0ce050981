/*
 * Holds the inventory fragment, so code that is given only this handler can reach it.
 */
package app.item.dialog.discard;

import com.ixritro.craftandfight.inventory.inventory.InventoryFragment;

/**
 * Click handler of the inventory list; the listener of the dialog it opens reaches the fragment
 * through it.
 */
public final class ExtractItemClickHandler {
    public final InventoryFragment fragment;

    /**
     * Stores the fragment as given, with no null check.
     */
    public ExtractItemClickHandler(InventoryFragment fragment) {
        this.fragment = fragment;
    }
}
