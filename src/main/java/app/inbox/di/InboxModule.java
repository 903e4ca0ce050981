/*
 * Dagger module that binds InboxApi to InboxApiImpl, so consumers get the injectable
 * implementation.
 */
package app.inbox.di;

import app.inbox.api.InboxApi;
import app.inbox.api.InboxApiImpl;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class InboxModule {

    @Binds
    public abstract InboxApi bindInboxApi(InboxApiImpl inboxApiImpl);

}
