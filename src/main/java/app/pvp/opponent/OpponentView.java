package app.pvp.opponent;

import app.pvp.model.PvpOpponent;

/**
 * Every call from OpponentPresenterImpl is skipped while no view is attached.
 */
public interface OpponentView {
  void showOpponent(PvpOpponent opponent);
  void showNoOpponent();
  void showError();
  void hideLoading();
  void showInsufficientDiamonds();
}
