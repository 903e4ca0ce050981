/*
 * Presenter that Dagger builds with a UserDataManager. On attach it reads the user's VIP data and
 * pushes it to the VipView: the level through setCurrentLevel, then the experience and next-level
 * threshold through setExperience, then the same level again through setLevel. detachView drops
 * the reference.
 */
package app.vip.item;

import app.data.UserDataManager;

import javax.inject.Inject;

public final class VipPresenter implements VipContract {
    public VipView view;
    public final UserDataManager userBox;

    @Inject
    public VipPresenter(UserDataManager userBox) {
        this.userBox = userBox;
    }

    @Override // app.vip.item.VipContract
    public void attachView(VipView vipFragment) {
        this.view = vipFragment;
        VipView vipView = this.view;
        // Each push is skipped when attachView receives null.
        if (vipView != null) {
            vipView.setCurrentLevel(userBox.getUser().getVip().getLevel());
        }

        VipView vipView2 = this.view;
        if (vipView2 != null) {
            vipView2.setExperience(userBox.getUser().getVip().getExperience(), userBox.getUser().getVip().getNextLevelExperience());
        }

        VipView vipView3 = this.view;
        if (vipView3 != null) {
            vipView3.setLevel(userBox.getUser().getVip().getLevel());
        }
    }

    @Override // app.vip.item.VipContract
    public void detachView() {
        this.view = null;
    }
}
