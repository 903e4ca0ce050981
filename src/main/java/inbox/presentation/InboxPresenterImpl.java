/*
 * Inbox presenter. attachView stores the view and loads at once. loadInbox fetches the current
 * user's inbox on the IO scheduler and handles the result on the UI scheduler. Either outcome
 * hides loading and the collect dialog, then shows the empty state, the list with currency types,
 * or the error. collect sends a collect request, and on success deposits each currency attachment
 * into the local balance store and reloads. Every subscription goes into disposables, and every
 * callback checks view for null.
 */
package inbox.presentation;

import app.currency.balance.CurrencyBalanceStore;
import app.data.UserDataManager;
import app.feed.FeedRepository;
import app.inbox.body.CollectBody;
import app.inbox.body.InboxBody;
import app.inbox.model.InboxCurrencyAttachment;
import app.inbox.model.InboxMessage;
import app.model.currency.CurrencyType;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public final class InboxPresenterImpl implements InboxPresenter {

    public final FeedRepository service;
    public final UserDataManager userBox;
    public final CurrencyBalanceStore currencyBox;

    public final Scheduler schedulerIO;
    public final Scheduler schedulerUI;

    public final CompositeDisposable disposables;

    /**
     * Null before attachView and after dispose.
     */
    public InboxView view;

    @Inject
    public InboxPresenterImpl(
            FeedRepository service,
            UserDataManager userBox,
            CurrencyBalanceStore currencyBox,
            Scheduler schedulerIO,
            Scheduler schedulerUI) {

        this.service = service;
        this.userBox = userBox;
        this.currencyBox = currencyBox;

        this.schedulerIO = schedulerIO;
        this.schedulerUI = schedulerUI;

        disposables = new CompositeDisposable();
    }


    @Override
    public void dispose() {
        // clear cancels pending requests but leaves the container usable, so a later attachView
        // can subscribe again.
        disposables.clear();
        view = null;
    }

    @Override
    public void attachView(InboxView view) {
        this.view = view;

        loadInbox();
    }

    @Override
    public void loadInbox() {
        Disposable disposable =
                service.getInbox(new InboxBody(userBox.getUser().getId()))
                        .subscribeOn(schedulerIO)
                        .observeOn(schedulerUI)
                        .subscribe(r -> {
                                    if (view != null) view.hideLoading();
                                    if (view != null) view.dismissCollectingDialog();

                                    // An empty inbox shows the empty state instead of an empty
                                    // list.
                                    if (r.getInbox().isEmpty()) {
                                        if (view != null) view.showEmpty();
                                    } else {
                                        if (view != null) view.showInbox(r.getInbox(), r.getCurrenciesTypes());
                                    }

                                },
                                err -> {
                                    if (view != null) view.hideLoading();
                                    if (view != null) view.dismissCollectingDialog();

                                    if (view != null) view.showError();
                                });

        disposables.add(disposable);
    }

    @Override
    public void collect(InboxMessage inboxItem) {
        Disposable disposable =
                service.collect(new CollectBody(userBox.getUser().getId(), inboxItem.getId()))
                        .subscribeOn(schedulerIO)
                        .observeOn(schedulerUI)
                        .subscribe(() -> {
                                    // Attachments come from the message passed in, not from the
                                    // server reply, and a null list deposits nothing.
                                    List<InboxCurrencyAttachment> attachments = inboxItem.getCurrencyAttachments();
                                    if (attachments != null) {
                                        for (InboxCurrencyAttachment attachment : attachments) {
                                            // Each attachment's typeOfItem is mapped to a
                                            // CurrencyType via lookup.fromValue and credited with
                                            // its amount, only after the server accepts the
                                            // collect.
                                            currencyBox.deposit(
                                                    CurrencyType.lookup.fromValue(attachment.getTypeOfItem()),
                                                    attachment.getAmount()
                                            );
                                        }
                                    }

                                    // The success path does not close the collecting dialog
                                    // itself; the reload's success or error handler does.
                                    loadInbox();
                                },
                                err -> {
                                    // On failure only the dialog closes; no error is shown and the
                                    // inbox is not reloaded.
                                    if (view != null) view.dismissCollectingDialog();
                                });

        disposables.add(disposable);
    }

    @Override
    public void collectCurrencyAttachment(InboxMessage inboxItem) {
        // Same path as collect, including deposits and reload.
        collect(inboxItem);
    }
}
