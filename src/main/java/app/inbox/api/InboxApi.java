/*
 * Declares the inbox calls, each keyed by the Google token and device UUID plus a request body:
 * collect sends a CollectBody and only signals completion, while getInbox and getUnreadMessages
 * send an InboxBody and return the message list or the unread count.
 */
package app.inbox.api;

import app.inbox.body.CollectBody;
import app.inbox.body.InboxBody;
import app.inbox.model.InboxResponse;
import app.inbox.model.UserInboxUnreadResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface InboxApi {

    Completable collect(String googleToken,
                                               String deviceUUID,
                                               CollectBody body);

    Single<InboxResponse> getInbox(String googleToken,
                                                         String deviceUUID,
                                                         InboxBody body);

    Single<UserInboxUnreadResponse> getUnreadMessages(String googleToken,
                                                                              String deviceUUID,
                                                                              InboxBody body);
}
