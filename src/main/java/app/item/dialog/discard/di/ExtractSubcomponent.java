/*
 * Dagger subcomponent with ExtractModule installed; it injects dependencies into
 * InventoryFragment.
 */
package app.item.dialog.discard.di;

import com.ixritro.craftandfight.inventory.inventory.InventoryFragment;

import dagger.Subcomponent;

@Subcomponent(
        modules = {ExtractModule.class}
)
public interface ExtractSubcomponent {

    void inject(InventoryFragment fragment);
}
