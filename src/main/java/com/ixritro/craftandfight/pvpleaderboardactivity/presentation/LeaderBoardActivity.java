/*
 * Hosts the PvP leaderboard screen, a drawer layout with a bottom navigation bar bound to a
 * navigation host. onCreate sets the layout and then builds the view, drawer, lifecycle and logout
 * collaborators by hand, using providers on the app component reached through the leaderboard
 * subcomponent. These fields are inherited from ObriVanActivity. onResume binds the bottom bar to
 * the container's navigation controller, and up navigation goes through that same controller. A
 * static launcher starts the screen from any context.
 */
package com.ixritro.craftandfight.pvpleaderboardactivity.presentation;

import app.core.AppComponentImpl;
import app.core.ViewIds;
import app.exploration.started.network.StartedExplorationRemote;
import app.exploration.started.repository.StartedExplorationRepositoryImpl;
import app.inbox.api.InboxApiImpl;
import app.feed.FeedRepositoryImpl;
import app.di.modules.IoSchedulerFactory;
import app.di.modules.NotLoggedDeviceSubjectFactory;
import app.logout.LogOutPresenterImpl;
import app.navigation.activities.ActivityNavigatorImpl;
import app.drawer.nav.UserDrawerPresenterImpl;
import app.drawer.badge.DrawerBadgeUpdaterImpl;
import app.obrivan.lifecycle.LifeCycleHandlerImpl;
import app.logout.ImageLoader;
import app.obrivan.view.ObriVanViewImpl;
import app.pvp.component.LeaderBoardSubcomponent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.ActivityKt;
import androidx.navigation.ui.BottomNavigationViewKt;

import com.ixritro.craftandfight.R;
import com.ixritro.craftandfight.baseactivities.obrivan.presentation.ObriVanActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class LeaderBoardActivity extends ObriVanActivity {
    /**
     * Returns the app component's leaderboard subcomponent; LeaderBoardCharacterStatsFragment
     * calls this to build its presenter.
     */
    public final LeaderBoardSubcomponent getActivityComponent() {
        return getAppComponent().getLeaderBoardComponent();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout is set before any collaborator is built. The cast below assumes the
        // subcomponent is this LoggerFactoryImpl type; any other implementation fails with a
        // ClassCastException.
        setContentView(R.layout.activity_pvp_leader_board);
        AppComponentImpl.FeatureComponentImpl.LoggerFactoryImpl component =
                (AppComponentImpl.FeatureComponentImpl.LoggerFactoryImpl) getActivityComponent();
        // These dependencies are built by hand from the component's providers. The two
        // repositories each get their own service over the shared HTTP client.
        obriVanView = new ObriVanViewImpl(ImageLoader.provideSubject(component.featureComponent.appComponent.executor));
        // The navigator and badge updater need no dependencies; the rest take providers from the
        // app component.
        activityNavigator = new ActivityNavigatorImpl();
        drawerBadgeUpdater = new DrawerBadgeUpdaterImpl();
        userDrawerPresenter = new UserDrawerPresenterImpl(component.featureComponent.appComponent.pageLoaderProviderTwo.get(),
                new StartedExplorationRepositoryImpl(new StartedExplorationRemote(component.featureComponent.appComponent.okHttpProvider.get(),
                        NotLoggedDeviceSubjectFactory.proxyProvideNotLoggedDeviceSubject(component.featureComponent.appComponent.networkClient)),
                        component.featureComponent.appComponent.createDataSource()),
                new FeedRepositoryImpl(new InboxApiImpl(component.featureComponent.appComponent.okHttpProvider.get(),
                        NotLoggedDeviceSubjectFactory.proxyProvideNotLoggedDeviceSubject(component.featureComponent.appComponent.networkClient)),
                        component.featureComponent.appComponent.createDataSource()),
                ImageLoader.provide(component.featureComponent.appComponent.dispatcher),
                IoSchedulerFactory.proxyProvideIoScheduler(component.featureComponent.appComponent.preferences),
                ImageLoader.provide(component.featureComponent.appComponent.preferences));
        // Takes the same executor-based subject provider that the view above was built with.
        lifeCycleHandler = new LifeCycleHandlerImpl(ImageLoader.provideSubject(component.featureComponent.appComponent.executor));
        logOutPresenter = new LogOutPresenterImpl(ImageLoader.provide(component.featureComponent.appComponent.pageMapper),
                ImageLoader.provide(component.featureComponent.appComponent.networkClient),
                ImageLoader.provide(component.featureComponent.appComponent.preferences));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the bottom bar is bound to the controller again each time the
        // screen returns. The layout needs a bottom navigation view and a navigation host with the
        // container id.
        BottomNavigationView bottomNavigation = (BottomNavigationView) findCachedView(ViewIds.bottom_navigation);
        Intrinsics.checkExpressionValueIsNotNull(bottomNavigation, "bottomNavigation");
        BottomNavigationViewKt.setupWithNavController(bottomNavigation, ActivityKt.findNavController(this, R.id.container));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Returns whether the controller could move up a destination.
        return ActivityKt.findNavController(this, R.id.container).navigateUp();
    }

    @Override
    public int getNavGraphId() {
        // Returns the container id, the same id used to find the navigation controller.
        return R.id.container;
    }

    @Override
    public int getSelectedMenuId() {
        // Identifies the leaderboard entry as this screen's item in the drawer menu.
        return R.id.drawer_pvp_leader_board;
    }


    @Override
    public void setupLayout() {
        // Closes any open drawer; the cast assumes the layout has a DrawerLayout with this id.
        DrawerLayout drawerLayout = (DrawerLayout)findCachedView(ViewIds.drawer_layout);
        drawerLayout.closeDrawers();
    }

    @Override
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        // A cached null counts as a miss, so an absent id is searched for again. Nothing clears
        // this cache, so it lasts as long as the activity.
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public HashMap viewCache;

    /**
     * Static entry point, called as LeaderBoardActivity.Companion.start(context).
     */
    public static final LeaderBoardLauncher Companion = new LeaderBoardLauncher();

    public final static class LeaderBoardLauncher {
        public final void start(Context context) {
            if (context == null) {
                Intrinsics.checkParameterIsNotNull(context, "context");
                throw null;
            }
            // Starts the screen with no extras, since it needs no arguments to open.
            Intent intent = new Intent(context, LeaderBoardActivity.class);
            context.startActivity(intent);
        }
    }
}
