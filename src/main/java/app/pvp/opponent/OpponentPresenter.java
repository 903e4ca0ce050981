/*
 * Presenter contract: attach a view, load or reroll its opponent, report reroll data, detach.
 */
package app.pvp.opponent;

public interface OpponentPresenter {

  void loadOpponent();
  void attachView(OpponentView view);
  void reroll(boolean fromAd);
  boolean isRerollAvailable();
  int getRerollCost();
  void detachView();

}
