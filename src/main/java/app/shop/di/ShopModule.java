/*
 * Dagger module that supplies ShopDataSourceImpl wherever ShopDataSource is requested, through a
 * binding with no method body.
 */
package app.shop.di;

import app.shop.data.ShopDataSource;
import app.shop.data.ShopDataSourceImpl;

import dagger.Binds;

@dagger.Module
public abstract class ShopModule {
    
    @Binds
    public abstract ShopDataSource bindShopDataSource(final ShopDataSourceImpl shopDataSource);
}
