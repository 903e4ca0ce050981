package app.item.dialog.equip.di;

import dagger.Subcomponent;

/**
 * Installs EquipModule for the equip presenter binding.
 */
@Subcomponent(
        modules = {EquipModule.class}
)
public interface EquipSubcomponent {

}
