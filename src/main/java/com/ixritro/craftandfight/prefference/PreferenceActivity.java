package com.ixritro.craftandfight.prefference;

import app.core.AppComponent;
import app.core.AppComponentImpl;
import app.core.ViewIds;
import app.di.modules.IoSchedulerFactory;
import app.di.modules.NotLoggedDeviceSubjectFactory;
import app.exploration.started.network.StartedExplorationRemote;
import app.exploration.started.repository.StartedExplorationRepositoryImpl;
import app.inbox.api.InboxApiImpl;
import app.feed.FeedRepositoryImpl;
import app.drawer.nav.UserDrawerPresenterImpl;
import app.drawer.badge.DrawerBadgeUpdaterImpl;
import app.navigation.activities.ActivityNavigatorImpl;
import app.obrivan.lifecycle.LifeCycleHandlerImpl;
import app.logout.LogOutPresenterImpl;
import app.obrivan.view.ObriVanViewImpl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.ixritro.craftandfight.App;
import com.ixritro.craftandfight.R;
import com.ixritro.craftandfight.baseactivities.obrivan.presentation.ObriVanActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

/**
 * Settings screen. It hosts PreferenceFragment inside the resource drawer layout and wires the
 * drawer dependencies by hand.
 */
public final class PreferenceActivity extends ObriVanActivity {
    @Override
    public int getNavGraphId() {
        // This screen declares no navigation graph; -1 is returned where a resource id would go.
        return -1;
    }

    @Override
    public int getSelectedMenuId() {
        // Marks the settings entry as the selected drawer item.
        return R.id.drawer_settings;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_preference);
        // This runs on every onCreate, including recreation. Any fragment restored into the
        // container is swapped for a new instance.
        this.getSupportFragmentManager().beginTransaction().replace(R.id.preference_container, new PreferenceFragment()).commit();
        AppComponent appComponent = App.componentProvider.getComponent();
        // With no app component, onCreate ends in a NullPointerException and none of the drawer
        // fields below are assigned.
        if (appComponent == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // Wire the drawer dependencies by hand from the app component.
        AppComponentImpl.FeatureComponentImpl component = (AppComponentImpl.FeatureComponentImpl) ((AppComponentImpl) appComponent).getNavigationComponent();
        logOutPresenter = new LogOutPresenterImpl(component.appComponent.pageMapper.provideLogOutEvents(), component.appComponent.networkClient.provideNotLoggedDeviceEvents(), component.appComponent.preferences.provideMainThreadScheduler());
        lifeCycleHandler = new LifeCycleHandlerImpl(component.appComponent.executor.provideResourceLifeCycleUpdatesSubject());
        activityNavigator = new ActivityNavigatorImpl();
        // The exploration and inbox repositories are each built here with their own remote
        // wrapper, client and subject from the component.
        userDrawerPresenter = new UserDrawerPresenterImpl(component.appComponent.pageLoaderProviderTwo.get(),
                new StartedExplorationRepositoryImpl(new StartedExplorationRemote(component.appComponent.okHttpProvider.get(), NotLoggedDeviceSubjectFactory.proxyProvideNotLoggedDeviceSubject(component.appComponent.networkClient)), component.appComponent.createDataSource()),
                new FeedRepositoryImpl(new InboxApiImpl(component.appComponent.okHttpProvider.get(), NotLoggedDeviceSubjectFactory.proxyProvideNotLoggedDeviceSubject(component.appComponent.networkClient)), component.appComponent.createDataSource()),
                component.appComponent.dispatcher.provideNotificationActions(), IoSchedulerFactory.proxyProvideIoScheduler(component.appComponent.preferences), component.appComponent.preferences.provideMainThreadScheduler());
        drawerBadgeUpdater = new DrawerBadgeUpdaterImpl();
        obriVanView = new ObriVanViewImpl(component.appComponent.executor.provideResourceLifeCycleUpdatesSubject());
    }

    /**
     * The drawer starts closed whenever the layout is set up.
     */
    @Override
    public void setupLayout() {
        ((DrawerLayout) _$_findCachedViewById(ViewIds.drawer_layout)).closeDrawers();
    }

    public HashMap viewCache;

    /**
     * Static entry point, so callers can open this screen from any Context.
     */
    public static final Navigator navigator = new Navigator();

    public static final class Navigator {
        public final void start(Context context) {
            // A null context ends in a NullPointerException before any activity is started.
            if (context == null) {
                Intrinsics.checkParameterIsNotNull(context, "context");
                throw null;
            }
            context.startActivity(new Intent(context, PreferenceActivity.class));
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        // The cache is created lazily on the first lookup.
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View findViewById = (View) viewCache.get(id);
        // A lookup that found no view caches null. Because get also returns null for that entry,
        // missing views are searched again on every call.
        if (findViewById == null) {
            findViewById = findViewById(id);
            viewCache.put(id, findViewById);
        }
        return findViewById;
    }


}
