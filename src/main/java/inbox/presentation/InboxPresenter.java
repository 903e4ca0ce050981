/*
 * Contract between the inbox screen and its presenter: attach, load, collect, dispose.
 */
package inbox.presentation;

import app.inbox.model.InboxMessage;

public interface InboxPresenter {

    void attachView(InboxView view);
    void loadInbox();
    void collect(InboxMessage inboxItem);
    void collectCurrencyAttachment(InboxMessage inboxItem);
    void dispose();
}
