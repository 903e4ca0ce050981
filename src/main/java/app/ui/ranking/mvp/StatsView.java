package app.ui.ranking.mvp;

import app.pvp.model.LeaderBoardUser;
import app.pvp.model.PvpHistory;

import java.util.List;

/**
 * Each presenter callback calls hideLoading before it calls showUser, showStats or showError.
 */
public interface StatsView {

    void hideLoading();

    void showError();

    void showContent();

    void showUser(LeaderBoardUser user);

    void showStats(String name, List<PvpHistory> history);

}
