/*
 * Dagger subcomponent that hands out the equip, extract and currency item subcomponents; the two
 * default methods are alternate names that forward to the equip and extract factories.
 */
package app.item.dialog.di;

import app.currency.di.CurrencyItemSubcomponent;
import app.item.dialog.discard.di.ExtractSubcomponent;
import app.item.dialog.equip.di.EquipSubcomponent;

import dagger.Subcomponent;

/**
 * Declares no modules; it hands out the item dialog subcomponents.
 */
@Subcomponent
public interface DialogSubcomponent {

    EquipSubcomponent createEquipItemComponent();
    ExtractSubcomponent createExtractItemComponent();
    CurrencyItemSubcomponent createCurrencyItemComponent();

    default EquipSubcomponent createEquippedSubcomponent() {
        return createEquipItemComponent();
    }

    default ExtractSubcomponent createInventorySubcomponent() {
        return createExtractItemComponent();
    }
}
