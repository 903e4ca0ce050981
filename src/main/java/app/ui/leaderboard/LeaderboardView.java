package app.ui.leaderboard;

import app.pvp.model.LeaderBoardUser;

import java.util.List;

/**
 * Results of a leaderboard load; hideLoading always comes before showItems or showError.
 */
public interface LeaderboardView {  
  void hideLoading();
  void showItems(List<LeaderBoardUser> items);
  void showError();
}
