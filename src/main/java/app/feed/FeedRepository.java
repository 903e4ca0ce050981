package app.feed;

import app.inbox.body.CollectBody;
import app.inbox.body.InboxBody;
import app.inbox.model.InboxResponse;
import app.inbox.model.UserInboxUnreadResponse;

import h.b.w;

/**
 * Inbox calls for the current user; credentials come from stored preferences, not from the caller.
 */
public interface FeedRepository {

    w<UserInboxUnreadResponse> getUnreadMessages(InboxBody body);
    w<InboxResponse> getInbox(InboxBody body);
    h.b.b collect(CollectBody body);

}
