/*
 * Dagger module binding CurrencyRemoteRepository to CurrencyRepository, and
 * CommercialRewardGatewayImpl to CommercialRewardGateway.
 */
package app.currency.binding;

import app.currency.data.CurrencyRemoteRepository;
import app.currency.data.CurrencyRepository;
import app.currency.reward.CommercialRewardGateway;
import app.currency.reward.CommercialRewardGatewayImpl;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CurrencyBindingModule {

    @Binds
    public abstract CurrencyRepository bindCurrencyRepository(CurrencyRemoteRepository repository);

    /**
     * Reward reporting is reached through this gateway binding, because the repository interface
     * declares no methods.
     */
    @Binds
    public abstract CommercialRewardGateway bindCommercialRewardGateway(CommercialRewardGatewayImpl gateway);

}
