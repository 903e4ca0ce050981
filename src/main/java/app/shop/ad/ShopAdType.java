/*
 * Names each ad kind with its string key; the single constant's key equals its own name.
 */
package app.shop.ad;

public enum ShopAdType {

    SHOP_DIAMONDS_AD("SHOP_DIAMONDS_AD");

    public final String key;

    ShopAdType(final String key) {
        this.key = key;
    }
}
