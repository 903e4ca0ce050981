/*
 * Binds five long-lived services to their implementations. @Singleton on each @Binds makes the
 * owning component build one implementation instance and share it with every injection point, so
 * all users see the same user data, ad limits, resources, item box and currency balance.
 */
package app.di.modules;

import app.ad.limit.AdLimitStore;
import app.ad.limit.AdLimiter;
import app.currency.balance.CurrencyBalanceStore;
import app.currency.balance.CurrencyBalanceStoreImpl;
import app.data.UserDataManager;
import app.data.UserDataManagerImpl;
import app.item.box.InventoryImpl;
import app.item.box.ItemBox;
import app.resource.store.ResourceStore;
import app.resource.store.ResourceStoreImpl;

import dagger.Binds;
import dagger.Module;

import javax.inject.Singleton;

@Module
public abstract class SingletonBindingsModule {

  @Binds @Singleton public abstract UserDataManager bindUserDataManager(UserDataManagerImpl userDataManager);

  @Binds @Singleton public abstract AdLimiter bindAdLimiter(AdLimitStore adLimitStore);

  @Binds @Singleton public abstract ResourceStore bindResourceStore(ResourceStoreImpl resourceStore);

  @Binds @Singleton public abstract ItemBox bindItemBox(InventoryImpl itemBoxImpl);

  @Binds @Singleton public abstract CurrencyBalanceStore bindCurrencyBalanceStore(CurrencyBalanceStoreImpl currencyBalanceStore);
}
