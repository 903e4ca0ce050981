package app.item.dialog.discard;

import android.view.View;

import app.item.dialog.InventoryItem;
import app.item.dialog2.ItemDialog;

import com.ixritro.craftandfight.inventory.inventory.InventoryFragment;
import com.mikepenz.fastadapter.IAdapter;

import kotlin.jvm.functions.Function4;

/**
 * Click handler of the inventory list: opens the clicked item's dialog.
 */
public final class ExtractItemClickHandler implements Function4<View, IAdapter<InventoryItem>, InventoryItem, Integer, Boolean> {
    public final InventoryFragment this$0;

    public ExtractItemClickHandler(InventoryFragment fragment) {
        this.this$0 = fragment;
    }

    @Override
    public Boolean invoke(View view, IAdapter<InventoryItem> adapter, InventoryItem item, Integer position) {
        new ItemDialog(this$0.requireActivity(), item.getItem())
                .setListener(new ExtractListener(this, position))
                .show();
        return false;
    }
}
