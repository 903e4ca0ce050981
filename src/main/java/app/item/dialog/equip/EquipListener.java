package app.item.dialog.equip;

import app.item.dialog.InventoryItem;
import app.item.dialog2.ItemDialog;

/**
 * Clears the adapter row at the stored position, then asks the presenter to reload.
 */
public final class EquipListener implements ItemDialog.OnItemActionListener {
    public final EquipSlotClickHandler outer;
    public final a.f.a.c adapter;
    public final int number;

    public EquipListener(EquipSlotClickHandler outer, a.f.a.c adapter, int number) {
        this.outer = outer;
        this.adapter = adapter;
        this.number = number;
    }

    @Override
    public void onAction(int value) {
        ((InventoryItem) this.adapter.b(this.number)).setItem(null);
        outer.this$0.getPresenter().reload();
    }
}
