/*
 * Drives the dungeon, expedition, inbox and quest screens for a logged-in user under Robolectric,
 * with GameServerRule answering the requests, and checks what each screen shows and what the
 * currency store holds afterwards. The screens load asynchronously, so each test waits on list
 * sizes and dialogs through the shared helpers from LoginActivityTest. The server's seed and clock
 * are set before a screen opens, which makes the rolls and timers predictable. The @Before login
 * runs first and fills the app component whose stores the tests read.
 */
package com.ixritro.craftandfight;

import static com.ixritro.craftandfight.loginactivity.LoginActivityTest.await;
import static com.ixritro.craftandfight.loginactivity.LoginActivityTest.click;
import static com.ixritro.craftandfight.loginactivity.LoginActivityTest.clickInDialog;
import static com.ixritro.craftandfight.loginactivity.LoginActivityTest.layOut;
import static com.ixritro.craftandfight.loginactivity.LoginActivityTest.list;
import static com.ixritro.craftandfight.loginactivity.LoginActivityTest.rebind;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppComponentImpl;
import app.currency.balance.CurrencyBalanceStore;
import app.exploration.item.ExpeditionItem;
import app.network.api.GameServerRule;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixritro.craftandfight.exploration.dungeons.presentation.DungeonsActivity;
import com.ixritro.craftandfight.exploration.expedition.fragment.progressfragment.presentation.ExpeditionProgressFragment;
import com.ixritro.craftandfight.exploration.expedition.presentation.ExpeditionActivity;
import com.ixritro.craftandfight.inbox.presentation.InboxActivity;
import com.ixritro.craftandfight.loginactivity.LoginActivityTest;
import com.ixritro.craftandfight.quests.presentation.QuestsActivity;
import com.ixritro.craftandfight.utils.view.EmptyLayout;
import com.mikepenz.fastadapter.FastAdapter;

import java.time.Duration;

import expedition.progress.timer.ExpeditionTimer;

