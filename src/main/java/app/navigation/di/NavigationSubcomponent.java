/*
 * Declares the Dagger subcomponent for navigation-level code. It installs the drawer bindings,
 * ObriVanViewModule, LifeCycleModule and a log-out module, and exposes the child subcomponents
 * built under it. A child created through these methods sees every binding of this subcomponent
 * and of its parent.
 */
package app.navigation.di;

import app.logout.di.LogOutModule;
import app.obrivan.di.ObriVanViewModule;
import app.obrivan.lifecycle.di.LifeCycleModule;

import app.bottombar.di.CurrencyBottomBarSubcomponent;
import app.di.feature.FeatureSubcomponent;
import app.di.screen.ScreenSubcomponent;
import app.dungeon.injection.DungeonSubcomponent;
import app.item.dialog.di.DialogSubcomponent;
import app.obrivan.presentation.di.ObriVanSubcomponent;
import app.pvp.component.LeaderBoardSubcomponent;
import app.ralteren.di.ShopComponent;
import app.stats.di.StatSubcomponent;
import app.vip.di.VipSubcomponent;
import inbox.di.InboxSubcomponent;

import dagger.Subcomponent;

@Subcomponent(
    modules = {NavigationBindingsModule.class,
      ObriVanViewModule.class,
      LifeCycleModule.class,
      LogOutModule.class}
)
public interface NavigationSubcomponent {
    StatSubcomponent getStatComponent();
    InboxSubcomponent getInboxComponent();
    DialogSubcomponent getItemDialogComponent();
    ShopComponent getShopComponent();
    // Getter names here do not always match the returned type: this one returns
    // DungeonSubcomponent, and getCacheComponent returns ObriVanSubcomponent.
    DungeonSubcomponent getAdventureComponent();
    VipSubcomponent getVipComponent();
    LeaderBoardSubcomponent getLeaderBoardComponent();
    ScreenSubcomponent getScreenComponent();
    CurrencyBottomBarSubcomponent getCurrencyBottomBarComponent();
    ObriVanSubcomponent getCacheComponent();
    FeatureSubcomponent getFeatureComponent();
}
