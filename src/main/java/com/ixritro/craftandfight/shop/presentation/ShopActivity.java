/*
 * Shows the shop screen inside the shared ObriVan activity frame. Companion.start launches it, and
 * onCreate inflates the layout and then builds by hand every collaborator the base activity holds,
 * using the app component reached through the shop component. The log-out presenter, life-cycle
 * handler, navigator, drawer presenter, badge updater and ObriVan view are all assigned there, so
 * they exist only once onCreate has run. getSelectedMenuId and getNavGraphId report which drawer
 * entry and which container id this screen uses.
 */
package com.ixritro.craftandfight.shop.presentation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.core.AppComponentImpl;
import app.di.modules.IoSchedulerFactory;
import app.di.modules.NotLoggedDeviceSubjectFactory;
import app.drawer.badge.DrawerBadgeUpdaterImpl;
import app.drawer.nav.UserDrawerPresenterImpl;
import app.exploration.started.network.StartedExplorationRemote;
import app.exploration.started.repository.StartedExplorationRepositoryImpl;
import app.feed.FeedRepositoryImpl;
import app.inbox.api.InboxApiImpl;
import app.logout.LogOutPresenterImpl;
import app.navigation.activities.ActivityNavigatorImpl;
import app.obrivan.lifecycle.LifeCycleHandlerImpl;
import app.obrivan.view.ObriVanViewImpl;
import app.ralteren.di.ShopComponent;

import com.ixritro.craftandfight.R;
import com.ixritro.craftandfight.baseactivities.obrivan.presentation.ObriVanActivity;

/**
 * The shop screen; its nav host shows the diamond shop.
 */
public final class ShopActivity extends ObriVanActivity {
    /**
     * Static holder, so callers write ShopActivity.Companion.start(context) to open the screen.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final void start(Context context) {
            // The intent names only the class and carries no extras, so the screen takes no
            // arguments.
            context.startActivity(new Intent(context, ShopActivity.class));
        }
    }

    public final ShopComponent navComponent() {
        return getAppComponent().getShopComponent();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_shop);
        // The cast reaches the app component that owns the shared providers. It assumes the shop
        // component is built as that StorageFactoryImpl type; any other implementation fails here
        // with a ClassCastException.
        AppComponentImpl appComponent = ((AppComponentImpl.FeatureComponentImpl.StorageFactoryImpl) navComponent()).featureComponent.appComponent;
        logOutPresenter = new LogOutPresenterImpl(appComponent.pageMapper.provideLogOutEvents(),
                appComponent.networkClient.provideNotLoggedDeviceEvents(),
                appComponent.preferences.provideMainThreadScheduler());
        lifeCycleHandler = new LifeCycleHandlerImpl(appComponent.executor.provideResourceLifeCycleUpdatesSubject());
        activityNavigator = new ActivityNavigatorImpl();
        // The drawer presenter gets two repositories, one for started explorations and one for the
        // feed. Each wraps its own remote, built on the same OkHttp client and not-logged-device
        // subject, plus its own createDataSource() result. Work is split between the IO and
        // main-thread schedulers.
        userDrawerPresenter = new UserDrawerPresenterImpl(appComponent.pageLoaderProviderTwo.get(),
                new StartedExplorationRepositoryImpl(new StartedExplorationRemote(appComponent.okHttpProvider.get(),
                        NotLoggedDeviceSubjectFactory.proxyProvideNotLoggedDeviceSubject(appComponent.networkClient)),
                        appComponent.createDataSource()),
                new FeedRepositoryImpl(new InboxApiImpl(appComponent.okHttpProvider.get(),
                        NotLoggedDeviceSubjectFactory.proxyProvideNotLoggedDeviceSubject(appComponent.networkClient)),
                        appComponent.createDataSource()),
                appComponent.dispatcher.provideNotificationActions(),
                IoSchedulerFactory.proxyProvideIoScheduler(appComponent.preferences),
                appComponent.preferences.provideMainThreadScheduler());
        drawerBadgeUpdater = new DrawerBadgeUpdaterImpl();
        // Built from the same executor provider as the life-cycle handler above.
        obriVanPresenter = new ObriVanViewImpl(appComponent.executor.provideResourceLifeCycleUpdatesSubject());
    }

    @Override
    public int getSelectedMenuId() {
        // Marks the shop entry as the selected item in the drawer.
        return R.id.drawer_shop;
    }

    @Override
    public int getNavGraphId() {
        return R.id.container;
    }
}
