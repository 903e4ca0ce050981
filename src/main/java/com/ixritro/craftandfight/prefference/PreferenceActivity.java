/*
 * Hosts the settings screen inside the drawer-based ObriVanActivity. onCreate puts a
 * PreferenceFragment into the container, then builds the log-out, lifecycle, navigation, drawer
 * and view dependencies by hand from the app component. A static Navigator starts the activity
 * from any Context. View lookups go through a lazily created id-to-View cache.
 */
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
import game.app.core.screens.logout.ModuleProviders;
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

public final class PreferenceActivity extends ObriVanActivity {
    @Override
    public int getNavGraphId() {
        return -1;
    }

    @Override
    public int getSelectedMenuId() {
        return R.id.drawer_settings;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the transaction below, because the fragment is placed into
        // preference_container, which comes from this layout.
        this.setContentView(R.layout.activity_preference);
        // Only on the first onCreate; on recreation the fragment restored into the container
        // stays.
        if (savedInstanceState == null) this.getSupportFragmentManager().beginTransaction().replace(R.id.preference_container, new PreferenceFragment()).commit();
        AppComponent appComponent = App.Companion.getComponent();
        // With no app component there is nothing to build from, so this fails with a
        // NullPointerException before any field is assigned.
        if (appComponent == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // Wire the drawer dependencies by hand from the app component.
        AppComponentImpl.FeatureComponentImpl component = (AppComponentImpl.FeatureComponentImpl) ((AppComponentImpl) appComponent).featureComponent();
        // These fields are not declared in this class, so they are inherited. Each one is replaced
        // on every onCreate, including after recreation.
        logOutPresenter = new LogOutPresenterImpl(ModuleProviders.provide(component.this$0.logOutModule), ModuleProviders.provide(component.this$0.subjectsModule), ModuleProviders.provide(component.this$0.schedulersModule));
        lifecycleHandler = new LifeCycleHandlerImpl(ModuleProviders.provideInstance(component.this$0.contextModule));
        activityNavigator = new ActivityNavigatorImpl();
        // The drawer presenter gets two repositories, one for started explorations and one for the
        // feed. Each gets a clientProvider client, a not-logged-device subject and the shared
        // preferences store.
        userDrawerPresenter = new UserDrawerPresenterImpl(component.this$0.userDataManagerProvider.get(),
                new StartedExplorationRepositoryImpl(new StartedExplorationRemote(component.this$0.clientProvider.get(), NotLoggedDeviceSubjectFactory.proxyProvideNotLoggedDeviceSubject(component.this$0.subjectsModule)), component.this$0.sharedPreferencesStore()),
                new FeedRepositoryImpl(new InboxApiImpl(component.this$0.clientProvider.get(), NotLoggedDeviceSubjectFactory.proxyProvideNotLoggedDeviceSubject(component.this$0.subjectsModule)), component.this$0.sharedPreferencesStore()),
                ModuleProviders.provide(component.this$0.dataModule), IoSchedulerFactory.provideIoScheduler(component.this$0.schedulersModule), ModuleProviders.provide(component.this$0.schedulersModule));
        drawerBadgeUpdater = new DrawerBadgeUpdaterImpl();
        obriVanView = new ObriVanViewImpl(ModuleProviders.provideInstance(component.this$0.contextModule));
    }

    /**
     * Closes any open drawer, finding the layout through the view cache.
     */
    @Override
    public void setupLayout() {
        ((DrawerLayout) _$_findCachedViewById(ViewIds.drawer_layout)).closeDrawers();
    }

    public HashMap viewCache;

    /**
     * Both names point to one Navigator instance, so either can start the screen.
     */
    public static final Navigator navigator = new Navigator();
    public static final Navigator Companion = navigator;

    public static final class Navigator {
        /**
         * A null context throws from the Kotlin check before any Intent is built. Otherwise a
         * plain explicit Intent with no extras starts the activity.
         */
        public final void start(Context context) {
            if (context == null) {
                Intrinsics.checkParameterIsNotNull(context, "context");
                throw null;
            }
            context.startActivity(new Intent(context, PreferenceActivity.class));
        }
    }

    /**
     * The map is created on the first lookup. The first call for drawer_layout runs findViewById
     * and stores the result, and later calls return the stored View. A null result is stored too,
     * but get then returns null again, so that id is searched again on every call.
     */
    @Override
    public View _$_findCachedViewById(int id) {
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


}
