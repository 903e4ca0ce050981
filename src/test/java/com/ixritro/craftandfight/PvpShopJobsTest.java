package com.ixritro.craftandfight;

import static com.ixritro.craftandfight.loginactivity.LoginActivityTest.await;
import static com.ixritro.craftandfight.loginactivity.LoginActivityTest.clickInDialog;
import static com.ixritro.craftandfight.loginactivity.LoginActivityTest.idle;
import static com.ixritro.craftandfight.loginactivity.LoginActivityTest.layOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.ad.limit.AdLimiter;
import app.core.AppComponentImpl;
import app.data.UserDataManager;
import app.network.api.GameServerRule;
import app.shop.ad.ShopAdType;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixritro.craftandfight.characteractivity.CharacterActivity;
import com.ixritro.craftandfight.loginactivity.LoginActivityTest;
import com.ixritro.craftandfight.premium.PremiumActivity;
import com.ixritro.craftandfight.pvpactivity.presentation.PvpActivity;
import com.ixritro.craftandfight.pvpactivity.presentation.fightfragment.adapterview.BattleLogFragment;
import com.ixritro.craftandfight.pvpactivity.presentation.fightfragment.adapterview.QuickSummaryFragment;
import com.ixritro.craftandfight.pvpactivity.presentation.opponentfragment.presentation.OpponentFragment;
import com.ixritro.craftandfight.pvpleaderboardactivity.presentation.LeaderBoardActivity;
import com.ixritro.craftandfight.shop.presentation.ShopActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The character, PvP, leaderboard, premium and shop jobs against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PvpShopJobsTest {

    private static final int DIAMONDS = 200;

    @Rule
    public final GameServerRule gameServer = new GameServerRule();

    private AppComponentImpl component;
    private UserDataManager userBox;

    @Before
    public void logIn() throws Exception {
        LoginActivityTest.logIn();
        component = (AppComponentImpl) App.appComponent;
        userBox = component.pageLoaderProviderTwo.get();
    }

    @Test
    public void characterSpendsAStatPointAndListsAdvancedStats() throws Exception {
        CharacterActivity activity = Robolectric.buildActivity(CharacterActivity.class).setup().get();
        idle();
        View strength = activity.findViewById(R.id.strStat);
        assertEquals("1", text(strength, R.id.stat_value));
        assertEquals(5, userBox.getUser().getStatPoints());

        strength.findViewById(R.id.button_add).performClick();
        await(() -> userBox.getUser().getBasicStats().getStrength() == 2 && userBox.getUser().getStatPoints() == 4);
        assertEquals("2", text(strength, R.id.stat_value));

        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_advanced_stats);
        await(() -> list(activity, R.id.list) > 0);
    }

    @Test
    public void opponentRerollsForDiamondsAndByAd() throws Exception {
        PvpActivity activity = openOpponent();
        activity.findViewById(R.id.re_roll_button).performClick();
        clickInDialog(R.id.button_reroll);
        await(() -> component.analyticsProvider.get().getAmountByCode(DIAMONDS) == 30);

        activity.findViewById(R.id.re_roll_button).performClick();
        clickInDialog(R.id.button_watchad);
        // the ad's reward rerolls for free: one of the three daily ad rerolls is gone
        await(() -> rerollsLeft(activity) == 2);
        assertEquals(30, component.analyticsProvider.get().getAmountByCode(DIAMONDS));
    }

    @Test
    public void fightShowsTheSummaryAndTheBattleLog() throws Exception {
        PvpActivity activity = openOpponent();
        activity.findViewById(R.id.fight_button).performClick();
        await(() -> {
            ViewPager fight = activity.findViewById(R.id.view_pager);
            return fight != null && fight.getAdapter() != null && fight.getAdapter().getCount() == 2;
        });
        ViewPager fight = activity.findViewById(R.id.view_pager);
        QuickSummaryFragment summary = (QuickSummaryFragment) fight.getAdapter().instantiateItem(fight, 0);
        assertNotNull(summary.battleLogMove);
        BattleLogFragment log = (BattleLogFragment) fight.getAdapter().instantiateItem(fight, 1);
        idle();
        RecyclerView moves = log.getView().findViewById(R.id.list);
        moves.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        moves.layout(0, 0, 1000, 100000);
        assertEquals(moves.getAdapter().getItemCount(), moves.getChildCount());
    }

    @Test
    public void leaderBoardShowsUsersRewardsAndOwnHistory() throws Exception {
        LeaderBoardActivity activity = Robolectric.buildActivity(LeaderBoardActivity.class).setup().get();
        await(() -> list(activity, R.id.leader_board_list) > 1);

        BottomNavigationView navigation = activity.findViewById(R.id.bottom_navigation);
        navigation.setSelectedItemId(R.id.navigation_weekly_rewards);
        await(() -> list(activity, R.id.list) > 0);

        navigation.setSelectedItemId(R.id.navigation_my_stats);
        await(() -> list(activity, R.id.list) > 0);
    }

    @Test
    public void premiumAndVipScreensShowTheUsersStatus() throws Exception {
        PremiumActivity activity = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        await(() -> list(activity, R.id.list) == 1);

        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_vip);
        await(() -> list(activity, R.id.list) == 12);
        assertEquals("0/100", ((TextView) activity.findViewById(R.id.exp)).getText().toString());
    }

    @Test
    public void shopGivesDailyDiamondsForAWatchedAd() throws Exception {
        AdLimiter ads = component.searchProvider.get();
        assertEquals(3, ads.getMaxLimit(ShopAdType.SHOP_DIAMONDS_AD.key));
        ShopActivity activity = Robolectric.buildActivity(ShopActivity.class).setup().get();
        await(() -> list(activity, R.id.list) == 1);

        layOut(activity.findViewById(R.id.list)).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.button_buy).performClick();
        await(() -> component.analyticsProvider.get().getAmountByCode(DIAMONDS) == 55);
        assertEquals(2, ads.getMaxLimit(ShopAdType.SHOP_DIAMONDS_AD.key));
    }

    private static PvpActivity openOpponent() throws Exception {
        PvpActivity activity = Robolectric.buildActivity(PvpActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.opponent_view_pager);
        await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        return activity;
    }

    private static int rerollsLeft(FragmentActivity activity) {
        return ((OpponentFragment) currentFragment(activity)).getPresenter().getRerollCost();
    }

    private static Fragment currentFragment(FragmentActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Rows in the list of the screen the nav host shows now. */
    private static int list(FragmentActivity activity, int id) {
        View view = currentFragment(activity) == null ? null : currentFragment(activity).getView();
        RecyclerView list = view == null ? null : view.findViewById(id);
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
