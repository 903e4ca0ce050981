package app.ralteren.presentation;

import com.ixritro.craftandfight.shop.presentation.ralteren.presentation.RalteRenFragment;

import i.j_2;
import i.p.c.h_2;
import i.p.c.i_2;

public final class RalteRenWatchAdAction extends i_2 implements i.p.b.b {

    public final RalteRenFragment fragment;

    public j_2 invoke(Object it) {
        invoke(((Boolean)it).booleanValue());
        return j_2.a;
    }

    public void invoke(boolean it) {
        RalteRenFragment.getItemAdapter(fragment).c(0);
        if(fragment.rewardedAd == null) {
            h_2.b("rewardedAd");
        }
        if(!fragment.rewardedAd.a()) {
            RalteRenPresenter presenter = fragment.presenter;
            if(presenter == null) {
                h_2.b("presenter");
            }
            presenter.refreshView();
        } else {
            RalteRenRewardCallback callback = new RalteRenRewardCallback(fragment);
            if(fragment.rewardedAd == null) {
                h_2.b("rewardedAd");
            }
            fragment.rewardedAd.a(fragment.getActivity(), callback);
        }
    }

    public RalteRenWatchAdAction(RalteRenFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
