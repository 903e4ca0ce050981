/*
 * Maps three app-wide interfaces to implementations for Dagger, so an injected PreferenceStore,
 * AnalyticsTracker or ActivityNavigator is a SharedPreferencesStore, FirebaseAnalyticsTracker or
 * ActivityNavigatorImpl.
 */
package app.di.modules;

import app.common.AnalyticsTracker;
import app.common.FirebaseAnalyticsTracker;
import app.common.PreferenceStore;
import app.common.SharedPreferencesStore;
import app.navigation.activities.ActivityNavigator;
import app.navigation.activities.ActivityNavigatorImpl;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AppBindingsModule {

  @Binds public abstract PreferenceStore bindPreferenceStore(SharedPreferencesStore preferenceStore);

  @Binds public abstract AnalyticsTracker bindAnalyticsTracker(FirebaseAnalyticsTracker analyticsTracker);

  @Binds public abstract ActivityNavigator bindActivityNavigator(ActivityNavigatorImpl activityNavigator);
}
