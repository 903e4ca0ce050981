package app.item.response;

import a.d.d.q.c;

import app.model.currency.CurrencyPurchase;

import i.p.c.h_2;

/**
 * Result of turning an item into essence. essencePngImage has no getter; only equals, hashCode and
 * toString read it.
 */
public final class ItemExtractEssenceResponse {
    @c("essence_amount")
    public int essenceAmount;
    @c("currency")
    public CurrencyPurchase currency;
    @c("essence_png_image")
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
                return this.essenceAmount == itemExtractEssenceResponse.essenceAmount && h_2.a(this.currency, itemExtractEssenceResponse.currency) && h_2.a((Object) this.essencePngImage, (Object) itemExtractEssenceResponse.essencePngImage);
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Computed as essenceAmount times 31, plus the currency hash, times 31, plus the image
        // hash, with null counting as 0. For example, amount 3 with both null gives 2883.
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
