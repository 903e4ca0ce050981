// Stand-in for com.google.android.gms.ads.rewarded.RewardItem: a plain local stand-in written
// for this project from its call sites, not the real library.
package com.google.android.gms.ads.rewarded;

/** The reward handed to onUserEarnedReward. The project reads nothing from it. */
public interface RewardItem {
}
