/*
 * Child Dagger component that creates PremiumSubcomponent and StatsSubcomponent; it installs no
 * modules of its own.
 */
package app.vip.di;

import app.premium.di.PremiumSubcomponent;
import app.pvp.di.StatsSubcomponent;

import dagger.Subcomponent;

@Subcomponent()
public interface VipSubcomponent
{
    PremiumSubcomponent createPremiumComponent();
    StatsSubcomponent createStatsComponent();
}
