/*
 * Item dialog variant that reuses ItemDialog's setup, then swaps the equip and discard buttons for
 * a cancel button that dismisses it.
 */
package app.item.dialog.view;

import app.core.ViewIds;
import app.inventory.item.InventoryItem;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemStatsDialog extends ItemDialog {
    public ItemStatsDialog(Context context, InventoryItem inventoryItem) {
        super(context, inventoryItem);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ViewGroup equipDiscardButtons = (ConstraintLayout) findViewById(ViewIds.equip_discard_buttons);
        // The value 8 is View.GONE and 0 is View.VISIBLE; these lookups come after super.onCreate,
        // which runs the parent's setup first.
        equipDiscardButtons.setVisibility(8);
        ViewGroup cancelButtons = (ConstraintLayout) findViewById(ViewIds.cancel_buttons);
        cancelButtons.setVisibility(0);

        ((TextView) findViewById(ViewIds.button_cancel)).setOnClickListener(new DismissClickListener(this));
    }
}
