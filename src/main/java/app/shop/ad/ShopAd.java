/*
 * Tracks one ad offer for a user as Gson reads it from JSON: the ad type string, how many ads are
 * left, and a currency reward type and amount. adCountLeft is the only field with a setter, so it
 * is the one value callers change after parsing.
 */
package app.shop.ad;

import com.google.gson.annotations.SerializedName;

public final class ShopAd {

    @SerializedName("id")
    public long id;
    @SerializedName("userId")
    public long userId;
    @SerializedName("adType")
    public String adType;
    @SerializedName("adCountLeft")
    public int adCountLeft;
    @SerializedName("currencyRewardType")
    public int currencyRewardType;
    @SerializedName("currencyRewardAmount")
    public int currencyRewardAmount;

    public final int getAdCountLeft() {
        return adCountLeft;
    }

    public final String getAdType() {
        return adType;
    }

    public final int getCurrencyRewardAmount() {
        return currencyRewardAmount;
    }

    public final int getCurrencyRewardType() {
        return currencyRewardType;
    }

    public final void setAdCountLeft(final int adCountLeft) {
        this.adCountLeft = adCountLeft;
    }
}
