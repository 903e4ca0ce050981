/*
 * Presenter contract for the diamond reward screen: collecting diamonds with or without a refresh,
 * the reward amount and currency lookup, and refreshing the view.
 */
package app.ralteren.presentation;

import app.model.currency.ShopItemInfo;

public interface RalteRenPresenter {

    void attachView(RalteRenView view);

    void detachView();

    void collectDiamonds();

    int getRewardAmount();

    void collectDiamondsAndRefresh();

    ShopItemInfo getCurrencyType();

    void refreshView();
}
