/*
 * Binds the drawer presenter, drawer badge updater and feed repository interfaces to their
 * implementations for the navigation subcomponent. These bindings have no scope, so unless an
 * implementation class is scoped, each injection builds a new object. Two injected
 * DrawerBadgeUpdaterImpl objects therefore do not share a countdown timer.
 */
package app.navigation.di;

import app.drawer.badge.DrawerBadgeUpdater;
import app.drawer.badge.DrawerBadgeUpdaterImpl;
import app.drawer.nav.UserDrawerPresenter;
import app.drawer.nav.UserDrawerPresenterImpl;
import app.feed.FeedRepository;
import app.feed.FeedRepositoryImpl;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class NavigationBindingsModule {

  @Binds public abstract UserDrawerPresenter bindDrawerNavigator(UserDrawerPresenterImpl drawerNavigator);

  @Binds public abstract DrawerBadgeUpdater bindDrawerBadgeUpdater(DrawerBadgeUpdaterImpl updater);

  @Binds public abstract FeedRepository bindFeedRepository(FeedRepositoryImpl repository);
}
