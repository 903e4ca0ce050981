/*
 * Implemented by the view PremiumPresenter attaches; receives UserDataManager's premium flag once
 * per attach.
 */
package app.premium.item;

public interface PremiumView {
    void setPremiumStatus(boolean premium);
}
