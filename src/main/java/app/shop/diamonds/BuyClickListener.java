/*
 * Forwards a click on a shop row's buy button to that row's onBuyClickAction, always passing true
 * as the argument.
 */
package app.shop.diamonds;

@SuppressWarnings({ "unused", "RedundantSuppression" })
public final class BuyClickListener implements android.view.View.OnClickListener {
    
    public final RalteRenItem item;
    
    public BuyClickListener(final RalteRenItem item) {
        this.item = item;
    }
    
    @Override
    public final void onClick(android.view.View view) {
        item.onBuyClickAction.invoke(true);
    }
}
