package app.feed;

import app.inbox.body.CollectBody;
import app.inbox.body.InboxBody;
import app.inbox.model.InboxResponse;
import app.inbox.model.UserInboxUnreadResponse;

import io.reactivex.Single;

/**
 * Inbox calls for the current user; credentials come from stored preferences, not from the caller.
 */
public interface FeedRepository {

    Single<UserInboxUnreadResponse> getUnreadMessages(InboxBody body);
    Single<InboxResponse> getInbox(InboxBody body);
    io.reactivex.Completable collect(CollectBody body);

    /** The unread count, as the user drawer's badge asks for it. */
    Single<UserInboxUnreadResponse> fetchUnreadCount(InboxBody body);

}
