/*
 * Hosts the expedition screen. onCreate builds a feature component by hand and uses it to create
 * ObriVanActivity's drawer, logout, lifecycle and navigation helpers and an ExpeditionPresenter.
 * The presenter is attached on each onResume and disposed on each onPause. Its results arrive as
 * ExpeditionView and TimerView callbacks, and each of these opens the same progress destination in
 * the NavController on R.id.container, with either a remaining duration or a flag saying another
 * expedition is running. Launcher starts the activity with an explicit intent.
 */
package com.ixritro.craftandfight.exploration.expedition.presentation;

import app.core.AppComponentImpl;
import app.core.ViewIds;
import app.inbox.api.InboxApiImpl;
import app.feed.FeedRepositoryImpl;
import app.exploration.started.network.StartedExplorationRemote;
import app.exploration.started.repository.StartedExplorationRepositoryImpl;
import app.di.modules.IoSchedulerFactory;
import app.di.modules.NotLoggedDeviceSubjectFactory;
import app.drawer.badge.DrawerBadgeUpdaterImpl;
import app.logout.ImageLoader;
import app.logout.LogOutPresenterImpl;
import app.obrivan.view.ObriVanViewImpl;
import app.obrivan.lifecycle.LifeCycleHandlerImpl;
import app.navigation.activities.ActivityNavigatorImpl;
import app.drawer.nav.UserDrawerPresenterImpl;
import app.timer.injection.TimerSubcomponent;
import expedition.presenter.ExpeditionPresenter;
import expedition.presenter.ExpeditionPresenterImpl;
import expedition.presenter.ExpeditionView;
import app.timer.view.TimerView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.ActivityKt;
import androidx.navigation.NavController;

