/*
 * Dagger module that binds EquipPresenter to EquipPresenterImpl for injection.
 */
package app.item.dialog.equip.di;

import app.item.dialog.equip.EquipPresenter;
import app.item.dialog.equip.EquipPresenterImpl;

import dagger.Binds;

@dagger.Module
public abstract class EquipModule {
    @Binds
    public abstract EquipPresenter bindEquipPresenter(EquipPresenterImpl equipPresenterImpl);
}
