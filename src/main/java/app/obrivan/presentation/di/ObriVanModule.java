/*
 * Dagger bindings that supply implementations for the presenter and item-types service interfaces.
 */
package app.obrivan.presentation.di;

import app.item.service.ItemTypesService;
import app.item.service.ItemTypesServiceImpl;
import app.obrivan.presentation.ObriVanPresenter;
import app.obrivan.presentation.ObriVanPresenterImpl;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ObriVanModule {

    @Binds
    public abstract ObriVanPresenter bindPresenter(ObriVanPresenterImpl implementation);

    @Binds
    public abstract ItemTypesService bindUnitItemService(ItemTypesServiceImpl implementation);

}
