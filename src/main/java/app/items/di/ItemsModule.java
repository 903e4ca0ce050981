/*
 * Dagger module binding ItemRepository to ItemRepositoryImpl, which Dagger builds through its
 * @Inject constructor.
 */
package app.items.di;

import app.items.repository.ItemRepository;
import app.items.repository.ItemRepositoryImpl;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ItemsModule {

    @Binds
    public abstract ItemRepository bindItemRepository(ItemRepositoryImpl repository);

}
