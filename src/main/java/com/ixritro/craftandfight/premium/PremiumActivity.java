/*
 * Hosts the premium (VIP) screen. On creation it inflates its layout and builds the logout,
 * lifecycle, navigation, drawer and badge collaborators by hand from the shared app-level fields
 * reached through the VIP subcomponent. It then links the bottom navigation bar to the navigation
 * controller in R.id.container. The overridden getters supply the drawer menu id and container id,
 * and view lookups go through a lazily built id-to-view map.
 */
package com.ixritro.craftandfight.premium;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.ActivityKt;
import androidx.navigation.ui.BottomNavigationViewKt;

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
import app.vip.di.VipSubcomponent;

import com.ixritro.craftandfight.R;
import com.ixritro.craftandfight.baseactivities.obrivan.presentation.ObriVanActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class PremiumActivity extends ObriVanActivity {
    /**
     * Single static starter that opens this screen with an explicit intent carrying no extras.
     */
    public static final Starter Companion = new Starter();
    /**
     * Created on first lookup and never cleared here, so entries last as long as the activity;
     * keys are boxed view ids and values may be null when an id is absent.
     */
    public HashMap viewCache;

    public static final class Starter {
        public final void start(Context context) {
            // Fails at once on a null context, before any intent is built.
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intent intent = new Intent(context, PremiumActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * Asks the app component for the VIP subcomponent on every call; onCreate calls it once and
     * keeps the result.
     */
    public final VipSubcomponent getNavComponent() {
        return getAppComponent().getVipComponent();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before findCachedView below, otherwise the lookup yields null and
        // the not-null check throws.
        setContentView(R.layout.activity_premium);

        // Wire the drawer dependencies from the VIP subcomponent
        VipSubcomponent navComponent = getNavComponent();
        // Each use casts the subcomponent to FeatureComponentImpl.NetworkFactoryImpl to reach the
        // app component's fields, so a different implementation would fail here with
        // ClassCastException.
        this.logOutPresenter = new LogOutPresenterImpl(ImageLoader.provideObservable(((FeatureComponentImpl.NetworkFactoryImpl) navComponent).featureComponent.appComponent.pageMapper), ImageLoader.provideObservable(((FeatureComponentImpl.NetworkFactoryImpl) navComponent).featureComponent.appComponent.networkClient), ImageLoader.provideObservable(((FeatureComponentImpl.NetworkFactoryImpl) navComponent).featureComponent.appComponent.preferences));
        this.lifeCycleHandler = new LifeCycleHandlerImpl(ImageLoader.provideSubject(((FeatureComponentImpl.NetworkFactoryImpl) navComponent).featureComponent.appComponent.executor));
        this.activityNavigator = new ActivityNavigatorImpl();
        // The drawer presenter gets two repositories, exploration and feed. Each has its own
        // remote client built from okHttpProvider.get() and the not-logged-device subject, plus
        // its own createDataSource() result.
        this.userDrawerPresenter = new UserDrawerPresenterImpl(((FeatureComponentImpl.NetworkFactoryImpl) navComponent).featureComponent.appComponent.pageLoaderProviderTwo.get(), new StartedExplorationRepositoryImpl(new StartedExplorationRemote(((FeatureComponentImpl.NetworkFactoryImpl) navComponent).featureComponent.appComponent.okHttpProvider.get(), NotLoggedDeviceSubjectFactory.proxyProvideNotLoggedDeviceSubject(((FeatureComponentImpl.NetworkFactoryImpl) navComponent).featureComponent.appComponent.networkClient)), ((FeatureComponentImpl.NetworkFactoryImpl) navComponent).featureComponent.appComponent.createDataSource()), new FeedRepositoryImpl(new InboxApiImpl(((FeatureComponentImpl.NetworkFactoryImpl) navComponent).featureComponent.appComponent.okHttpProvider.get(), NotLoggedDeviceSubjectFactory.proxyProvideNotLoggedDeviceSubject(((FeatureComponentImpl.NetworkFactoryImpl) navComponent).featureComponent.appComponent.networkClient)), ((FeatureComponentImpl.NetworkFactoryImpl) navComponent).featureComponent.appComponent.createDataSource()), ImageLoader.provideDispatcher(((FeatureComponentImpl.NetworkFactoryImpl) navComponent).featureComponent.appComponent.dispatcher), IoSchedulerFactory.proxyProvideIoScheduler(((FeatureComponentImpl.NetworkFactoryImpl) navComponent).featureComponent.appComponent.preferences), ImageLoader.provideObservable(((FeatureComponentImpl.NetworkFactoryImpl) navComponent).featureComponent.appComponent.preferences));
        this.drawerBadgeUpdater = new DrawerBadgeUpdaterImpl();
        this.presenter2 = new ObriVanViewImpl(ImageLoader.provideSubject(((FeatureComponentImpl.NetworkFactoryImpl) navComponent).featureComponent.appComponent.executor));
        // This first lookup fills the cache for the bottom navigation view; the check throws if
        // the layout lacks it.
        BottomNavigationView bottomNavigationView = (BottomNavigationView) findCachedView(ViewIds.bottom_navigation);
        Intrinsics.checkExpressionValueIsNotNull(bottomNavigationView, "bottomNavigation");
        // Links menu item selection to the controller of R.id.container, so items whose ids match
        // destinations navigate there.
        BottomNavigationViewKt.setupWithNavController(bottomNavigationView, ActivityKt.findNavController(this, R.id.container));
    }

    @Override
    public int getSelectedMenuId() {
        // Drawer menu id that identifies this screen.
        return R.id.drawer_premium;
    }

    @Override
    public int getNavGraphId() {
        // Returns the container view id, the same one onCreate passes to findNavController.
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
        // The int id is autoboxed to Integer, matching the key boxed by put below.
        View view = (View) this.viewCache.get(id);
        // A null entry counts as a miss, so an id absent from the layout is searched again with
        // findViewById on every call.
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }
}
