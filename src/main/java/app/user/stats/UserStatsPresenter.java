/*
 * Presenter contract for a user stats screen: attach, detach and refresh.
 */
package app.user.stats;

public interface UserStatsPresenter {

    void attachView(UserStatsView view);

    void detachView();

    void updateView();
}
