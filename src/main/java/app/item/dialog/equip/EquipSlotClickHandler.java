package app.item.dialog.equip;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import app.item.dialog.InventoryItem;
import app.item.dialog2.ItemOptionsDialog;

import com.ixritro.craftandfight.R;
import com.ixritro.craftandfight.inventory.equipped.EquippedFragment;
import com.mikepenz.fastadapter.IAdapter;

import kotlin.jvm.functions.Function4;

/**
 * Click handler of the equipped list: a filled slot opens the item's options, an empty one opens
 * the inventory for that slot.
 */
public final class EquipSlotClickHandler implements Function4<View, IAdapter<InventoryItem>, InventoryItem, Integer, Boolean> {
    public final EquippedFragment this$0;

    public EquipSlotClickHandler(EquippedFragment fragment) {
        this.this$0 = fragment;
    }

    @Override
    public Boolean invoke(View view, IAdapter<InventoryItem> adapter, InventoryItem item, Integer position) {
        if (item.getItem() != null) {
            new ItemOptionsDialog(this$0.requireContext(), item.getItem())
                    .setListener(new EquipListener(this, adapter, position))
                    .show();
        } else {
            Bundle bundle = new Bundle();
            // InventoryFragment reads "item_position" to show only the items for this slot.
            bundle.putInt("item_position", position);
            NavHostFragment.findNavController(this$0).navigate(R.id.navigation_inventory, bundle);
        }
        return false;
    }
}
