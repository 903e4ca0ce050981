/*
 * PremiumPresenter implements attaching and detaching a PremiumView; PremiumModule binds this type
 * to it.
 */
package app.premium.item;

public interface PremiumContract {
    void attachView(PremiumView premiumView);

    void detachView();
}
