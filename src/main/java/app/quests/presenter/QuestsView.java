/*
 * Screen callbacks driven by the quest presenter: quests with their currency types, the empty
 * state, the error state and hiding the loader.
 */
package app.quests.presenter;

import app.model.currency.ShopItemInfo;
import app.quests.model.Quest;

import java.util.List;

public interface QuestsView {

    void showQuests(List<Quest> quests, List<ShopItemInfo> currenciesTypes);

    void hideLoading();

    void showEmpty();

    void showError();
}
