package com.ixritro.craftandfight.pvpleaderboardactivity.presentation;

import app.core.AppComponentImpl;
import app.core.ViewIds;
import app.exploration.started.network.StartedExplorationRemote;
import app.exploration.started.repository.StartedExplorationRepositoryImpl;
import app.inbox.api.InboxApiImpl;
import app.main.core.data.inbox.repository.InboxRepositoryImpl;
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

import i.p.c.h_2;

import java.util.HashMap;

public final class LeaderBoardActivity extends ObriVanActivity {
    /**
     * The cast requires the app component to be a FeatureComponentImpl. Any other implementation
     * makes this throw ClassCastException.
     */
    public final LeaderBoardSubcomponent getActivityComponent() {
        return ((AppComponentImpl.FeatureComponentImpl) getAppComponent()).leaderBoardSubcomponent();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The content view is set first, so later view lookups run against this layout.
        setContentView(R.layout.activity_pvp_leader_board);
        AppComponentImpl.FeatureComponentImpl.LeaderBoardSubcomponentImpl component =
                (AppComponentImpl.FeatureComponentImpl.LeaderBoardSubcomponentImpl) getActivityComponent();
        // These dependencies are built by hand from the component's providers, each wrapped lazily
        // or as a provider. The two repositories each get their own service built from the same
        // retrofit and IO scheduler providers.
        obriVanView = new ObriVanViewImpl(ImageLoader.lazyOf(component.this$1.this$0.resourcesProvider),
                ImageLoader.lazyOf(component.this$1.this$0.schedulerProvider),
                ImageLoader.lazyOf(component.this$1.this$0.sessionProvider));
        activityNavigator = new ActivityNavigatorImpl(ImageLoader.providerOf(component.this$1.this$0.navigatorProvider));
        drawerBadgeUpdater = new DrawerBadgeUpdaterImpl();
        userDrawerPresenter = new UserDrawerPresenterImpl(component.this$1.this$0.errorHandlerProvider.get(),
                new StartedExplorationRepositoryImpl(new StartedExplorationRemote(component.this$1.this$0.retrofitProvider.get(),
                        IoSchedulerFactory.create(component.this$1.this$0.schedulerProvider)),
                        component.this$1.this$0.networkChecker()),
                new InboxRepositoryImpl(new InboxApiImpl(component.this$1.this$0.retrofitProvider.get(),
                        IoSchedulerFactory.create(component.this$1.this$0.schedulerProvider)),
                        component.this$1.this$0.networkChecker()),
                ImageLoader.lazyOf(component.this$1.this$0.userProvider),
                NotLoggedDeviceSubjectFactory.create(component.this$1.this$0.sessionProvider),
                ImageLoader.lazyOf(component.this$1.this$0.sessionProvider));
        lifeCycleHandler = new LifeCycleHandlerImpl();
        logOutPresenter = new LogOutPresenterImpl(ImageLoader.providerOf(component.this$1.this$0.navigatorProvider));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The bottom navigation is rebound to the nav controller on every resume.
        // findNavController throws IllegalStateException if R.id.container does not hold a
        // navigation host.
        BottomNavigationView bottomNavigation = (BottomNavigationView) findCachedView(ViewIds.bottom_navigation);
        h_2.a(bottomNavigation, "bottomNavigation");
        BottomNavigationViewKt.setupWithNavController(bottomNavigation, ActivityKt.findNavController(this, R.id.container));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Returns false when the controller is already at its start destination and cannot go up.
        return ActivityKt.findNavController(this, R.id.container).navigateUp();
    }

    @Override
    public int getNavGraphId() {
        // This is the same container id that findNavController uses.
        return R.id.container;
    }

    @Override
    public int getSelectedMenuId() {
        return R.id.drawer_pvp_leader_board;
    }


    @Override
    public void setupLayout() {
        // The layout must contain drawer_layout, otherwise this cast or the call that follows
        // fails.
        DrawerLayout drawerLayout = (DrawerLayout)findCachedView(ViewIds.drawer_layout);
        drawerLayout.closeDrawers();
    }

    @Override
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public HashMap viewCache;

    public static final LeaderBoardLauncher launcher = new LeaderBoardLauncher();

    public final static class LeaderBoardLauncher {
        /**
         * A null context throws. No extras or flags are added, so the caller's context must be
         * able to start an activity without FLAG_ACTIVITY_NEW_TASK.
         */
        public final void start(Context context) {
            if (context == null) {
                h_2.a("context");
                throw null;
            }
            Intent intent = new Intent(context, LeaderBoardActivity.class);
            context.startActivity(intent);
        }
    }
}
