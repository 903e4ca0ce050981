/*
 * A listener for each options-dialog button: action chooses between dismissing the dialog and
 * asking the presenter to unequip the dialog's current item.
 */
package app.item.dialog.view;

import android.view.View;

/**
 * Click listener of the item options dialog: 0 cancels, 1 unequips the item.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int action;
    public final ItemDialog dialog;

    public DialogClickListener(int action, ItemDialog dialog) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Every action other than 0 unequips, not just 1, and that branch leaves the dialog open.
        if (action == 0) {
            dialog.dismiss();
        } else {
            dialog.getPresenter().unequip(dialog.getItem());
        }
    }
}
