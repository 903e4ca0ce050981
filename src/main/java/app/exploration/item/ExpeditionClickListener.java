/*
 * Forwards a click on an expedition row to the row's onClickAction with that row's expedition
 * type, without any further condition.
 */
package app.exploration.item;

import android.view.View;

public final class ExpeditionClickListener implements View.OnClickListener {

    public final ExpeditionItem item;


    public ExpeditionClickListener(final ExpeditionItem item) {
        this.item = item;
    }


    @Override
    public final void onClick(View view) {
        item.onClickAction.invoke(item.expedition);
    }
}
