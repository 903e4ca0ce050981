/*
 * Contract for a presenter that loads stats into an attachable StatsView.
 */
package app.ui.ranking.mvp;

public interface StatsPresenter {

    void loadStats();

    void attachView(StatsView view);

    void detachView();
}
