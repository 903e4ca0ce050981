package app.ad.limit;

import app.shop.ad.ShopAd;
import app.base.ResettableBase;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Each lookup gathers every entry whose ad type equals the argument and reads the ShopAd that q.b
 * picks from that list.
 */
public final class AdLimitStore extends ResettableBase implements AdLimiter {
  public List<ShopAd> adLimits = new ArrayList<>();

  @Override
  public int getRemaining(String adType) {
    final List<ShopAd> matches = new ArrayList<>();
    for (ShopAd adAd : adLimits) {
      if (Intrinsics.areEqual(adAd.getAdType(), adType)) {
        matches.add(adAd);
      }
    }
    final ShopAd shopAd = (ShopAd) CollectionsKt.first(matches);
    return shopAd.getRemaining();
  }

  /**
   * The list is stored as given, so later changes by the caller show up in lookups.
   */
  @Override
  public void setAdLimits(List<ShopAd> adLimits) {
    if (adLimits == null) {
      Intrinsics.checkParameterIsNotNull(adLimits, "adLimits");
      throw null;
    }
    this.adLimits = adLimits;
  }

  @Override
  public int getLimit(String adType) {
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
    return shopAd.getLimit();
  }

  @Override
  public int getMaxLimit(String adType) {
    final List<ShopAd> matches = new ArrayList<>();
    for (ShopAd adAd : adLimits) {
      if (Intrinsics.areEqual(adAd.getAdType(), adType)) {
        matches.add(adAd);
      }
    }
    final ShopAd shopAd = (ShopAd) CollectionsKt.first(matches);
    return shopAd.getMaxLimit();
  }

  /**
   * adLimits stays empty until setAdLimits is called again.
   */
  @Override
  public void clearItems() {
    adLimits = new ArrayList<>();
  }

  /**
   * Only maxLimit changes, by one per call: 5 becomes 4. Remaining and limit stay as they were.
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
    shopAd.setMaxLimit(shopAd.getMaxLimit() - 1);
  }

  @Inject public AdLimitStore() {
  }
}
