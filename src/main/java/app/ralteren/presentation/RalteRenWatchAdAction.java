/*
 * Callback for RalteRenFragment that shows the loaded rewarded ad. It removes the first list item,
 * then shows the ad with a RalteRenRewardCallback. If the ad has not finished loading, it only
 * asks the presenter to refresh the view. The Boolean argument is not used.
 */
package app.ralteren.presentation;

import com.ixritro.craftandfight.shop.presentation.ralteren.presentation.RalteRenFragment;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RalteRenWatchAdAction extends Lambda<Unit> implements kotlin.jvm.functions.Function1<Boolean, Unit> {

    public final RalteRenFragment fragment;

    public Unit invoke(Boolean it) {
        invoke(((Boolean)it).booleanValue());
        return Unit.INSTANCE;
    }

    public void invoke(boolean it) {
        // The first item is removed in both branches, before the load check.
        RalteRenFragment.getItemAdapter(fragment).remove(0);
        // A null rewardedAd or presenter throws an UninitializedPropertyAccessException naming the
        // field.
        if(fragment.rewardedAd == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rewardedAd");
        }
        // When the ad is not loaded, refreshView updates the view only while ads remain.
        if(!fragment.rewardedAd.isLoaded()) {
            RalteRenPresenter presenter = fragment.presenter;
            if(presenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
            }
            presenter.refreshView();
        } else {
            RalteRenRewardCallback callback = new RalteRenRewardCallback(fragment);
            if(fragment.rewardedAd == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rewardedAd");
            }
            // From here the reward callback takes over: earning the reward collects diamonds, and
            // closing the ad refreshes the view.
            fragment.rewardedAd.show(fragment.getActivity(), callback);
        }
    }

    public RalteRenWatchAdAction(RalteRenFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
