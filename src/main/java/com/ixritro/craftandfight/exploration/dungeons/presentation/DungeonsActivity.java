/*
 * Hosts the dungeons screen within the shared drawer activity and supplies an expedition
 * subcomponent through getComponent. onCreate inflates the layout, creates a subcomponent, and
 * follows its chain back to the application component to build the drawer collaborators. The
 * screen's content lives in the container view that getNavGraphId returns.
 */
package com.ixritro.craftandfight.exploration.dungeons.presentation;

import app.core.AppComponentImpl;
import app.core.AppComponentImpl.FeatureComponentImpl;
import app.core.AppComponentImpl.FeatureComponentImpl.ImageFactoryImpl;
import app.core.ViewIds;
import app.logout.ImageLoader;
import app.logout.LogOutPresenterImpl;
import app.obrivan.lifecycle.LifeCycleHandlerImpl;
import app.obrivan.view.ObriVanViewImpl;
import app.drawer.nav.UserDrawerPresenterImpl;
import app.navigation.activities.ActivityNavigatorImpl;
import app.drawer.badge.DrawerBadgeUpdaterImpl;
import app.di.modules.IoSchedulerFactory;
import app.di.modules.NotLoggedDeviceSubjectFactory;
import app.expedition.injection.ExpeditionSubcomponent;
import app.dungeon.navigation.MelmeRenNavigator;
import app.exploration.started.network.StartedExplorationRemote;
import app.exploration.started.repository.StartedExplorationRepositoryImpl;
import app.inbox.api.InboxApiImpl;
import app.feed.FeedRepositoryImpl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.ixritro.craftandfight.R;
import com.ixritro.craftandfight.baseactivities.obrivan.presentation.ObriVanActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class DungeonsActivity extends ObriVanActivity implements
        MelmeRenNavigator {
    /**
     * Both fields refer to the same instance, so either name reaches the same start helper.
     */
    public static final Companion companion = new Companion();
    public static final Companion Companion = companion;
    public HashMap _$_findViewCache;

    @Override
    public void closeDrawer() {
        ((DrawerLayout) this._$_findCachedViewById(ViewIds.drawer_layout)).closeDrawers();
    }

    /**
     * Each call creates a new ExpeditionSubcomponentImpl as an inner instance of the expedition
     * component. The casts throw ClassCastException unless getAppComponent returns a
     * FeatureComponentImpl and its expedition component is an ImageFactoryImpl.
     */
    public final ExpeditionSubcomponent createPresenter() {
        ImageFactoryImpl expeditionComponent = (ImageFactoryImpl) ((FeatureComponentImpl) this.getAppComponent
                ()).getExpeditionComponent();
        return expeditionComponent.new ExpeditionSubcomponentImpl();
    }

    /** The expedition subcomponent the dungeon list builds its presenter from. */
    public final ExpeditionSubcomponent getComponent() {
        // Calls createPresenter, so each call returns a new subcomponent instance rather than a
        // shared one.
        return createPresenter();
    }

    @Override
    public int getSelectedMenuId() {
        return R.id.drawer_dungeons;
    }

    /**
     * The layout must be set before any view lookup. The application component is reached through
     * the subcomponent's expeditionComponent and featureComponent fields rather than looked up
     * directly.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_dungeons);
        ImageFactoryImpl.ExpeditionSubcomponentImpl component =
                (ImageFactoryImpl.ExpeditionSubcomponentImpl) this.createPresenter();
        // Injects the drawer dependencies from the enclosing application component.
        AppComponentImpl appComponent = component.expeditionComponent.featureComponent.appComponent;
        logOutPresenter = new LogOutPresenterImpl(ImageLoader.providePageMapper(appComponent.pageMapper), ImageLoader.provideNetworkClient(appComponent.networkClient), ImageLoader.providePreferences(appComponent.preferences));
        lifeCycleHandler = new LifeCycleHandlerImpl(ImageLoader.provideExecutor(appComponent.executor));
        activityNavigator = new ActivityNavigatorImpl();
        UserDrawerPresenterImpl drawerPresenter = new UserDrawerPresenterImpl(appComponent.pageLoaderProviderTwo.get(), new StartedExplorationRepositoryImpl(new StartedExplorationRemote(appComponent.okHttpProvider.get(), NotLoggedDeviceSubjectFactory.proxyProvideNotLoggedDeviceSubject(appComponent.networkClient)), appComponent.getDatabase()), new FeedRepositoryImpl(new InboxApiImpl(appComponent.okHttpProvider.get(), NotLoggedDeviceSubjectFactory.proxyProvideNotLoggedDeviceSubject(appComponent.networkClient)), appComponent.getDatabase()), ImageLoader.provideDispatcher(appComponent.dispatcher), IoSchedulerFactory.proxyProvideIoScheduler(appComponent.preferences), ImageLoader.providePreferences(appComponent.preferences));
        userDrawerPresenter = drawerPresenter;
        drawerBadgeUpdater = new DrawerBadgeUpdaterImpl();
        obriVanPresenter = new ObriVanViewImpl(ImageLoader.provideExecutor(appComponent.executor));
    }

    @Override
    public int getNavGraphId() {
        // The container view that holds this screen's content.
        return R.id.container;
    }

    /**
     * Returns the cached view for the id, or calls findViewById and caches the result. A null
     * result is stored, but the next call searches again.
     */
    @Override
    public View _$_findCachedViewById(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap<Integer, View>();
        }

        View view = (View) this._$_findViewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this._$_findViewCache.put(viewId, view);
        }

        return view;
    }

    public static final class Companion {
        /**
         * Starts the screen with no extras. A null context throws before any activity is started.
         */
        public final void start(Context context) {
            if (context == null) {
                Intrinsics.checkParameterIsNotNull(context, "context");
                throw null;
            } else {
                context.startActivity(new Intent(context, DungeonsActivity.class));
            }
        }
    }
}
