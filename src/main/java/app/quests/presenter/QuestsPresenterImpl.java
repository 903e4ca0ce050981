package app.quests.presenter;

import app.data.UserDataManager;
import app.quests.model.QuestDailyResponse;
import app.quests.repository.QuestsDataSource;

import h.b.v;
import h.b.c0.f_2;

import javax.inject.Inject;

public final class QuestsPresenterImpl implements QuestsPresenter {

    public QuestsView view;
    public final QuestsDataSource questService;
    public final UserDataManager userBox;
    public final v uiScheduler;
    public final v ioScheduler;
    public final h.b.a0.a_2 disposables;

    @Inject
    public QuestsPresenterImpl(QuestsDataSource service,
                               UserDataManager userBox,
                               v schedulerUI,
                               v schedulerIO) {
        if(service == null) throw new NullPointerException("service");
        if(userBox == null) throw new NullPointerException("userBox");
        if(schedulerUI == null) throw new NullPointerException("schedulerUI");
        if(schedulerIO == null) throw new NullPointerException("schedulerIO");

        questService = service;
        this.userBox = userBox;
        uiScheduler = schedulerUI;
        ioScheduler = schedulerIO;
        disposables = new h.b.a0.a_2();
    }

    @Override
    public void attachView(QuestsView view) {
        if(view == null) throw new NullPointerException("view");

        this.view = view;
        loadQuests();
    }

    @Override
    public void loadQuests() {
        h.b.a0.b disposable = questService.fetchDailyQuests(userBox.getUser().getId())
                .b(ioScheduler)
                .a(uiScheduler)
                .a(new f_2<QuestDailyResponse>() {
                    @Override
                    public void accept(QuestDailyResponse questDailyResponse) {
                        if(view != null) view.showLoading();
                        if(questDailyResponse.getQuests().isEmpty()) {
                            if(view != null) view.showEmpty();
                        } else {
                            if(view != null) view.showQuests(questDailyResponse.getQuests(), questDailyResponse.getCurrencyTypes());
                        }
                    }
                }, new f_2<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if(view != null) view.showLoading();
                        if(view != null) view.showError();
                    }
                });
        disposables.c(disposable);
    }

    @Override
    public void detachView() {
        disposables.a();
        view = null;
    }
}
