/*
 * Inventory screen on ObriVanActivity that shows activity_inventory with a bottom navigation bar
 * driven by the navigation controller of the container host. Unlike the beldelix screen, its
 * logout presenter, lifecycle handler, navigator, drawer presenter, badge updater and presenter2
 * are built in the constructor from the dialog subcomponent, so they exist before onCreate runs.
 * onCreate links the bottom bar to the nav controller, and onSupportNavigateUp lets that
 * controller handle the up button. findCachedView memoizes the view lookups used here and by
 * setupLayout.
 */
package com.ixritro.craftandfight.inventory;

import app.core.AppComponentImpl;
import app.core.ViewIds;
import app.item.dialog.di.DialogSubcomponent;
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
import androidx.navigation.ActivityKt;
import androidx.navigation.ui.BottomNavigationViewKt;

import com.ixritro.craftandfight.R;
import com.ixritro.craftandfight.baseactivities.obrivan.presentation.ObriVanActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.HashMap;

public final class InventoryActivity extends ObriVanActivity {
   public static final Starter Companion = new Starter();
   /**
    * Second name for the same Starter object as Companion, so both launch the activity in the same
    * way.
    */
   public static final Starter companion = Companion;
   /**
    * Lazily created id-to-view cache, read and filled only by findCachedView.
    */
   public HashMap viewCache9;

   /**
    * getAppComponent is called while the activity object is being constructed, before onCreate.
    * Its result is cast to FeatureComponentImpl and then to DialogSubcomponentImpl, and either
    * cast throws ClassCastException if the runtime type differs.
    */
   public InventoryActivity() {
      // Injects the resource drawer dependencies from the inventory subcomponent
      AppComponentImpl.FeatureComponentImpl.DialogSubcomponentImpl subcomponent =
              (AppComponentImpl.FeatureComponentImpl.DialogSubcomponentImpl) ((AppComponentImpl.FeatureComponentImpl) getAppComponent()).getSubcomponent();
      logOutPresenter = new LogOutPresenterImpl(ModuleProviders.provideLogOut(subcomponent.this$1.this$0.logOutModule),
              ModuleProviders.provideSubject(subcomponent.this$1.this$0.subjectsModule),
              ModuleProviders.provideMainScheduler(subcomponent.this$1.this$0.schedulersModule));
      lifeCycleHandler = new LifeCycleHandlerImpl(ModuleProviders.provideResources(subcomponent.this$1.this$0.resourcesModule));
      activityNavigator = new ActivityNavigatorImpl();
      // Each repository gets its own okHttpClientProvider.get() result and not-logged-device
      // subject, plus a createDataSource() store, next to the drawer items and the IO and main
      // schedulers.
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
   public void setupLayout() {
      ((DrawerLayout) this.findCachedView(ViewIds.drawer_layout)).closeDrawers();
   }

   /**
    * Uses getItemDialogComponent on the app component directly, a different accessor from the
    * getSubcomponent call the constructor casts its way to.
    */
   public final DialogSubcomponent getComponent() {
      return getAppComponent().getItemDialogComponent();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_inventory);
      // Looked up after setContentView so that the bottom bar from activity_inventory exists; any
      // earlier lookup would return null.
      BottomNavigationView bottomNavigation = (BottomNavigationView) this.findCachedView(ViewIds.bottom_navigation);
      // Menu taps navigate the controller of the container host, and the checked item follows that
      // controller's destination changes.
      BottomNavigationViewKt.setupWithNavController(bottomNavigation,
              ActivityKt.findNavController(this, R.id.container));
   }

   @Override
   public boolean onSupportNavigateUp() {
      // Returns true when the controller moved up a destination; false leaves the up press
      // unhandled.
      return ActivityKt.findNavController(this, R.id.container).navigateUp();
   }

   @Override
   public int getSelectedMenuId() {
      return R.id.drawer_inventory;
   }

   @Override
   public int getNavGraphId() {
      return R.id.container;
   }

   @Override
   public View findCachedView(int viewId) {
      if (this.viewCache9 == null) {
         this.viewCache9 = new HashMap();
      }

      View view = (View) this.viewCache9.get(viewId);
      // A null lookup is stored but reads back as null, so an absent id is searched again on every
      // call.
      if (view == null) {
         view = this.findViewById(viewId);
         this.viewCache9.put(viewId, view);
      }

      return view;
   }

   public static final class Starter {
      public final void start(Context context) {
         context.startActivity(new Intent(context, InventoryActivity.class));
      }
   }
}
