/*
 * Reacts to an item being extracted from the inventory list: it updates the list, reloads data
 * through the fragment's presenter and reports any points gained.
 */
package app.item.dialog.discard;

import app.item.dialog.view.ItemDialog;
import app.logout.ImageLoader;

import android.app.AlertDialog;

import com.ixritro.craftandfight.R;
import com.ixritro.craftandfight.inventory.inventory.InventoryFragment;

public final class ExtractListener implements ItemDialog.OnItemActionListener {
    public final ExtractItemClickHandler outer;
    public final int number;

    public ExtractListener(ExtractItemClickHandler outer, int number) {
        this.outer = outer;
        this.number = number;
    }

    public ExtractListener(InventoryFragment fragment, int number) {
        this(new ExtractItemClickHandler(fragment), number);
    }

    @Override
    public void onAction(int points) {
        // The entry for number is dropped and the adapter notified first; then the presenter shows
        // the extractable items and refreshes the user's items. A success dialog with the point
        // count appears only when points is above 0.
        outer.fragment.items.remove(number);
        outer.fragment.adapter.notifyDataSetChanged();
        outer.fragment.getPresenter().extractAll();
        outer.fragment.getPresenter().refresh();
        if (points > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(outer.fragment.getContext());
            AlertDialog dialog = ImageLoader.buildDialog(builder, null, R.string.extract_success, Integer.valueOf(points), null, 9);
            dialog.show();
        }
    }

}
