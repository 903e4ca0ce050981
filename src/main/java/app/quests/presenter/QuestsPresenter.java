package app.quests.presenter;

public interface QuestsPresenter {

    void attachView(QuestsView view);

    void detachView();

    void loadQuests();

}
