/*
 * Holds the reply to an essence extraction as Gson reads it: the essence amount, a currency record
 * and an image string. equals, hashCode and toString cover all three fields. Only the amount and
 * the currency have getters.
 */
package app.item.response;

import com.google.gson.annotations.SerializedName;

import app.model.currency.CurrencyPurchase;

import kotlin.jvm.internal.Intrinsics;

public final class ItemExtractEssenceResponse {
    @SerializedName("essence_amount")
    public int essenceAmount;
    @SerializedName("currency")
    public CurrencyPurchase currency;
    /**
     * Kept as a plain String exactly as received; nothing here decodes it, and it is null when the
     * key is absent.
     */
    @SerializedName("essence_png_image")
    public String essencePngImage;

    public final CurrencyPurchase getCurrency() {
        return this.currency;
    }

    public final int getEssenceAmount() {
        return this.essenceAmount;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ItemExtractEssenceResponse) {
                ItemExtractEssenceResponse itemExtractEssenceResponse = (ItemExtractEssenceResponse) obj;
                // The casts to Object only pick the generic areEqual overload; the strings are
                // compared by content, and two nulls count as equal.
                return this.essenceAmount == itemExtractEssenceResponse.essenceAmount && Intrinsics.areEqual(this.currency, itemExtractEssenceResponse.currency) && Intrinsics.areEqual((Object) this.essencePngImage, (Object) itemExtractEssenceResponse.essencePngImage);
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // e.g. amount 4 with a null currency and image gives 4*31 = 124, then 124*31 = 3844, plus
        // 0 for the image, so 3844.
        int result = this.essenceAmount * 31;
        CurrencyPurchase currencyPurchase = this.currency;
        int imageHash = 0;
        int currencyResult = (result + (currencyPurchase != null ? currencyPurchase.hashCode() : 0)) * 31;
        String image = this.essencePngImage;
        if (image != null) {
            imageHash = image.hashCode();
        }
        return currencyResult + imageHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ItemExtractEssenceResponse(essenceAmount=");
        builder.append(this.essenceAmount);
        builder.append(", currency=");
        builder.append(this.currency);
        builder.append(", essencePngImage=");
        builder.append(this.essencePngImage);
        builder.append(")");
        return builder.toString();
    }
}
