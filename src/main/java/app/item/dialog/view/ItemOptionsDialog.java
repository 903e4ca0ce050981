/*
 * Builds a reduced item dialog. It reuses ItemDialog and, after the base onCreate, changes which
 * buttons are visible and wires click listeners on the two buttons left showing. The compare,
 * equip and discard buttons become INVISIBLE and keep their space, while extract becomes GONE and
 * gives its space up.
 */
package app.item.dialog.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.ViewIds;
import app.inventory.item.InventoryItem;

import kotlin.jvm.internal.Intrinsics;

// Item dialog variant that only offers the unequip and cancel buttons.
public final class ItemOptionsDialog extends ItemDialog {
    /**
     * Java requires super(context, item) first, so the base constructor receives the context
     * before the null check here runs.
     */
    public ItemOptionsDialog(Context context, InventoryItem item) {
        super(context, item);
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Runs first so that the base dialog's setup comes before the visibility and listener
        // changes below, which would otherwise be undone or find nothing.
        super.onCreate(bundle);
        ImageView compareButton = (ImageView)findViewById(ViewIds.compare_button);
        Intrinsics.checkExpressionValueIsNotNull(compareButton, "compareButton");
        compareButton.setVisibility(View.INVISIBLE);
        TextView buttonExtract = (TextView)findViewById(ViewIds.button_extract);
        Intrinsics.checkExpressionValueIsNotNull(buttonExtract, "buttonExtract");
        buttonExtract.setVisibility(View.GONE);
        TextView buttonEquip = (TextView)findViewById(ViewIds.button_equip);
        Intrinsics.checkExpressionValueIsNotNull(buttonEquip, "buttonEquip");
        buttonEquip.setVisibility(View.INVISIBLE);
        TextView buttonDiscard = (TextView)findViewById(ViewIds.button_discard);
        Intrinsics.checkExpressionValueIsNotNull(buttonDiscard, "buttonDiscard");
        buttonDiscard.setVisibility(View.INVISIBLE);
        TextView buttonCancel = (TextView)findViewById(ViewIds.button_cancel);
        Intrinsics.checkExpressionValueIsNotNull(buttonCancel, "buttonCancel");
        buttonCancel.setVisibility(View.VISIBLE);
        ((TextView)findViewById(ViewIds.button_cancel)).setOnClickListener(new DialogClickListener(0, this));
        TextView buttonUnequip = (TextView)findViewById(ViewIds.button_unequip);
        Intrinsics.checkExpressionValueIsNotNull(buttonUnequip, "buttonUnequip");
        buttonUnequip.setVisibility(View.VISIBLE);
        ((TextView)findViewById(ViewIds.button_unequip)).setOnClickListener(new DialogClickListener(1, this));
    }
}
