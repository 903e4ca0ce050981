/*
 * Adapts the inbox API to FeedRepository. Each call reads the Google token and device UUID from
 * the preference store and passes them, with the caller's body, to the InboxApi method of the same
 * name.
 */
package app.feed;

import app.common.PreferenceStore;
import app.inbox.api.InboxApi;
import app.inbox.body.CollectBody;
import app.inbox.body.InboxBody;
import app.inbox.model.InboxResponse;
import app.inbox.model.UserInboxUnreadResponse;

import io.reactivex.Single;

import java.util.Objects;

import javax.inject.Inject;

public final class FeedRepositoryImpl implements FeedRepository {

    public final InboxApi feed;
    public final PreferenceStore sharedPrefs;

    @Inject
    public FeedRepositoryImpl(InboxApi feed, PreferenceStore sharedPrefs) {
        super();
        this.feed = feed;
        this.sharedPrefs = sharedPrefs;
    }

    @Override
    public Single<UserInboxUnreadResponse> getUnreadMessages(InboxBody body) {
        // The token and UUID are read when this method runs, not when the Single is subscribed. A
        // missing value therefore throws NullPointerException here and never reaches the Single's
        // error path.
        return feed.getUnreadMessages(Objects.requireNonNull(sharedPrefs.getGoogleToken()), Objects.requireNonNull(sharedPrefs.getDeviceUuid()), body);
    }

    @Override
    public Single<InboxResponse> getInbox(InboxBody body) {
        return feed.getInbox(Objects.requireNonNull(sharedPrefs.getGoogleToken()), Objects.requireNonNull(sharedPrefs.getDeviceUuid()), body);
    }

    @Override
    public io.reactivex.Completable collect(CollectBody body) {
        return feed.collect(Objects.requireNonNull(sharedPrefs.getGoogleToken()), Objects.requireNonNull(sharedPrefs.getDeviceUuid()), body);
    }

    @Override
    public Single<UserInboxUnreadResponse> fetchUnreadCount(InboxBody body) {
        // Sends the same request as getUnreadMessages, with the same credentials and failure
        // cases.
        return getUnreadMessages(body);
    }
}
