/*
 * Empty interface for shop data access; ShopModule binds it to ShopDataSourceImpl.
 */
package app.shop.data;

public interface ShopDataSource {
    
}
