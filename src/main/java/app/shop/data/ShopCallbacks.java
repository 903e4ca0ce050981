/*
 * Empty interface for shop callbacks; it declares no methods at all.
 */
package app.shop.data;

public interface ShopCallbacks {
    
}
