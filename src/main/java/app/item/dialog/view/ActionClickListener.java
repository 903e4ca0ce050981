/*
 * Each item-dialog button gets its own instance, and action chooses what it does. A click reads
 * the dialog's current item and passes it to the dialog's presenter. Enchant is the exception: it
 * leaves the dialog for ItemEnchantActivity.
 */
package app.item.dialog.view;

import android.view.View;

import app.inventory.item.InventoryItem;

import com.ixritro.craftandfight.enchanter.itemenchant.ItemEnchantActivity;

/**
 * Click listener of the item dialog's buttons: 0 discard, 1 equip, 2 compare, 3 extract, 4 enchant.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final ItemDialog dialog;

    public ActionClickListener(int action, ItemDialog dialog) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The item is read at click time, so the button acts on whatever item the dialog holds at
        // that moment.
        InventoryItem item = dialog.getItem();
        // An action outside 0 to 4 matches no case and the click does nothing.
        switch (action) {
            case 0:
                // Only discard shows the loading state first, so the spinner is up while the
                // presenter discards.
                ItemDialog.Companion.showLoading(dialog);
                dialog.getPresenter().discard(item);
                break;
            case 1:
                dialog.getPresenter().equip(item);
                break;
            case 2:
                dialog.getPresenter().showItem(item);
                break;
            case 3:
                dialog.getPresenter().extract(item);
                break;
            // Starts ItemEnchantActivity with the item id, then dismisses the dialog, then
            // finishes the activity that owns it, in that order.
            case 4:
                ItemEnchantActivity.companion.start(dialog.getContext(), item.getId());
                dialog.dismiss();
                dialog.finishOwnerActivity();
                break;
        }
    }
}
