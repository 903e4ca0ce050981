/*
 * JSON response whose ads array is read into a list of ShopAd entries.
 */
package app.ads.response;

import app.shop.ad.ShopAd;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

@Data
public final class AdsLimitsResponse {

    @SerializedName("ads")
    public List<ShopAd> ads;

}
