/*
 * Drawer-based ObriVanActivity that shows activity_beldelix and, in onCreate, builds its logout
 * presenter, lifecycle handler, navigator, user drawer presenter, badge updater and presenter2 by
 * hand from the outer component reached through the bottom-bar subcomponent. setupLayout closes
 * the drawer, and getSelectedMenuId and getNavGraphId report the drawer entry and the container id
 * to the base class. findCachedView memoizes view lookups for these calls, and Starter.start opens
 * the screen with an explicit intent.
 */
package com.ixritro.craftandfight.beldelix.presentation;

import app.core.AppComponentImpl;
import app.core.ViewIds;
import app.bottombar.di.CurrencyBottomBarSubcomponent;
import app.obrivan.view.ObriVanViewImpl;
import app.logout.LogOutPresenterImpl;
import app.game.core.drawer.logout.ModuleProviders;
import app.obrivan.lifecycle.LifeCycleHandlerImpl;
import app.drawer.nav.UserDrawerPresenterImpl;
import app.navigation.activities.ActivityNavigatorImpl;
import app.drawer.badge.DrawerBadgeUpdaterImpl;
import app.di.modules.IoSchedulerFactory;
import app.di.modules.NotLoggedDeviceSubjectFactory;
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

import java.util.HashMap;

/**
 * Drawer screen for the beldelix, wired from the bottom-bar subcomponent rather than the dialog
 * subcomponent.
 */
public final class BeldelixActivity extends ObriVanActivity {
   /**
    * Single shared launcher, so callers open the screen with
    * BeldelixActivity.Companion.start(context).
    */
   public static final Starter Companion = new Starter();
   /**
    * Per-instance cache from view id to view, left null until the first findCachedView call
    * creates it.
    */
   public HashMap viewCache10;

   @Override
   public void setupLayout() {
      ((DrawerLayout) this.findCachedView(ViewIds.drawer_layout)).closeDrawers();
   }

   /**
    * Casts the app component to FeatureComponentImpl, so any other AppComponent implementation
    * makes this throw ClassCastException; onCreate then casts the result further to the concrete
    * subcomponent class.
    */
   public final CurrencyBottomBarSubcomponent getComponent() {
      return ((AppComponentImpl.FeatureComponentImpl) getAppComponent()).getBottomBarSubcomponent();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_beldelix);
      // Injects the resource drawer dependencies from the beldelix subcomponent
      AppComponentImpl.FeatureComponentImpl.CurrencyBottomBarSubcomponentImpl subcomponent =
              (AppComponentImpl.FeatureComponentImpl.CurrencyBottomBarSubcomponentImpl) getComponent();
      // These fields are assigned only after super.onCreate has returned, so they are still null
      // during any base-class work done inside that call.
      logOutPresenter = new LogOutPresenterImpl(ModuleProviders.provideLogOut(subcomponent.this$1.this$0.logOutModule),
              ModuleProviders.provideSubject(subcomponent.this$1.this$0.subjectsModule),
              ModuleProviders.provideMainScheduler(subcomponent.this$1.this$0.schedulersModule));
      lifeCycleHandler = new LifeCycleHandlerImpl(ModuleProviders.provideResources(subcomponent.this$1.this$0.resourcesModule));
      activityNavigator = new ActivityNavigatorImpl();
      // The drawer presenter gets two repositories, for started explorations and for the feed.
      // Each wraps a remote built from its own okHttpClientProvider.get() call and
      // not-logged-device subject, plus a createDataSource() store. The drawer items and the IO
      // and main schedulers are passed alongside them.
      userDrawerPresenter = new UserDrawerPresenterImpl(subcomponent.this$1.this$0.userStoreProvider.get(),
              new StartedExplorationRepositoryImpl(new StartedExplorationRemote(subcomponent.this$1.this$0.okHttpClientProvider.get(),
                      NotLoggedDeviceSubjectFactory.provideNotLoggedDeviceSubject(subcomponent.this$1.this$0.subjectsModule)),
              subcomponent.this$1.this$0.createDataSource()),
              new FeedRepositoryImpl(new InboxApiImpl(subcomponent.this$1.this$0.okHttpClientProvider.get(),
                      NotLoggedDeviceSubjectFactory.provideNotLoggedDeviceSubject(subcomponent.this$1.this$0.subjectsModule)),
              subcomponent.this$1.this$0.createDataSource()),
              ModuleProviders.provideDrawerItems(subcomponent.this$1.this$0.drawerModule),
              IoSchedulerFactory.provideIoScheduler(subcomponent.this$1.this$0.schedulersModule),
              ModuleProviders.provideMainScheduler(subcomponent.this$1.this$0.schedulersModule));
      drawerBadgeUpdater = new DrawerBadgeUpdaterImpl();
      presenter2 = new ObriVanViewImpl(ModuleProviders.provideResources(subcomponent.this$1.this$0.resourcesModule));
   }

   @Override
   public int getSelectedMenuId() {
      return R.id.drawer_beldelix;
   }

   @Override
   public int getNavGraphId() {
      return R.id.container;
   }

   @Override
   public View findCachedView(int viewId) {
      if (this.viewCache10 == null) {
         this.viewCache10 = new HashMap();
      }

      View view = (View) this.viewCache10.get(viewId);
      // A missing id stores null, and the next call reads null again and repeats findViewById, so
      // only views that were found are effectively cached.
      if (view == null) {
         view = this.findViewById(viewId);
         this.viewCache10.put(viewId, view);
      }

      return view;
   }

   public static final class Starter {
      public final void start(Context context) {
         context.startActivity(new Intent(context, BeldelixActivity.class));
      }
   }
}
