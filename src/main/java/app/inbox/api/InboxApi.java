package app.inbox.api;

import app.inbox.body.CollectBody;
import app.inbox.body.InboxBody;
import app.inbox.model.InboxResponse;
import app.inbox.model.UserInboxUnreadResponse;

import h.b.b;
import h.b.w;

/**
 * Every call takes the Google token and then the device UUID. Both reads share InboxBody, which
 * carries only the user id.
 */
public interface InboxApi {

    b collect(String googleToken,
                                               String deviceUUID,
                                               CollectBody body);

    w<InboxResponse> getInbox(String googleToken,
                                                         String deviceUUID,
                                                         InboxBody body);

    w<UserInboxUnreadResponse> getUnreadMessages(String googleToken,
                                                                              String deviceUUID,
                                                                              InboxBody body);
}
