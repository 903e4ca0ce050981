/*
 * Binds InboxPresenter to InboxPresenterImpl, so Dagger injects the implementation wherever the
 * interface is requested.
 */
package inbox.di;

import inbox.presentation.InboxPresenter;
import inbox.presentation.InboxPresenterImpl;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class InboxModule {

    @Binds
    public abstract InboxPresenter bindPresenter(InboxPresenterImpl presenter);
}
