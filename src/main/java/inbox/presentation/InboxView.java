package inbox.presentation;

import app.inbox.model.InboxMessage;
import app.model.currency.ShopItemInfo;

import java.util.List;

/**
 * Inbox screen callbacks; showEmpty and showInbox are alternatives for a single successful load.
 */
public interface InboxView {

    void showInbox(List<InboxMessage> messages, List<ShopItemInfo> infos);
    void showEmpty();
    void showError();
    void hideLoading();

    /** Closes the dialog shown while an attachment is being collected. */
    void dismissCollectingDialog();
}
