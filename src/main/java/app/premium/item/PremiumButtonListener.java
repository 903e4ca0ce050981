/*
 * Buy-button listener that PremiumViewHolder sets on each bind; every click calls the item's
 * onBuyClickAction with true.
 */
package app.premium.item;

import android.view.View;

public final class PremiumButtonListener implements View.OnClickListener {
    public final PremiumItem item;

    public PremiumButtonListener(PremiumItem premiumItem) {
        this.item = premiumItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.item.getOnBuyClickAction().invoke(true);
    }
}
