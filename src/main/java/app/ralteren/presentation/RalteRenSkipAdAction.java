/*
 * Callback for RalteRenFragment that grants diamonds without showing an ad. It removes the first
 * list item, shows progress, collects diamonds with a view refresh and tracks the premium daily
 * diamonds event. The Boolean argument is not used; the boxed overload unboxes it, delegates and
 * returns Unit.
 */
package app.ralteren.presentation;

import com.ixritro.craftandfight.shop.presentation.ralteren.presentation.RalteRenFragment;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final  class RalteRenSkipAdAction extends Lambda<Unit> implements kotlin.jvm.functions.Function1<Boolean, Unit> {

    public final RalteRenFragment fragment;

    public Unit invoke(Boolean it) {
        invoke(((Boolean)it).booleanValue());
        return Unit.INSTANCE;
    }

    public void invoke(boolean it) {
        // Position 0 is removed before collecting, so the item disappears at once, whether or not
        // the collection later succeeds.
        RalteRenFragment.getItemAdapter(fragment).remove(0);
        RalteRenFragment.showProgress(fragment);
        fragment.getPresenter().collectDiamondsAndRefresh();
        fragment.getAnalytics().trackPremiumDailyDiamonds();
    }

    public RalteRenSkipAdAction(RalteRenFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
