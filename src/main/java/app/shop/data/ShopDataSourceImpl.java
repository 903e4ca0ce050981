/*
 * Stateless ShopDataSource implementation whose empty constructor is marked for injection, so
 * Dagger can build it directly.
 */
package app.shop.data;

import javax.inject.Inject;

public final class ShopDataSourceImpl implements ShopDataSource {
    
    @Inject
    public ShopDataSourceImpl() {
    }
}