import org.joda.time.DateTimeZone;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The dungeon, expedition, inbox and quest jobs against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ExplorationJobsTest {

    /**
     * These are currency codes passed to getAmountByCode. The balances come from the same store
     * the screens update.
     */
    private static final int ESSENCE = 100;
    private static final int DIAMONDS = 200;
    /** A seed whose first roll (99) fails every dungeon and expedition. */
    private static final long FAILING_SEED = 72;

    /**
     * JUnit creates a new test instance, and so a new GameServerRule, for every test method.
     */
    @Rule
    public final GameServerRule gameServer = new GameServerRule();

    private CurrencyBalanceStore currencies;

    @Before
    public void logIn() {
        LoginActivityTest.logIn();
        // The currency store is taken from the component the screens use, so balance changes made
        // by a screen show up here.
        currencies = ((AppComponentImpl) App.appComponent).analyticsProvider.get();
    }

    @Test
    public void dungeonIsStartedAndShowsItsOutcome() {
        DungeonsActivity activity = Robolectric.buildActivity(DungeonsActivity.class).setup().get();
        // the header and the three dungeons of the day
        await(() -> list(activity, R.id.list) == 4);
        // Row 0 is the header, so index 1 is the first dungeon. visited() likewise starts counting
        // at 1.
        rebind(activity.findViewById(R.id.list), 1, R.id.list);

        click(activity.findViewById(R.id.list), 1);
        // visited() counts rows whose success-rate text equals dungeon_visited, so a count of 1
        // means the tapped dungeon is now shown as visited.
        await(() -> visited(activity) == 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void expeditionCountsDownAndPaysOut() {
        // The default zone is saved and restored in finally so the change cannot reach later
        // tests. The lengths below must read the same in a zone that is not a whole number of
        // hours off UTC.
        DateTimeZone zone = DateTimeZone.getDefault();
        DateTimeZone.setDefault(DateTimeZone.forID("Asia/Kolkata")); // half an hour off UTC
        ExpeditionActivity activity;
        try {
            activity = Robolectric.buildActivity(ExpeditionActivity.class).setup().get();
            await(() -> list(activity, R.id.list) == 4);
            RecyclerView rows = layOut(activity.findViewById(R.id.list));
            // Rows 0 to 3 hold the four expeditions in list order, each length shown as minutes
            // and seconds.
            String[] lengths = {"01:00", "05:00", "15:00", "45:00"};
            for (int i = 0; i < lengths.length; i++) {
                TextView length = rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.duration);
                assertEquals(lengths[i], length.getText().toString());
            }
            // an expedition of hours shows them
            ((ExpeditionItem) ((FastAdapter) rows.getAdapter()).getItem(3)).expedition.getExpedition().durationOfExpedition = 7_500_000;
            TextView length = rebind(rows, 3, R.id.list).itemView.findViewById(R.id.duration);
            assertEquals("2:05:00", length.getText().toString());
        } finally {
            DateTimeZone.setDefault(zone);
        }

        // the first row is the shortest expedition, one minute long
        click(activity.findViewById(R.id.list), 0);
        await(() -> activity.findViewById(R.id.timer) != null);
        // the countdown of an expedition of hours shows them too
        Fragment progress = activity.getSupportFragmentManager().findFragmentById(R.id.container)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        // The tick is called directly with 3_725_000 ms left: 3725 s is 62 min 5 s, so the timer
        // view must read 1:02:05.
        new ExpeditionTimer((ExpeditionProgressFragment) progress, null, 0, 1000).onTick(3_725_000);
        assertEquals("1:02:05", ((TextView) activity.findViewById(R.id.timer)).getText().toString());
        // The server clock moves past the one-minute length and the main looper idles for 62 s, so
        // both the server and the on-screen countdown reach the end before the button is checked.
        gameServer.server.advanceTime(60_000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(62));
        View getRewards = activity.findViewById(R.id.button_get_rewards);
        assertEquals(View.VISIBLE, getRewards.getVisibility());

        getRewards.performClick();
        // Collecting the rewards must bring back the four-row list with the outcome dialog showing
        // on top.
        await(() -> list(activity, R.id.list) == 4 && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void inboxCollectsAnAttachment() {
        InboxActivity activity = Robolectric.buildActivity(InboxActivity.class).setup().get();
        // the header, the welcome message with its attachment and the newsletter
        await(() -> list(activity, R.id.list) == 3);
        // The balance is read after the inbox loads and before collecting, so the 25 diamonds are
        // checked as a difference, whatever the balance was at the start.
        int diamonds = currencies.getAmountByCode(DIAMONDS);

        RecyclerView list = layOut(activity.findViewById(R.id.list));
        // The first row with a collect button is the message that has an attachment. Its
        // attachments list is rebound before the tap, and the loop stops there.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View button = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.button_collect);
            if (button != null) {
                rebind(list, i, R.id.attachments_list);
                button.performClick();
                break;
            }
        }
        // Collecting removes the message, which leaves the header and the newsletter.
        await(() -> list(activity, R.id.list) == 2);
        assertEquals(diamonds + 25, currencies.getAmountByCode(DIAMONDS));
    }

    @Test
    public void questsListDailyAndAchievements() {
        QuestsActivity activity = Robolectric.buildActivity(QuestsActivity.class).setup().get();
        // the in-progress header and the four daily quests
        await(() -> list(activity, R.id.list) == 5);

        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation))
                .setSelectedItemId(R.id.navigation_achievements);
        // Switching to the achievements tab reloads the list to five rows, and row 1 is checked by
        // its title.
        await(() -> list(activity, R.id.list) == 5);
        RecyclerView list = layOut(activity.findViewById(R.id.list));
        TextView title = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.quest_title);
        assertEquals("Seasoned", title.getText().toString());
    }

    @Test
    public void visitedDungeonIgnoresAnotherTap() {
        // The seed is set before the entry so that the server's roll fails it.
        gameServer.server.setSeed(FAILING_SEED);
        DungeonsActivity activity = enterDungeon();
        // a failed run shows the no-rewards dialog; its OK closes it
        Dialog outcome = ShadowDialog.getLatestDialog();
        clickInDialog(R.id.button_ok);
        assertFalse(outcome.isShowing());

        // A second tap on the same visited row must open no new dialog and leave the visited count
        // at 1.
        click(activity.findViewById(R.id.list), 1);
        // no loading dialog: the visited row starts nothing
        assertSame(outcome, ShadowDialog.getLatestDialog());
        assertEquals(1, visited(activity));
    }

    @Test
    public void expeditionInProgressReopensOnItsTimerAndAFailurePaysNothing() {
        gameServer.server.setSeed(FAILING_SEED);
        // The controller is kept so the first activity can be paused, stopped and destroyed. The
        // second activity then has to find the running expedition without it.
        ActivityController<ExpeditionActivity> first = Robolectric.buildActivity(ExpeditionActivity.class).setup();
        await(() -> list(first.get(), R.id.list) == 4);
        click(first.get().findViewById(R.id.list), 0);
        await(() -> first.get().findViewById(R.id.timer) != null);
        first.pause().stop().destroy();

        // reopened half-way: the progress screen with the time left, not the list
        gameServer.server.advanceTime(30_000);
        ExpeditionActivity activity = Robolectric.buildActivity(ExpeditionActivity.class).setup().get();
        await(() -> activity.findViewById(R.id.timer) != null
                && ((TextView) activity.findViewById(R.id.timer)).getText().length() > 0);
        // 30 s into a one-minute expedition leaves about 30 s. The pattern accepts 00:20 to 00:39
        // to allow for time spent loading.
        assertTrue(((TextView) activity.findViewById(R.id.timer)).getText().toString().matches("00:[23]\\d"));
        // Finding no list inside the container means the progress screen was shown instead of the
        // list.
        assertNull(activity.findViewById(R.id.container).findViewById(R.id.list));

        gameServer.server.advanceTime(30_000);
        // The second 30 s ends the expedition on the server, and idling for 32 s lets the
        // countdown on the client finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(32));
        // The essence balance is read just before collecting, so the assertion below proves the
        // failure credited nothing.
        int essence = currencies.getAmountByCode(ESSENCE);
        activity.findViewById(R.id.button_get_rewards).performClick();
        // the failed expedition: the no-rewards dialog over the list, and nothing credited
        await(() -> list(activity, R.id.list) == 4 && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.button_ok));
        assertEquals(essence, currencies.getAmountByCode(ESSENCE));
    }

    @Test
    public void inboxShowsItsEmptyStateOnceTheLastMessageIsCollected() {
        // Emptying this user's inbox on the server leaves the list below with just the header and
        // the one mail produced by entering the dungeon.
        gameServer.server.clearInbox(userId());
        // entering a dungeon finishes the daily dungeon quest, whose reward comes by mail
        enterDungeon();
        InboxActivity activity = Robolectric.buildActivity(InboxActivity.class).setup().get();
        await(() -> list(activity, R.id.list) == 2);

        // Row 1 is that mail. Collecting it empties the inbox, so the list is hidden and the empty
        // layout shows inbox_empty.
        layOut(activity.findViewById(R.id.list)).findViewHolderForAdapterPosition(1)
                .itemView.findViewById(R.id.button_collect).performClick();
        EmptyLayout empty = activity.findViewById(R.id.empty_layout);
        await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.list).getVisibility());
        assertEquals(activity.getString(R.string.inbox_empty),
                ((TextView) empty.findViewById(R.id.text)).getText().toString());
    }

    @Test
    public void finishedQuestMovesToTheFinishedSection() {
        enterDungeon();
        QuestsActivity activity = Robolectric.buildActivity(QuestsActivity.class).setup().get();
        // in progress: header and three quests; finished: header and the dungeon quest
        await(() -> list(activity, R.id.list) == 6);
        RecyclerView list = layOut(activity.findViewById(R.id.list));
        // Rows 0 to 3 are the in-progress section, so row 4 is the finished header and row 5 the
        // dungeon quest. The quest shows its finished icon and no progress bar.
        View header = list.findViewHolderForAdapterPosition(4).itemView;
        assertEquals(activity.getString(R.string.finished_quests),
                ((TextView) header.findViewById(R.id.separator_name)).getText().toString());
        View quest = list.findViewHolderForAdapterPosition(5).itemView;
        assertEquals("Delver", ((TextView) quest.findViewById(R.id.quest_title)).getText().toString());
        assertEquals(View.VISIBLE, quest.findViewById(R.id.finished_icon).getVisibility());
        assertEquals(View.GONE, quest.findViewById(R.id.progress).getVisibility());
        // Rebinding the finished row's reward list must complete without throwing.
        rebind(list, 5, R.id.reward_list);
    }

    /** Opens the dungeons and enters the first one of the day. */
    private DungeonsActivity enterDungeon() {
        DungeonsActivity activity = Robolectric.buildActivity(DungeonsActivity.class).setup().get();
        await(() -> list(activity, R.id.list) == 4);
        click(activity.findViewById(R.id.list), 1);
        // The helper waits for both the visited mark and a showing dialog, so callers get the
        // outcome dialog as the latest one.
        await(() -> visited(activity) == 1 && ShadowDialog.getLatestDialog().isShowing());
        return activity;
    }

    private long userId() {
        // The id comes from the user held by the UserDataManager that pageLoaderProviderTwo yields
        // after login.
        return ((AppComponentImpl) App.appComponent).pageLoaderProviderTwo.get().getUser().getId();
    }

    /**
     * Counts the rows after the header whose success-rate text equals the dungeon_visited string.
     * Each position's view holder is read after layOut.
     */
    private int visited(Activity activity) {
        RecyclerView list = layOut(activity.findViewById(R.id.list));
        int visited = 0;
        for (int i = 1; i < list.getAdapter().getItemCount(); i++) {
            TextView rate = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.success_rate);
            if (activity.getString(R.string.dungeon_visited).contentEquals(rate.getText())) visited++;
        }
        return visited;
    }
}
