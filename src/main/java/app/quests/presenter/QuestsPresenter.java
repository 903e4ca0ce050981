/*
 * Presenter contract for the daily quest screen: attach a view, load or reload quests, and detach.
 */
package app.quests.presenter;

public interface QuestsPresenter {

    void attachView(QuestsView view);

    void detachView();

    void loadQuests();

    /** Loads the quests again, after an error or an empty result. */
    void reload();

}
