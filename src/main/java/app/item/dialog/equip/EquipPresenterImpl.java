/*
 * Pushes the item box's slot map to an attached EquipView on attach and on each reload.
 */
package app.item.dialog.equip;

import app.item.box.ItemBox;

import javax.inject.Inject;

public final class EquipPresenterImpl implements EquipPresenter {
    public EquipView view;
    public final ItemBox itemBox;

    @Inject
    public EquipPresenterImpl(ItemBox itemBox) {
        this.itemBox = itemBox;
    }

    @Override
    public void attach(final EquipView view) {
        this.view = view;

        // A null view is stored, but nothing is shown.
        if (this.view != null) {
            this.view.showItems(this.itemBox.getSlots());
        }
    }

    /**
     * Shows the slots again after one of them changed.
     */
    @Override
    public void reload() {
        if (this.view != null) {
            this.view.showItems(this.itemBox.getSlots());
        }
    }

    @Override
    public void detach() {
        // With the view cleared, reload does nothing until attach is called again.
        this.view = null;
    }
}
