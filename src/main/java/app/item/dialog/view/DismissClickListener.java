/*
 * Click listener that dismisses the ItemStatsDialog it was built with.
 */
package app.item.dialog.view;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final ItemStatsDialog dialog;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

    public DismissClickListener(ItemStatsDialog dialog) {
        this.dialog = dialog;
    }

}
