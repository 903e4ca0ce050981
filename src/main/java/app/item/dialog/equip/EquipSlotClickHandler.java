/*
 * Holds the equipped-items fragment, so code that is given only this handler can reach it.
 */
package app.item.dialog.equip;

import com.ixritro.craftandfight.inventory.equipped.EquippedFragment;

/**
 * Click handler of the equipped list; the listener of the dialog it opens reaches the fragment
 * through it.
 */
public final class EquipSlotClickHandler {
    public final EquippedFragment fragment;

    /**
     * Stores the fragment as given, with no null check.
     */
    public EquipSlotClickHandler(EquippedFragment fragment) {
        this.fragment = fragment;
    }
}
