/*
 * Presenter that Dagger builds with a UserDataManager and PremiumModule binds to PremiumContract.
 * Attaching a view pushes the current premium flag to it once, and detachView drops the reference.
 */
package app.premium.item;

import app.data.UserDataManager;

import javax.inject.Inject;

public final class PremiumPresenter implements PremiumContract {
    public PremiumView view;
    public final UserDataManager userBox;

    @Inject
    public PremiumPresenter(UserDataManager userBox) {
        this.userBox = userBox;
    }

    @Override // app.premium.item.PremiumContract
    public void attachView(PremiumView premiumFragment) {
        this.view = premiumFragment;
        PremiumView premiumView = this.view;

        // When attachView receives null, the premium flag is never read or pushed.
        if (premiumView != null) {
            premiumView.setPremiumStatus(userBox.isPremium());
        }
    }

    @Override // app.premium.item.PremiumContract
    public void detachView() {
        this.view = null;
    }
}
