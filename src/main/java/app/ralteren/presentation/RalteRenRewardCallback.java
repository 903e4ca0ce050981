package app.ralteren.presentation;

import com.ixritro.craftandfight.shop.presentation.ralteren.presentation.RalteRenFragment;

public final class RalteRenRewardCallback extends a.d.b.a.a.u.c {

    public final RalteRenFragment fragment;

    public RalteRenRewardCallback(RalteRenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(a.d.b.a.a.u.a_2 reward) {
        if(reward == null) throw new NullPointerException("reward");

        fragment.getAnalytics().logRewardEarned();
        fragment.getPresenter().collectDiamonds();
    }

    @Override
    public void b() {
        super.b();
        RalteRenFragment.showProgress(fragment);
    }

    @Override
    public void a() {
        fragment.getAnalytics().logAdClosed();
        fragment.getPresenter().refreshView();
    }

    @Override
    public void a(int errorCode) {
        fragment.getAnalytics().logAdShowFailed();
        fragment.getPresenter().refreshView();
    }
}