import com.ixritro.craftandfight.R;
import com.ixritro.craftandfight.baseactivities.obrivan.presentation.ObriVanActivity;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class ExpeditionActivity extends ObriVanActivity implements ExpeditionView, TimerView {
    /**
     * One shared launcher; Companion points at the same instance, so callers get identical
     * behaviour through either name.
     */
    public static final Launcher LAUNCHER = new Launcher();
    public static final Launcher Companion = LAUNCHER;
    /**
     * Despite the annotation, onCreate assigns this field directly. It stays null until then, and
     * each access below throws UninitializedPropertyAccessException while it is still null.
     */
    @Inject
    public ExpeditionPresenter presenter;
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expedition);

        // Member injection from the expedition subcomponent
        AppComponentImpl.FeatureComponentImpl.ImageFactoryImpl.ImageLoaderImpl component =
                (AppComponentImpl.FeatureComponentImpl.ImageFactoryImpl.ImageLoaderImpl) buildComponent();
        // The cast above holds only because buildComponent constructs an ImageLoaderImpl. Every
        // collaborator is built from modules and providers reached through
        // component.this$2.this$1.this$0.
        logOutPresenter = new LogOutPresenterImpl(
                ImageLoader.provide(component.this$2.this$1.this$0.logOutModule),
                ImageLoader.provide(component.this$2.this$1.this$0.networkModule),
                ImageLoader.provide(component.this$2.this$1.this$0.schedulerModule));
        lifeCycleHandler = new LifeCycleHandlerImpl(
                ImageLoader.provide(component.this$2.this$1.this$0.resourcesModule));
        activityNavigator = new ActivityNavigatorImpl();
        // The drawer presenter gets its own StartedExplorationRepositoryImpl and
        // FeedRepositoryImpl, each over a retrofitProvider instance, the not-logged-device subject
        // and a provideCache() result.
        userDrawerPresenter = new UserDrawerPresenterImpl(
                component.this$2.this$1.this$0.userRepositoryProvider.get(),
                new StartedExplorationRepositoryImpl(new StartedExplorationRemote(component.this$2.this$1.this$0.retrofitProvider.get(),
                        NotLoggedDeviceSubjectFactory.proxyProvideNotLoggedDeviceSubject(component.this$2.this$1.this$0.networkModule)),
                        component.this$2.this$1.this$0.provideCache()),
                new FeedRepositoryImpl(new InboxApiImpl(component.this$2.this$1.this$0.retrofitProvider.get(),
                        NotLoggedDeviceSubjectFactory.proxyProvideNotLoggedDeviceSubject(component.this$2.this$1.this$0.networkModule)),
                        component.this$2.this$1.this$0.provideCache()),
                ImageLoader.provide(component.this$2.this$1.this$0.navigationModule),
                IoSchedulerFactory.provide(component.this$2.this$1.this$0.schedulerModule),
                ImageLoader.provide(component.this$2.this$1.this$0.schedulerModule));
        drawerBadgeUpdater = new DrawerBadgeUpdaterImpl();
        obriVanPresenter = new ObriVanViewImpl(
                ImageLoader.provide(component.this$2.this$1.this$0.resourcesModule));
        // Set before onResume reads it. It takes the component's expedition repository, the user
        // repository and two scheduler values from schedulerModule.
        presenter = new ExpeditionPresenterImpl(component.expeditionRepository(),
                component.this$2.this$1.this$0.userRepositoryProvider.get(),
                IoSchedulerFactory.provide(component.this$2.this$1.this$0.schedulerModule),
                ImageLoader.provide(component.this$2.this$1.this$0.schedulerModule));
    }

    @Override
    public void onPause() {
        super.onPause();
        ExpeditionPresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        // Pairs with attachView in onResume, so each foreground period starts with an attach and
        // ends with a dispose.
        presenter.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();
        ExpeditionPresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        presenter.attachView(this);
    }

    @Override
    public int getSelectedMenuId() {
        return R.id.drawer_expedition;
    }

    @Override
    public int getNavHostId() {
        return R.id.container;
    }

    @Override
    public void setRemainingTime(long remainingTimeMs) {
        // Opens the progress destination with the time left in milliseconds under "duration"; for
        // example, 90000 is passed for 90 seconds remaining.
        NavController navController = ActivityKt.findNavController(this, R.id.container);
        Bundle args = new Bundle();

        args.putLong("duration", remainingTimeMs);

        navController.navigate(R.id.navigation_expedition_progress, args);
    }

    @Override
    public void showOtherExpeditionInProgress() {
        NavController navController = ActivityKt.findNavController(this, R.id.container);
        Bundle args = new Bundle();

        // This reaches the same destination as setRemainingTime but carries no "duration" entry,
        // only the true flag, so the destination can tell the two cases apart by which argument is
        // present.
        args.putBoolean("other_expedition_in_progress", true);

        navController.navigate(R.id.navigation_expedition_progress, args);
    }

    public final TimerSubcomponent buildComponent() {
        // Each call creates a fresh component. It asks the app component's FeatureComponentImpl
        // for an image factory and instantiates that factory's inner ImageLoaderImpl, which
        // onCreate casts back from TimerSubcomponent.
        AppComponentImpl.FeatureComponentImpl.ImageFactoryImpl imageFactory =
                (AppComponentImpl.FeatureComponentImpl.ImageFactoryImpl)
                        ((AppComponentImpl.FeatureComponentImpl) getAppComponent()).createImageFactory();
        return imageFactory.new ImageLoaderImpl();
    }

    /** The time is up: the progress screen opens without a countdown. */
    @Override
    public void onTimeUp() {
        showOtherExpeditionInProgress();
    }

    @Override
    public void closeDrawer() {
        DrawerLayout drawerLayout = (DrawerLayout) findCachedView(ViewIds.drawer_layout);

        drawerLayout.closeDrawers();
    }

    // Looks up views by id once and caches them
    @Override
    public View findCachedView(int id) {
        // A null result from findViewById is stored too, but get returns null for it, so the
        // lookup just repeats on the next call.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public static final class Launcher {

        public final void start(Context context) {
            // A null context throws before any intent is built.
            if (context == null) {
                Intrinsics.checkParameterIsNotNull(context, "context");
                throw null;
            }
            Intent intent = new Intent(context, ExpeditionActivity.class);
            context.startActivity(intent);
        }
    }
}
