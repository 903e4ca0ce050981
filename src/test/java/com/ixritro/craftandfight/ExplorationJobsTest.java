package com.ixritro.craftandfight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.data.AdsLimitsRemoteRepository;
import app.common.SharedPreferencesStore;
import app.core.AppComponentImpl;
import app.currency.balance.CurrencyBalanceStore;
import app.currency.data.CurrencyRemoteRepository;
import app.di.modules.NotLoggedDeviceSubjectFactory;
import app.items.repository.ItemRepositoryImpl;
import app.network.api.RetrofitServiceBase;
import app.resource.network.ResourceServiceImpl;
import app.user.presenter.UserSyncManager;
import app.user.request.UserCreateBody;
import user.data.UserRemoteDataSource;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixritro.craftandfight.exploration.dungeons.presentation.DungeonsActivity;
import com.ixritro.craftandfight.exploration.expedition.presentation.ExpeditionActivity;
import com.ixritro.craftandfight.inbox.presentation.InboxActivity;
import com.ixritro.craftandfight.quests.presentation.QuestsActivity;

import gameserver.GameServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The dungeon, expedition, inbox and quest jobs against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ExplorationJobsTest {

    private static final int DIAMONDS = 200;

    private GameServer server;
    private AppComponentImpl component;
    private CurrencyBalanceStore currencies;

    @Before
    public void logIn() throws Exception {
        server = GameServer.start(0);
        RetrofitServiceBase.serverUrl = server.url();
        component = (AppComponentImpl) App.appComponent;
        SharedPreferencesStore prefs = component.createDataSource();
        prefs.setGoogleToken("exploration-token");
        prefs.ensureDeviceUuid();
        currencies = component.analyticsProvider.get();
        new UserSyncManager(
                new UserRemoteDataSource(component.okHttpProvider.get(), subject()),
                new ResourceServiceImpl(component.okHttpProvider.get(), subject()),
                new ItemRepositoryImpl(component.okHttpProvider.get(), subject()),
                new CurrencyRemoteRepository(component.okHttpProvider.get(), subject()),
                new AdsLimitsRemoteRepository(component.okHttpProvider.get(), subject()),
                prefs, component.pageLoaderProviderTwo.get(), component.pageLoaderProvider.get(),
                component.imageLoaderProvider.get(), currencies, component.searchProvider.get())
                .createUser(new UserCreateBody(1, "push")).blockingAwait();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void dungeonIsStartedAndShowsItsOutcome() {
        DungeonsActivity activity = Robolectric.buildActivity(DungeonsActivity.class).setup().get();
        // the header and the three dungeons of the day
        await(() -> list(activity) == 4);

        click(activity, 1);
        await(() -> visited(activity) == 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void expeditionCountsDownAndPaysOut() {
        ExpeditionActivity activity = Robolectric.buildActivity(ExpeditionActivity.class).setup().get();
        await(() -> list(activity) == 4);

        // the first row is the shortest expedition, one minute long
        click(activity, 0);
        await(() -> activity.findViewById(R.id.timer) != null);
        server.advanceTime(60_000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(62));
        View getRewards = activity.findViewById(R.id.button_get_rewards);
        assertEquals(View.VISIBLE, getRewards.getVisibility());

        getRewards.performClick();
        await(() -> list(activity) == 4 && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void inboxCollectsAnAttachment() {
        InboxActivity activity = Robolectric.buildActivity(InboxActivity.class).setup().get();
        // the header, the welcome message with its attachment and the newsletter
        await(() -> list(activity) == 3);
        int diamonds = currencies.getAmountByCode(DIAMONDS);

        RecyclerView list = layOut(activity);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View button = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.button_collect);
            if (button != null) {
                button.performClick();
                break;
            }
        }
        await(() -> list(activity) == 2);
        assertEquals(diamonds + 25, currencies.getAmountByCode(DIAMONDS));
    }

    @Test
    public void questsListDailyAndAchievements() {
        QuestsActivity activity = Robolectric.buildActivity(QuestsActivity.class).setup().get();
        // the in-progress header and the four daily quests
        await(() -> list(activity) == 5);

        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation))
                .setSelectedItemId(R.id.navigation_achievements);
        await(() -> list(activity) == 5);
        RecyclerView list = layOut(activity);
        TextView title = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.quest_title);
        assertEquals("Seasoned", title.getText().toString());
    }

    private int visited(Activity activity) {
        RecyclerView list = layOut(activity);
        int visited = 0;
        for (int i = 1; i < list.getAdapter().getItemCount(); i++) {
            TextView rate = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.success_rate);
            if (activity.getString(R.string.dungeon_visited).contentEquals(rate.getText())) visited++;
        }
        return visited;
    }

    private io.reactivex.subjects.Subject<app.device.response.NotLoggedDeviceResponse> subject() {
        return NotLoggedDeviceSubjectFactory.proxyProvideNotLoggedDeviceSubject(component.networkClient);
    }

    private static RecyclerView layOut(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list;
    }

    private static void click(Activity activity, int position) {
        layOut(activity).findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private static int list(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.list);
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier condition) {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
        assertTrue(condition.getAsBoolean());
    }
}
