/*
 * Sends the app's analytics events to Firebase Analytics. Every method looks up the
 * FirebaseAnalytics instance for the stored context on each call. Most of them log a fixed event
 * name with no parameters, but trackLevelUp attaches a parameter bundle and trackScreen sets the
 * current screen instead of logging an event. The injectable constructor is called by
 * FirebaseAnalyticsTrackerFactory.
 */
package app.common;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class FirebaseAnalyticsTracker implements AnalyticsTracker {
    
    public final android.content.Context context;
    
    /**
     * Not declared in AnalyticsTracker, so only code holding this concrete type can log this
     * event.
     */
    public final void trackPremiumDailyDiamonds() {
        FirebaseAnalytics.getInstance(context).logEvent("premiumDailyDiamonds", null);
    }
    
    @Override
    public void trackScreen(final android.app.Activity activity, final String screenName) {
        // Needs the Activity as well as the name; the null third argument means no screen class
        // override is sent.
        FirebaseAnalytics.getInstance(context).setCurrentScreen(activity, screenName, null);
    }
    
    @Override
    public void trackRewardAdFailedToShow() {
        FirebaseAnalytics.getInstance(context).logEvent("rewardAdFailedToShow", null);
    }
    
    @Override
    public void trackRewardAdClosed() {
        FirebaseAnalytics.getInstance(context).logEvent("rewardAdClosed", null);
    }
    
    @Override
    public void trackEarnRewardForAd() {
        FirebaseAnalytics.getInstance(context).logEvent("earnRewardForAd", null);
    }
    
    @Override
    public void trackAdFailedToLoad() {
        FirebaseAnalytics.getInstance(context).logEvent("adFailedToLoad", null);
    }
    
    @Override
    public void trackLevelUp(final int level) {
        // Level-up is the only event that carries a parameter: for example, trackLevelUp(5) logs
        // level_up with the int entry level=5.
        final android.os.Bundle properties = new android.os.Bundle();
        properties.putInt("level", level);
        FirebaseAnalytics.getInstance(context).logEvent("level_up", properties);
    }
    
    @Override
    public void trackPremiumRerollOpponent() {
        FirebaseAnalytics.getInstance(context).logEvent("premiumRerollOpponent", null);
    }
    
    @Override
    public void trackPayedRerollOpponent() {
        FirebaseAnalytics.getInstance(context).logEvent("payedRerollOpponent", null);
    }
    
    @javax.inject.Inject
    public FirebaseAnalyticsTracker(final android.content.Context context) {
        super();
        this.context = context;
    }
}
