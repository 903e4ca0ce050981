/*
 * Dagger subcomponent with EquipModule installed; it injects into EquippedFragment.
 */
package app.item.dialog.equip.di;

import com.ixritro.craftandfight.inventory.equipped.EquippedFragment;

import dagger.Subcomponent;

@Subcomponent(
        modules = {EquipModule.class}
)
public interface EquipSubcomponent {

    void inject(EquippedFragment fragment);
}
