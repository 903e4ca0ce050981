package app.ralteren.presentation;

import com.ixritro.craftandfight.shop.presentation.ralteren.presentation.RalteRenFragment;

import i.j_2;
import i.p.c.i_2;

public final  class RalteRenSkipAdAction extends i_2 implements i.p.b.b {

    public final RalteRenFragment fragment;

    public j_2 invoke(Object it) {
        invoke(((Boolean)it).booleanValue());
        return j_2.a;
    }

    public void invoke(boolean it) {
        RalteRenFragment.getItemAdapter(fragment).c(0);
        RalteRenFragment.showProgress(fragment);
        fragment.getPresenter().collectDiamondsAndRefresh();
        fragment.getAnalytics().logAdSkipped();
    }

    public RalteRenSkipAdAction(RalteRenFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
