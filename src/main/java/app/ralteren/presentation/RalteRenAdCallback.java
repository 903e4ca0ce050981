package app.ralteren.presentation;

import com.ixritro.craftandfight.shop.presentation.ralteren.presentation.RalteRenFragment;

public final class RalteRenAdCallback extends a.d.b.a.a.u.d {

    public final RalteRenFragment fragment;

    public RalteRenAdCallback(RalteRenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(int errorCode) {
        fragment.getAnalytics().logAdLoadFailed();
    }

    @Override
    public void a() {
        RalteRenFragment.addDiamondsItem(fragment);
    }
}
