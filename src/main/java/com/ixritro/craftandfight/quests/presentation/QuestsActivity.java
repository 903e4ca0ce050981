/*
 * Shows quests inside the ObriVanActivity base, with a drawer and a bottom navigation bar.
 * onCreate sets the layout, then builds the drawer, logout, lifecycle and view collaborators by
 * hand from the modules and providers of the app's feature component. onResume ties the bottom
 * navigation to the NavController of the container, and up navigation goes through that same
 * controller. Views are found through an id-keyed cache, and the Starter launches the activity.
 */
package com.ixritro.craftandfight.quests.presentation;

import app.core.AppComponentImpl;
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
import app.exploration.started.network.StartedExplorationRemote;
import app.exploration.started.repository.StartedExplorationRepositoryImpl;
import app.inbox.api.InboxApiImpl;
import app.feed.FeedRepositoryImpl;
import app.di.feature.FeatureSubcomponent;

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

import java.util.HashMap;

/**
 * Displays quests.
 *
 * @property starter handles launching activity
 * @constructor Initialize activity
 */
public final class QuestsActivity extends ObriVanActivity {

    /** Starts the quests activity. */
    public static final class Starter {

        /**
         * Prepares intent and starts Activity.
         *
         * @param context to start from
         */
        public final void start(Context context) {
            // Builds an explicit intent for this class from whatever context is passed in.
            context.startActivity(new Intent(context, QuestsActivity.class));
        }
    }

    /** Closes all drawers. */
    @Override
    public void setupLayout() {
        ((DrawerLayout) findCachedView(ViewIds.drawer_layout)).closeDrawers();
    }

    /** The component this activity is injected by. */
    public final FeatureSubcomponent getComponent() {
        // onCreate casts this feature component to a concrete class, so it must be that class or a
        // ClassCastException follows.
        return this.getAppComponent().getFeatureComponent();
    }

    /**
     * Sets the layout and builds the drawer dependencies.
     *
     * @param savedInstanceState saved instance of the Activity
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before any findCachedView call, since lookups go through
        // the activity's findViewById.
        setContentView(R.layout.activity_quests);
        AppComponentImpl.FeatureComponentImpl.AnalyticsFactoryImpl component =
                (AppComponentImpl.FeatureComponentImpl.AnalyticsFactoryImpl) getComponent();

        // These fields are not declared in this class, so they are inherited. Each is built from
        // the matching user, network, schedulers or resources module of the component.
        logOutPresenter = new LogOutPresenterImpl(ImageLoader.fromUserModule(component.this$1.this$0.userModule),
                ImageLoader.fromNetworkModule(component.this$1.this$0.networkModule),
                ImageLoader.fromSchedulersModule(component.this$1.this$0.schedulersModule));
        lifeCycleHandler = new LifeCycleHandlerImpl(ImageLoader.fromResourcesModule(component.this$1.this$0.resourcesModule));
        activityNavigator = new ActivityNavigatorImpl();
        // The user repository, the started-exploration repository and the feed repository are
        // combined. Both remotes share the Retrofit provider and a not-logged-device subject from
        // the network module, and each is wrapped with the component's error handler.
        userDrawerPresenter = new UserDrawerPresenterImpl(component.this$1.this$0.userRepositoryProvider.get(),
                new StartedExplorationRepositoryImpl(new StartedExplorationRemote(component.this$1.this$0.retrofitProvider.get(),
                        NotLoggedDeviceSubjectFactory.proxyProvideNotLoggedDeviceSubject(component.this$1.this$0.networkModule)),
                        component.this$1.this$0.getErrorHandler()),
                new FeedRepositoryImpl(new InboxApiImpl(component.this$1.this$0.retrofitProvider.get(),
                        NotLoggedDeviceSubjectFactory.proxyProvideNotLoggedDeviceSubject(component.this$1.this$0.networkModule)),
                        component.this$1.this$0.getErrorHandler()),
                ImageLoader.fromDrawerModule(component.this$1.this$0.drawerModule),
                IoSchedulerFactory.proxyProvideIoScheduler(component.this$1.this$0.schedulersModule),
                ImageLoader.fromSchedulersModule(component.this$1.this$0.schedulersModule));
        drawerBadgeUpdater = new DrawerBadgeUpdaterImpl();
        obriVanView = new ObriVanViewImpl(ImageLoader.fromResourcesModule(component.this$1.this$0.resourcesModule));
    }

    /** Sets up bottom navigation with the navigation controller. */
    @Override
    public void onResume() {
        super.onResume();
        final BottomNavigationView bottomNavigation = (BottomNavigationView) findCachedView(ViewIds.bottom_navigation);
        // The bottom bar is bound to the NavController hosted in the container view, and the
        // binding is made again on every resume.
        BottomNavigationViewKt.setupWithNavController(bottomNavigation, ActivityKt.findNavController(this, R.id.container));
    }

    /**
     * Navigates up.
     *
     * @return whether navigation up succeeded
     */
    @Override
    public boolean onSupportNavigateUp() {
        // Returns whatever the container's NavController reports, so it is false when there is
        // nothing to go back to.
        return ActivityKt.findNavController(this, R.id.container).navigateUp();
    }

    /** the ID menu item. */
    @Override
    public int getSelectedMenuId() {
        return R.id.drawer_quests;
    }

    /** the ID of the navigation container. */
    @Override
    public int getNavGraphId() {
        // Uses the same container id that findNavController uses in onResume and
        // onSupportNavigateUp.
        return R.id.container;
    }

    /**
     * Finds view by id and caches it.
     *
     * @param id view id
     */
    @Override
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View cachedView = (View) this.viewCache.get(Integer.valueOf(id));
        // Unlike the fragment lookups, there is no root-view check because the activity searches
        // its own content. A stored null still counts as a miss on later calls.
        if (cachedView == null) {
            cachedView = this.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), cachedView);
        }
        return cachedView;
    }

    /** Builds intent to launch activity. */
    public static final Starter starter = new Starter();
    /**
     * Both names point to one Starter instance, so either starts the activity the same way.
     */
    public static final Starter Companion = starter;

    /**
     * Created lazily by findCachedView and keyed by boxed view id.
     */
    public HashMap viewCache;
}
