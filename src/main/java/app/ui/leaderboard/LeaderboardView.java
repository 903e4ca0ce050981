package app.ui.leaderboard;

import app.pvp.model.LeaderBoardUser;

import java.util.List;

/**
 * Results of a leaderboard load; showLoading always comes before showItems or showError.
 */
public interface LeaderboardView {  
  void showLoading();
  void showItems(List<LeaderBoardUser> items);
  void showError();
}
