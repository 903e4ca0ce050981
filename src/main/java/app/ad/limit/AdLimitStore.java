/*
 * Keeps a list of ShopAd entries and answers per-ad-type queries for reward type, reward amount
 * and remaining count, and decrements that count. Each query filters the list by ad type and uses
 * the first match, so setAdLimits must supply an entry for a type before that type is queried or
 * decremented.
 */
package app.ad.limit;

import app.shop.ad.ShopAd;
import app.base.ResettableBase;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Each lookup gathers every entry whose ad type equals the argument and reads the ShopAd that first()
 * picks from that list.
 */
public final class AdLimitStore extends ResettableBase implements AdLimiter {
  /**
   * Replaced whole by setAdLimits and clearItems; the query methods read whichever list is
   * current.
   */
  public List<ShopAd> adLimits = new ArrayList<>();

  /**
   * This lookup has no null guard; areEqual treats two nulls as equal, so a null adType matches
   * entries whose ad type is null.
   */
  @Override
  public int getCurrencyRewardType(String adType) {
    final List<ShopAd> matches = new ArrayList<>();
    for (ShopAd adAd : adLimits) {
      if (Intrinsics.areEqual(adAd.getAdType(), adType)) {
        matches.add(adAd);
      }
    }
    // first throws NoSuchElementException when no entry matches; with duplicates, the earliest
    // entry in list order wins.
    final ShopAd shopAd = (ShopAd) CollectionsKt.first(matches);
    return shopAd.getCurrencyRewardType();
  }

  @Override
  public void setAdLimits(List<ShopAd> adLimits) {
    if (adLimits == null) {
      Intrinsics.checkParameterIsNotNull(adLimits, "adLimits");
      throw null;
    }
    // Keeps the caller's list itself, so later changes the caller makes to it show up in lookups.
    this.adLimits = adLimits;
  }

  @Override
  public int getCurrencyRewardAmount(String adType) {
    if (adType == null) {
      Intrinsics.checkParameterIsNotNull(adType, "adType");
      throw null;
    }
    final List<ShopAd> matches = new ArrayList<>();
    for (ShopAd adAd : adLimits) {
      if (Intrinsics.areEqual(adAd.getAdType(), adType)) {
        matches.add(adAd);
      }
    }
    final ShopAd shopAd = (ShopAd) CollectionsKt.first(matches);
    return shopAd.getCurrencyRewardAmount();
  }

  @Override
  public int getAdCountLeft(String adType) {
    final List<ShopAd> matches = new ArrayList<>();
    for (ShopAd adAd : adLimits) {
      if (Intrinsics.areEqual(adAd.getAdType(), adType)) {
        matches.add(adAd);
      }
    }
    final ShopAd shopAd = (ShopAd) CollectionsKt.first(matches);
    return shopAd.getAdCountLeft();
  }

  /**
   * adLimits stays empty until setAdLimits is called again.
   */
  @Override
  public void clearItems() {
    adLimits = new ArrayList<>();
  }

  /**
   * Only adCountLeft changes, by one per call: 5 becomes 4. Reward type and amount are kept.
   */
  @Override
  public void decrement(String adType) {
    if (adType == null) {
      Intrinsics.checkParameterIsNotNull(adType, "adType");
      throw null;
    }
    final List<ShopAd> matches = new ArrayList<>();
    for (ShopAd adAd : adLimits) {
      if (Intrinsics.areEqual(adAd.getAdType(), adType)) {
        matches.add(adAd);
      }
    }
    final ShopAd shopAd = (ShopAd) CollectionsKt.first(matches);
    shopAd.setAdCountLeft(shopAd.getAdCountLeft() - 1);
  }

  @Inject public AdLimitStore() {
  }
}
