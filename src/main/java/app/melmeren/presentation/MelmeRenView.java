/*
 * Screen callbacks that MelmeRenPresenterImpl makes on the UI scheduler: loading state, dungeon
 * data, rewards, a failed start and the two kinds of error.
 */
package app.melmeren.presentation;

import app.model.currency.CurrencyPurchase;
import app.model.currency.ShopItemInfo;
import app.dungeon.model.DungeonForUser;
import app.dungeon.model.DungeonType;

import java.util.List;

public interface MelmeRenView  {
    void hideLoading();

    /**
     * Receives the dungeonForUser, typeOfDungeons and successRate of a dungeon response, after
     * both the initial load and the reload that follows a start.
     */
    void showDungeon(DungeonForUser dungeonForUser, List<DungeonType> typeOfDungeons, long successRate);

    void showFailure();

    void showLoadError();

    void showLoading();

    void showRewards(List<CurrencyPurchase> currencyPurchases, List<ShopItemInfo> shopItemInfoList);

    void showSelectError();

    /** Closes the dialog that is showing, if any. */
    void dismissDialog();
}
