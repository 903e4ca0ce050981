/*
 * Declares the analytics events the app reports, covering ad load and show outcomes, ad rewards,
 * level-ups, opponent rerolls and screen views; FirebaseAnalyticsTracker implements it.
 */
package app.common;

public interface AnalyticsTracker {
    
    public abstract void trackAdFailedToLoad();
    
    public abstract void trackEarnRewardForAd();
    
    public abstract void trackLevelUp(final int level);
    
    public abstract void trackPayedRerollOpponent();
    
    public abstract void trackPremiumRerollOpponent();
    
    public abstract void trackRewardAdClosed();
    
    public abstract void trackRewardAdFailedToShow();
    
    public abstract void trackScreen(final android.app.Activity activity, final String screenName);
}
