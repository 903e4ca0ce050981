/*
 * Hosts the PvP screen, wiring the same logout, lifecycle, navigation, drawer and badge
 * collaborators from the screen subcomponent's shared app-level fields. Back handling skips the
 * fight destination: after the normal back step, if the controller in R.id.container sits on
 * navigation_fight, it moves up once more. Unlike the premium screen, no bottom navigation is
 * attached. Views are looked up through a lazily built id-to-view map.
 */
package com.ixritro.craftandfight.pvpactivity.presentation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.ActivityKt;
import androidx.navigation.NavDestination;

import app.core.AppComponentImpl.FeatureComponentImpl;
import app.core.ViewIds;
import app.exploration.started.network.StartedExplorationRemote;
import app.exploration.started.repository.StartedExplorationRepositoryImpl;
import app.inbox.api.InboxApiImpl;
import app.feed.FeedRepositoryImpl;
import app.di.modules.IoSchedulerFactory;
import app.di.modules.NotLoggedDeviceSubjectFactory;
import app.obrivan.lifecycle.LifeCycleHandlerImpl;
import app.logout.ImageLoader;
import app.logout.LogOutPresenterImpl;
import app.obrivan.view.ObriVanViewImpl;
import app.drawer.nav.UserDrawerPresenterImpl;
import app.drawer.badge.DrawerBadgeUpdaterImpl;
import app.navigation.activities.ActivityNavigatorImpl;
import app.di.screen.ScreenSubcomponent;

import com.ixritro.craftandfight.R;
import com.ixritro.craftandfight.baseactivities.obrivan.presentation.ObriVanActivity;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class PvpActivity extends ObriVanActivity {
    /**
     * Static starter; start rejects a null context, then launches this activity with an explicit
     * intent and no extras.
     */
    public static final Starter Companion = new Starter();
    /**
     * Filled lazily by findCachedView and kept for the activity's lifetime; null values are stored
     * for absent ids.
     */
    public HashMap viewCache;

    public static final class Starter {
        public final void start(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            context.startActivity(new Intent(context, PvpActivity.class));
        }
    }

    public final ScreenSubcomponent getNavComponent() {
        // Fetched on each call; onCreate casts the result to FeatureComponentImpl.SyncFactoryImpl.
        return getAppComponent().getScreenComponent();
    }

    @Override
    public void onBackPressed() {
        // The inherited back handling runs first, so the destination checked below is the one
        // reached after it.
        super.onBackPressed();
        NavDestination currentDestination = ActivityKt.findNavController(this, R.id.container).getCurrentDestination();
        // With no current destination the id stays null and the extra step is skipped.
        Integer destinationId = currentDestination != null ? Integer.valueOf(currentDestination.getId()) : null;
        // If back lands on the fight screen, leave it as well
        if (destinationId != null && destinationId.intValue() == R.id.navigation_fight) {
            // Example: back from a screen above the fight lands on navigation_fight, and
            // navigateUp then moves on to the fight's parent, so the user never stops on the fight
            // screen.
            ActivityKt.findNavController(this, R.id.container).navigateUp();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_pvp);
        // Wire the drawer dependencies from the screen subcomponent
        FeatureComponentImpl.SyncFactoryImpl navComponent = (FeatureComponentImpl.SyncFactoryImpl) getNavComponent();
        // navComponent was cast from ScreenSubcomponent to FeatureComponentImpl.SyncFactoryImpl
        // just above; any other implementation fails there with ClassCastException.
        this.logOutPresenter = new LogOutPresenterImpl(ImageLoader.provideObservable(navComponent.featureComponent.appComponent.pageMapper), ImageLoader.provideObservable(navComponent.featureComponent.appComponent.networkClient), ImageLoader.provideObservable(navComponent.featureComponent.appComponent.preferences));
        this.lifeCycleHandler = new LifeCycleHandlerImpl(ImageLoader.provideSubject(navComponent.featureComponent.appComponent.executor));
        this.activityNavigator = new ActivityNavigatorImpl();
        // Two repositories each receive their own remote client from okHttpProvider.get() and the
        // not-logged-device subject, and their own createDataSource() result.
        this.userDrawerPresenter = new UserDrawerPresenterImpl(navComponent.featureComponent.appComponent.pageLoaderProviderTwo.get(), new StartedExplorationRepositoryImpl(new StartedExplorationRemote(navComponent.featureComponent.appComponent.okHttpProvider.get(), NotLoggedDeviceSubjectFactory.proxyProvideNotLoggedDeviceSubject(navComponent.featureComponent.appComponent.networkClient)), navComponent.featureComponent.appComponent.createDataSource()), new FeedRepositoryImpl(new InboxApiImpl(navComponent.featureComponent.appComponent.okHttpProvider.get(), NotLoggedDeviceSubjectFactory.proxyProvideNotLoggedDeviceSubject(navComponent.featureComponent.appComponent.networkClient)), navComponent.featureComponent.appComponent.createDataSource()), ImageLoader.provideDispatcher(navComponent.featureComponent.appComponent.dispatcher), IoSchedulerFactory.proxyProvideIoScheduler(navComponent.featureComponent.appComponent.preferences), ImageLoader.provideObservable(navComponent.featureComponent.appComponent.preferences));
        this.drawerBadgeUpdater = new DrawerBadgeUpdaterImpl();
        // Built from ImageLoader.provideSubject over the same executor field as lifeCycleHandler.
        this.presenter2 = new ObriVanViewImpl(ImageLoader.provideSubject(navComponent.featureComponent.appComponent.executor));
    }

    @Override
    public int getSelectedMenuId() {
        // Drawer menu id that identifies this screen.
        return R.id.drawer_pvp;
    }

    @Override
    public int getNavGraphId() {
        // Container view id, the same one used to find the controller in onBackPressed.
        return R.id.container;
    }

    /**
     * Closes every open drawer of the cached drawer layout.
     */
    @Override
    public void setupLayout() {
        ((DrawerLayout) findCachedView(ViewIds.drawer_layout)).closeDrawers();
    }

    @Override
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // The int id is autoboxed to Integer, matching the key used by put.
        View view = (View) this.viewCache.get(id);
        // A null entry counts as a miss, so an absent id is searched with findViewById on every
        // call.
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }
}
