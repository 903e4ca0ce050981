/*
 * Dagger bindings for the unit subcomponent: UnitPresenter resolves to UnitPresenterImpl, and
 * ItemTypesService resolves to ItemTypesServiceImpl.
 */
package app.unit.di;

import app.item.service.ItemTypesService;
import app.item.service.ItemTypesServiceImpl;
import app.unit.presenter.UnitPresenter;
import app.unit.presenter.UnitPresenterImpl;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class UnitModule {

    @Binds
    public abstract UnitPresenter bindPresenter(UnitPresenterImpl presenterImpl);

    @Binds
    public abstract ItemTypesService bindUnitItemService(ItemTypesServiceImpl unitItemServiceImpl);
}
