/*
 * Drives the character, PvP, leaderboard, premium and shop screens under Robolectric, against the
 * game server that GameServerRule starts, after a shared login. Each test builds a real activity
 * and clicks its views or dialog buttons. It then polls with await until the result appears in the
 * user held by userBox, in the amount read through analyticsProvider for code DIAMONDS, in the ad
 * counts of the AdLimiter from searchProvider, or in the rows of the list on the screen the nav
 * host shows. Each test sets the ad outcomes through the system properties standin.ads.noFill and
 * standin.ads.failToShow, and resetAds clears them after every test.
 */
package com.ixritro.craftandfight;

import static com.ixritro.craftandfight.loginactivity.LoginActivityTest.await;
import static com.ixritro.craftandfight.loginactivity.LoginActivityTest.clickInDialog;
import static com.ixritro.craftandfight.loginactivity.LoginActivityTest.idle;
import static com.ixritro.craftandfight.loginactivity.LoginActivityTest.layOut;
import static com.ixritro.craftandfight.loginactivity.LoginActivityTest.rebind;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.ad.limit.AdLimiter;
import app.core.AppComponentImpl;
import app.data.UserDataManager;
import app.model.user.User;
import app.network.api.GameServerRule;
import app.shop.ad.ShopAdType;
import app.ui.pvp.reward.PvpRewardItem;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixritro.craftandfight.characteractivity.CharacterActivity;
import com.ixritro.craftandfight.loginactivity.LoginActivityTest;
import com.ixritro.craftandfight.premium.PremiumActivity;
import com.ixritro.craftandfight.pvpactivity.presentation.PvpActivity;
import com.ixritro.craftandfight.pvpactivity.presentation.fightfragment.adapterview.BattleLogFragment;
import com.ixritro.craftandfight.pvpactivity.presentation.fightfragment.adapterview.QuickSummaryFragment;
import com.ixritro.craftandfight.pvpactivity.presentation.opponentfragment.presentation.OpponentFragment;
import com.ixritro.craftandfight.pvpleaderboardactivity.presentation.LeaderBoardActivity;
import com.ixritro.craftandfight.pvpleaderboardactivity.presentation.weeklypvprewardsfragment.presentation.WeeklyPvpRewardsFragment;
import com.ixritro.craftandfight.shop.presentation.ShopActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The character, PvP, leaderboard, premium and shop jobs against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PvpShopJobsTest {

    /**
     * Code passed to getAmountByCode to read the diamonds; the tests trace them from 50 after
     * login, down 20 per paid reroll and up 5 per watched shop ad.
     */
    private static final int DIAMONDS = 200;

    /**
     * Gives each test its own game server; gameServer.server is also where the seed for opponent
     * draws is set.
     */
    @Rule
    public final GameServerRule gameServer = new GameServerRule();

    /**
     * Taken from App.appComponent after login; its providers give the user store, the diamond
     * amounts and the ad limiter that the tests check.
     */
    private AppComponentImpl component;
    /**
     * Holds the current User; one test compares its identity before and after a click to see that
     * the server's answer replaced it.
     */
    private UserDataManager userBox;

    @Before
    public void logIn() throws Exception {
        LoginActivityTest.logIn();
        component = (AppComponentImpl) App.appComponent;
        userBox = component.pageLoaderProviderTwo.get();
    }

    /**
     * System properties are shared by the whole JVM, so a test that sets an ad switch and then
     * fails would otherwise leave that switch on for every test run after it.
     */
    @After
    public void resetAds() {
        System.clearProperty("standin.ads.noFill");
        System.clearProperty("standin.ads.failToShow");
    }

    /**
     * The user starts with strength 1 and 5 stat points; after one click the test waits until
     * userBox shows strength 2 and 4 points before it reads the label again.
     */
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
        // The advanced stats tab fills its list asynchronously; any row at all counts as listed.
        await(() -> list(activity, R.id.list) > 0);
    }

    /**
     * With 50 diamonds a paid reroll leaves 30; the ad reroll then costs nothing and only lowers
     * the ad rerolls left from 3 to 2.
     */
    @Test
    public void opponentRerollsForDiamondsAndByAd() throws Exception {
        PvpActivity activity = openOpponent();
        activity.findViewById(R.id.re_roll_button).performClick();
        clickInDialog(R.id.button_reroll);
        // Waiting on the amount rather than on the dialog ensures the reroll has been charged
        // before the second click.
        await(() -> component.analyticsProvider.get().getAmountByCode(DIAMONDS) == 30);

        activity.findViewById(R.id.re_roll_button).performClick();
        clickInDialog(R.id.button_watchad);
        // the ad's reward rerolls for free: one of the three daily ad rerolls is gone
        await(() -> rerollsLeft(activity) == 2);
        assertEquals(30, component.analyticsProvider.get().getAmountByCode(DIAMONDS));
    }

    /**
     * Once the fight returns, view_pager holds two pages: position 0 is the quick summary and
     * position 1 is the battle log.
     */
    @Test
    public void fightShowsTheSummaryAndTheBattleLog() throws Exception {
        PvpActivity activity = openOpponent();
        activity.findViewById(R.id.fight_button).performClick();
        await(() -> {
            ViewPager fight = activity.findViewById(R.id.view_pager);
            return fight != null && fight.getAdapter() != null && fight.getAdapter().getCount() == 2;
        });
        ViewPager fight = activity.findViewById(R.id.view_pager);
        // instantiateItem returns the fragment for a position, so both pages are reached without
        // swiping to them.
        QuickSummaryFragment summary = (QuickSummaryFragment) fight.getAdapter().instantiateItem(fight, 0);
        assertNotNull(summary.battleLogMove);
        BattleLogFragment log = (BattleLogFragment) fight.getAdapter().instantiateItem(fight, 1);
        // Lets the battle log fragment create its view before its list is looked up.
        idle();
        RecyclerView moves = log.getView().findViewById(R.id.list);
        // An exact 1000 by 100000 pixel layout leaves room for every move, so the child count
        // matches the adapter count only if each move gets a drawn row.
        moves.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        moves.layout(0, 0, 1000, 100000);
        assertEquals(moves.getAdapter().getItemCount(), moves.getChildCount());
    }

    /**
     * Two paid rerolls take the diamonds from 50 to 30 to 10; the third must be refused before any
     * request is made.
     */
    @Test
    public void rerollWithTooFewDiamondsSaysSoAndSpendsNothing() throws Exception {
        PvpActivity activity = openOpponent();
        // left is a new variable on each pass, so the lambda can capture it as the expected
        // amount.
        for (int left : new int[]{30, 10}) {
            activity.findViewById(R.id.re_roll_button).performClick();
            clickInDialog(R.id.button_reroll);
            await(() -> component.analyticsProvider.get().getAmountByCode(DIAMONDS) == left);
        }
        // 10 diamonds are below the 20 a reroll costs: a message instead of a request
        activity.findViewById(R.id.re_roll_button).performClick();
        clickInDialog(R.id.button_reroll);
        // The refusal shows not_enough_diamonds, the amount stays at 10, the download spinner
        // stays GONE and the opponent layout stays VISIBLE.
        assertEquals(activity.getString(R.string.not_enough_diamonds), dialogText(R.id.message));
        assertEquals(10, component.analyticsProvider.get().getAmountByCode(DIAMONDS));
        assertEquals(View.GONE, activity.findViewById(R.id.opponent_download_progress).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_layout).getVisibility());
    }

    /**
     * noFill is set only while the activity opens, so only the ad loaded on resume comes back
     * empty; failToShow then applies to the ad loaded after the first message.
     */
    @Test
    public void rerollByAdWithoutAnAdSaysWhyAndKeepsTheReroll() throws Exception {
        System.setProperty("standin.ads.noFill", "true");
        PvpActivity activity = openOpponent();
        // Switching the switches here, between the two loads, is what makes the two clicks show
        // two different messages.
        System.clearProperty("standin.ads.noFill");
        System.setProperty("standin.ads.failToShow", "true");

        // the ad loaded on resume found none: a message, and a new ad is loaded
        activity.findViewById(R.id.re_roll_button).performClick();
        clickInDialog(R.id.button_watchad);
        assertEquals(activity.getString(R.string.no_ad_to_show), dialogText(R.id.message));

        // the new ad fails to show: a message, no reroll
        activity.findViewById(R.id.re_roll_button).performClick();
        clickInDialog(R.id.button_watchad);
        assertEquals(activity.getString(R.string.failed_to_show_ad), dialogText(R.id.message));
        // A failed ad leaves all 3 ad rerolls and the 50 diamonds from login untouched.
        assertEquals(3, rerollsLeft(activity));
        assertEquals(50, component.analyticsProvider.get().getAmountByCode(DIAMONDS));
    }

    /**
     * Each of the three ad rerolls waits for the count to drop to 2, then 1, then 0, and closes
     * the ad before the next click.
     */
    @Test
    public void rerollByAdIsNoLongerOfferedAfterTheDailyAds() throws Exception {
        PvpActivity activity = openOpponent();
        for (int left = 2; left >= 0; left--) {
            activity.findViewById(R.id.re_roll_button).performClick();
            clickInDialog(R.id.button_watchad);
            // Copies the loop counter, because a lambda may only capture effectively final locals.
            int expected = left;
            await(() -> rerollsLeft(activity) == expected);
            closeAd();
        }
        activity.findViewById(R.id.re_roll_button).performClick();
        // With no ad rerolls left, the dialog makes the watch-ad button INVISIBLE and shows the
        // re_roll_diamonds text as its message.
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.button_watchad).getVisibility());
        assertEquals(activity.getString(R.string.re_roll_diamonds), dialogText(R.id.message));
    }

    /**
     * Five stat points take strength from 1 to 6; the seed below then makes the first fight a win
     * and the next fight, against a stronger opponent, a loss.
     */
    @Test
    public void fightSummaryShowsAWinAndALoss() throws Exception {
        // five points on strength beat the weakest bot, and no other
        CharacterActivity character = Robolectric.buildActivity(CharacterActivity.class).setup().get();
        idle();
        for (int strength = 2; strength <= 6; strength++) {
            // The user object is captured before the click, and the await below passes only once
            // userBox holds a different object with the new strength, so each point is confirmed
            // before the next click.
            User before = userBox.getUser();
            character.findViewById(R.id.strStat).findViewById(R.id.button_add).performClick();
            int expected = strength;
            // the server's answer replaces the user: the point has reached the server
            await(() -> userBox.getUser() != before && userBox.getUser().getBasicStats().getStrength() == expected);
        }
        // with this seed the first opponent drawn is the weakest bot
        gameServer.server.setSeed(31337);
        PvpActivity activity = openOpponent();

        activity.findViewById(R.id.fight_button).performClick();
        View won = fightSummary(activity);
        assertEquals(activity.getString(R.string.pvp_you_won), text(won, R.id.title));
        // The win shows 1020 points with " (+20)" in positive_progression, so the points stood at
        // 1000 before the fight.
        assertEquals("1020", text(won, R.id.message_points));
        assertProgress(won, " (+20)", R.color.positive_progression);

        // the next opponent is stronger
        won.findViewById(R.id.button_next_opponent).performClick();
        // Next opponent refills the opponent pager; waiting for its three pages again keeps the
        // fight click from landing on the old list.
        await(() -> {
            ViewPager pager = activity.findViewById(R.id.opponent_view_pager);
            return pager != null && pager.getAdapter() != null && pager.getAdapter().getCount() == 3;
        });
        activity.findViewById(R.id.fight_button).performClick();
        View lost = fightSummary(activity);
        assertEquals(activity.getString(R.string.pvp_you_lost), text(lost, R.id.title));
        // The loss takes 10 back: 1020 becomes 1010, shown as " (-10)" in negative_progression.
        assertEquals("1010", text(lost, R.id.message_points));
        assertProgress(lost, " (-10)", R.color.negative_progression);
    }

    /**
     * Checks every row of the board: exactly one must carry the user's name, in selected_color,
     * and all the others are white.
     */
    @Test
    public void leaderBoardHighlightsTheUsersOwnRow() throws Exception {
        LeaderBoardActivity activity = Robolectric.buildActivity(LeaderBoardActivity.class).setup().get();
        // More than one row means the board lists other players besides the user.
        await(() -> list(activity, R.id.leader_board_list) > 1);
        // The board goes through layOut before its rows are read, since
        // findViewHolderForAdapterPosition returns holders only for laid-out rows.
        RecyclerView board = layOut(currentFragment(activity).getView().findViewById(R.id.leader_board_list));
        int own = 0;
        for (int i = 0; i < board.getAdapter().getItemCount(); i++) {
            TextView name = board.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.user_name);
            boolean mine = name.getText().toString().equals(userBox.getUser().getName());
            own += mine ? 1 : 0;
            int colour = mine ? R.color.selected_color : android.R.color.white;
            assertEquals(ContextCompat.getColor(activity, colour), name.getCurrentTextColor());
        }
        assertEquals(1, own);
    }

    /**
     * Walks the three leaderboard tabs: the board, the weekly rewards with the user's own expanded
     * entry, and the user's own stats.
     */
    @Test
    public void leaderBoardShowsUsersRewardsAndOwnHistory() throws Exception {
        LeaderBoardActivity activity = Robolectric.buildActivity(LeaderBoardActivity.class).setup().get();
        await(() -> list(activity, R.id.leader_board_list) > 1);

        BottomNavigationView navigation = activity.findViewById(R.id.bottom_navigation);
        navigation.setSelectedItemId(R.id.navigation_weekly_rewards);
        await(() -> list(activity, R.id.list) > 0);
        WeeklyPvpRewardsFragment rewards = (WeeklyPvpRewardsFragment) currentFragment(activity);
        // Scans from row 0 for the first PvpRewardItem marked expanded and treats it as the user's
        // own; the loop has no upper bound, so the test needs one item to be expanded.
        int own = 0;
        while (!((PvpRewardItem) rewards.items.getAdapterItem(own)).expanded) own++;
        // At least one reward must be drawn inside the nested reward_list of the expanded row.
        assertTrue(nestedRows(activity, own, R.id.reward_list) > 0);
        rebind(currentFragment(activity).requireView().findViewById(R.id.list), own, R.id.reward_list);

        // The own-stats tab only has to list something.
        navigation.setSelectedItemId(R.id.navigation_my_stats);
        await(() -> list(activity, R.id.list) > 0);
    }

    /**
     * Premium shows a single status row whose nested bonus list is drawn; VIP shows 12 rows, and
     * the exp label shows the level progress.
     */
    @Test
    public void premiumAndVipScreensShowTheUsersStatus() throws Exception {
        ActivityController<PremiumActivity> premium = Robolectric.buildActivity(PremiumActivity.class).setup();
        PremiumActivity activity = premium.get();
        await(() -> list(activity, R.id.list) == 1);
        assertTrue(nestedRows(activity, 0, R.id.bonus_list) > 0);
        rebind(currentFragment(activity).requireView().findViewById(R.id.list), 0, R.id.bonus_list);
        // back on the screen, the status is shown once
        premium.pause().resume();
        idle();
        assertEquals(1, list(activity, R.id.list));

        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_vip);
        await(() -> list(activity, R.id.list) == 12);
        assertTrue(nestedRows(activity, 0, R.id.bonus_list) > 0);
        rebind(currentFragment(activity).requireView().findViewById(R.id.list), 0, R.id.bonus_list);
        // The exp label, outside the list, reads 0/100 for the newly logged-in user.
        assertEquals("0/100", ((TextView) activity.findViewById(R.id.exp)).getText().toString());
    }

    /**
     * One watched shop ad adds 5 diamonds, taking them from 50 to 55, and uses one of the 3 daily
     * SHOP_DIAMONDS_AD counts.
     */
    @Test
    public void shopGivesDailyDiamondsForAWatchedAd() throws Exception {
        AdLimiter ads = component.searchProvider.get();
        assertEquals(3, ads.getAdCountLeft(ShopAdType.SHOP_DIAMONDS_AD.key));
        ShopActivity activity = Robolectric.buildActivity(ShopActivity.class).setup().get();
        await(() -> list(activity, R.id.list) == 1);
        // The single offer row draws exactly one entry in its nested attachments_list.
        assertEquals(1, nestedRows(activity, 0, R.id.attachments_list));
        rebind(activity.findViewById(R.id.list), 0, R.id.attachments_list);

        // Row 0 is laid out before its buy button is clicked, so that
        // findViewHolderForAdapterPosition has a holder to return.
        layOut(activity.findViewById(R.id.list)).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.button_buy).performClick();
        await(() -> component.analyticsProvider.get().getAmountByCode(DIAMONDS) == 55);
        assertEquals(2, ads.getAdCountLeft(ShopAdType.SHOP_DIAMONDS_AD.key));
    }

    /**
     * Opens two shops: the first with no ad to load, the second with an ad that loads but fails to
     * show.
     */
    @Test
    public void shopWithoutAnAdGivesNoDiamonds() throws Exception {
        AdLimiter ads = component.searchProvider.get();
        System.setProperty("standin.ads.noFill", "true");
        ShopActivity empty = Robolectric.buildActivity(ShopActivity.class).setup().get();
        // Uses idle rather than await, because the point is that no row ever arrives.
        idle();
        // no ad loaded: no offer, the spinner stays
        assertEquals(0, list(empty, R.id.list));
        // With no ad loaded, the offer list stays empty and the fragment's progress view stays
        // visible.
        assertEquals(View.VISIBLE, currentFragment(empty).getView().findViewById(R.id.progress).getVisibility());

        System.clearProperty("standin.ads.noFill");
        System.setProperty("standin.ads.failToShow", "true");
        ShopActivity activity = Robolectric.buildActivity(ShopActivity.class).setup().get();
        await(() -> list(activity, R.id.list) == 1);
        layOut(activity.findViewById(R.id.list)).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.button_buy).performClick();
        // the ad failed to show: the offer is back, nothing earned and no ad used
        await(() -> list(activity, R.id.list) == 1);
        assertEquals(50, component.analyticsProvider.get().getAmountByCode(DIAMONDS));
        assertEquals(3, ads.getAdCountLeft(ShopAdType.SHOP_DIAMONDS_AD.key));
    }

    /**
     * Each pass waits for the offer, buys with an ad, waits for the ad count to drop to 2, then 1,
     * then 0, and closes the ad; 3 ads at 5 diamonds each take 50 to 65.
     */
    @Test
    public void shopStopsOfferingDiamondsAfterTheDailyAds() throws Exception {
        AdLimiter ads = component.searchProvider.get();
        ShopActivity activity = Robolectric.buildActivity(ShopActivity.class).setup().get();
        for (int left = 2; left >= 0; left--) {
            await(() -> list(activity, R.id.list) == 1);
            layOut(activity.findViewById(R.id.list)).findViewHolderForAdapterPosition(0).itemView
                    .findViewById(R.id.button_buy).performClick();
            int expected = left;
            await(() -> ads.getAdCountLeft(ShopAdType.SHOP_DIAMONDS_AD.key) == expected);
            closeAd();
        }
        assertEquals(65, component.analyticsProvider.get().getAmountByCode(DIAMONDS));
        // Once the counts are spent the offer is gone, and a newly built ShopActivity shows no row
        // either, so the limit outlasts the activity.
        assertEquals(0, list(activity, R.id.list));

        ShopActivity again = Robolectric.buildActivity(ShopActivity.class).setup().get();
        idle();
        assertEquals(0, list(again, R.id.list));
    }

    /**
     * Opens PvP and returns once the opponent pager holds three opponents, the state every PvP
     * test starts from.
     */
    private static PvpActivity openOpponent() throws Exception {
        PvpActivity activity = Robolectric.buildActivity(PvpActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.opponent_view_pager);
        await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        return activity;
    }

    /** The user closes the ad, a moment after its reward. */
    private static void closeAd() {
        // Idling the main looper for exactly the ad's close delay runs the close without waiting
        // in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(RewardedAd.CLOSE_DELAY_MILLIS));
    }

    /**
     * Reads getRerollCost from the OpponentFragment's presenter, the value the tests compare with
     * the ad rerolls left (3 at first, then 2, 1, 0); the cast needs the nav host to be showing
     * the opponent screen.
     */
    private static int rerollsLeft(FragmentActivity activity) {
        return ((OpponentFragment) currentFragment(activity)).getPresenter().getRerollCost();
    }

    /**
     * The nav host sits in R.id.container; the primary navigation fragment of its child manager is
     * the screen shown now, or null before one is set.
     */
    private static Fragment currentFragment(FragmentActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Rows in the list of the screen the nav host shows now. */
    private static int list(FragmentActivity activity, int id) {
        // Each step yields 0 instead of throwing when the fragment, its view, the list or its
        // adapter is not there yet, so await can poll while the screen loads.
        View view = currentFragment(activity) == null ? null : currentFragment(activity).getView();
        RecyclerView list = view == null ? null : view.findViewById(id);
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Rows drawn in the nested list of the row at the position, in the list of the screen the nav host shows now. */
    private static int nestedRows(FragmentActivity activity, int position, int nestedId) {
        // Counts drawn children, not adapter items, so a nested list that was never laid out
        // counts as 0; requireView throws when the current fragment has no view.
        RecyclerView list = layOut(currentFragment(activity).requireView().findViewById(R.id.list));
        return ((RecyclerView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(nestedId)).getChildCount();
    }

    /** The fight's summary page, once the fight has come back. */
    private static View fightSummary(PvpActivity activity) {
        // Waits for the two pages of the fight pager, because the fight's result arrives only
        // after the click has been handled.
        await(() -> {
            ViewPager fight = activity.findViewById(R.id.view_pager);
            return fight != null && fight.getAdapter() != null && fight.getAdapter().getCount() == 2;
        });
        ViewPager fight = activity.findViewById(R.id.view_pager);
        Fragment summary = (Fragment) fight.getAdapter().instantiateItem(fight, 0);
        // Idling after instantiateItem lets the summary fragment create its view, which
        // requireView then returns.
        idle();
        return summary.requireView();
    }

    /**
     * Compares both the text and the resolved colour, so a correct number in the wrong colour
     * still fails.
     */
    private static void assertProgress(View summary, String text, int colour) {
        TextView progress = summary.findViewById(R.id.points_progress_message);
        assertEquals(text, progress.getText().toString());
        assertEquals(ContextCompat.getColor(summary.getContext(), colour), progress.getCurrentTextColor());
    }

    /** A text in the dialog shown last. */
    private static String dialogText(int id) {
        // Idles first so a dialog opened by the last click is shown; the isShowing assert keeps an
        // older, dismissed dialog from being read instead.
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
