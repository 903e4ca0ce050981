/*
 * Fetches the current user's daily quests on the IO scheduler and hands the result to the attached
 * view on the UI scheduler. Attaching a view starts a load immediately. Each load's subscription
 * goes into one CompositeDisposable, which detachView clears before dropping the view. Every
 * callback checks the view for null, so a result that arrives while no view is attached changes
 * nothing.
 */
package app.quests.presenter;

import app.data.UserDataManager;
import app.quests.model.QuestDailyResponse;
import app.quests.repository.QuestsDataSource;

import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public final class QuestsPresenterImpl implements QuestsPresenter {

    /**
     * Null before attachView and after detachView; every callback checks it before use.
     */
    public QuestsView view;
    public final QuestsDataSource questService;
    public final UserDataManager userBox;
    public final Scheduler uiScheduler;
    public final Scheduler ioScheduler;
    /**
     * Holds all pending load subscriptions. clear() disposes them but keeps the container usable,
     * so a later attach can load again.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables;

    @Inject
    public QuestsPresenterImpl(QuestsDataSource service,
                               UserDataManager userBox,
                               Scheduler schedulerUI,
                               Scheduler schedulerIO) {
        if(service == null) throw new NullPointerException("service");
        if(userBox == null) throw new NullPointerException("userBox");
        if(schedulerUI == null) throw new NullPointerException("schedulerUI");
        if(schedulerIO == null) throw new NullPointerException("schedulerIO");

        questService = service;
        this.userBox = userBox;
        uiScheduler = schedulerUI;
        ioScheduler = schedulerIO;
        disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    @Override
    public void attachView(QuestsView view) {
        if(view == null) throw new NullPointerException("view");

        this.view = view;
        loadQuests();
    }

    @Override
    public void loadQuests() {
        // Each call starts a new request and adds a new subscription, and calls are not merged.
        // Reloading while a request is running therefore leaves both requests active.
        io.reactivex.disposables.Disposable disposable = questService.fetchDailyQuests(userBox.getUser().getId())
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(new Consumer<QuestDailyResponse>() {
                    @Override
                    public void accept(QuestDailyResponse questDailyResponse) {
                        if(view != null) view.hideLoading();
                        // An empty quest list shows the empty state instead of an empty list.
                        // Currency types reach the view only together with quests.
                        if(questDailyResponse.getQuests().isEmpty()) {
                            if(view != null) view.showEmpty();
                        } else {
                            if(view != null) view.showQuests(questDailyResponse.getQuests(), questDailyResponse.getCurrencyTypes());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Any error hides the loader and shows the error state; the throwable
                        // itself is not passed on.
                        if(view != null) view.hideLoading();
                        if(view != null) view.showError();
                    }
                });
        disposables.add(disposable);
    }

    @Override
    public void reload() {
        // A reload issues exactly the same request as the first load.
        loadQuests();
    }

    @Override
    public void detachView() {
        // Pending requests are disposed before the view is dropped, so no callback reaches the
        // view after detach.
        disposables.clear();
        view = null;
    }
}
