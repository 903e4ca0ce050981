package app.obrivan.di;

import app.obrivan.view.ObriVanViewContract;
import app.obrivan.view.ObriVanViewImpl;

import dagger.Binds;
import dagger.Module;

/**
 * Dagger binding from the drawer view contract to ObriVanViewImpl.
 */
@Module
public abstract class ObriVanViewModule {
    @Binds
    public abstract ObriVanViewContract bindObriVanView(ObriVanViewImpl obriVanViewImpl);
}
