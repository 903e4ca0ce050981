/*
 * Clears an equipment slot after its dialog action and has the equipped fragment's presenter show
 * the slots again.
 */
package app.item.dialog.equip;

import app.item.dialog.InventoryItem;
import app.item.dialog.view.ItemDialog;

import com.ixritro.craftandfight.inventory.equipped.EquippedFragment;

public final class EquipListener implements ItemDialog.OnItemActionListener {
    public final EquipSlotClickHandler outer;
    public final com.mikepenz.fastadapter.IAdapter adapter;
    public final int number;

    public EquipListener(EquipSlotClickHandler outer, com.mikepenz.fastadapter.IAdapter adapter, int number) {
        this.outer = outer;
        this.adapter = adapter;
        this.number = number;
    }

    public EquipListener(EquippedFragment fragment, com.mikepenz.fastadapter.IAdapter adapter, int number) {
        this(new EquipSlotClickHandler(fragment), adapter, number);
    }

    /**
     * The value argument is ignored. The row at number gets a null item, which its next bind
     * renders as an empty slot, and reload then pushes the slot map back to the view.
     */
    @Override
    public void onAction(int value) {
        ((InventoryItem) this.adapter.getAdapterItem(this.number)).setItem(null);
        outer.fragment.getPresenter().reload();
    }
}
