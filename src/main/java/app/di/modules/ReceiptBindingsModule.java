/*
 * Has Dagger satisfy ItemService injections with ItemServiceImpl, which Dagger must itself be able
 * to build.
 */
package app.di.modules;

import app.item.service.ItemService;
import app.item.service.ItemServiceImpl;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ReceiptBindingsModule {

  @Binds public abstract ItemService bindItemService(ItemServiceImpl itemService);
}
