/*
 * Dagger module binding PremiumContract to PremiumPresenter, which Dagger builds through its
 * @Inject constructor.
 */
package app.premium.di;

import app.premium.item.PremiumContract;
import app.premium.item.PremiumPresenter;

import dagger.Binds;

@dagger.Module
public abstract class PremiumModule {
    @Binds
    public abstract PremiumContract bindPremiumContract(PremiumPresenter premiumPresenter);
}
