/*
 * Tests the user drawer, the resource drawer and the session guards shared by the drawer screens,
 * using PremiumActivity as the host after a login against the server from GameServerRule. Server
 * state is set up directly through remote sources built from the component's OkHttp provider, and
 * serverAmount reads it back the same way. The tests drive the drawer menus, a resource row's
 * timer and the network callback. They move time with the main looper and check the started
 * intents and the dialogs shown.
 */
package com.ixritro.craftandfight.baseactivities;

import static com.ixritro.craftandfight.loginactivity.LoginActivityTest.await;
import static com.ixritro.craftandfight.loginactivity.LoginActivityTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.SharedPreferencesStore;
import app.core.AppComponentImpl;
import app.data.UserDataManager;
import app.drawer.resource.ObriVanItemView;
import app.drawer.resource.ResourcePresenterImpl;
import app.network.api.GameServerRule;
import app.obtetia.ObteTiaLayout;
import app.resource.Resource;
import app.resource.body.ResourcesForUserBody;
import app.resource.network.ResourceServiceImpl;
import app.user.request.UserGetBody;

import com.ixritro.craftandfight.App;
import com.ixritro.craftandfight.R;
import com.ixritro.craftandfight.baseactivities.userdraweractivity.view.CustomBadgeView;
import com.ixritro.craftandfight.inbox.presentation.InboxActivity;
import com.ixritro.craftandfight.loginactivity.LoginActivityTest;
import com.ixritro.craftandfight.loginactivity.presentation.LoginActivity;
import com.ixritro.craftandfight.premium.PremiumActivity;

import expedition.remote.ExpeditionRemoteSourceImpl;
import expedition.remote.body.StartExpeditionBody;

import io.reactivex.subjects.PublishSubject;

import java.time.Duration;

import org.joda.time.DateTimeZone;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetwork;

import user.data.UserRemoteDataSource;

/** The user drawer, the resource drawer and the session guards, on a drawer screen against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class DrawerJobsTest {

    @Rule
    public final GameServerRule gameServer = new GameServerRule();

    private AppComponentImpl component;
    /**
     * Supplies the Google token and device UUID that the direct server calls need.
     */
    private SharedPreferencesStore prefs;
    private UserDataManager userBox;

    @Before
    public void logIn() {
        // forget the character screen the login opened: the tests check which screen the drawer opens
        shadowOf(LoginActivityTest.logIn()).clearNextStartedActivities();
        component = (AppComponentImpl) App.appComponent;
        prefs = component.createDataSource();
        userBox = component.pageLoaderProviderTwo.get();
    }

    /**
     * Starts an expedition on the server before the screen opens, so the drawer's expedition badge
     * has a countdown to show.
     */
    @Test
    public void drawerCountsDownTheExpeditionGatesLockedScreensAndNavigates() {
        new ExpeditionRemoteSourceImpl(component.okHttpProvider.get(), component.requestInterceptor.get())
                .startExpedition(prefs.getGoogleToken(), prefs.getDeviceUuid(), new StartExpeditionBody(0, userId()))
                .blockingGet();
        // Saves the default zone so it can be restored once the countdown has been read under the
        // +5:30 zone.
        DateTimeZone zone = DateTimeZone.getDefault();
        DateTimeZone.setDefault(DateTimeZone.forOffsetHoursMinutes(5, 30)); // a half-hour zone shifts no countdown
        PremiumActivity activity = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        TextView expedition = ((CustomBadgeView) activity.userDrawer.getMenu().findItem(R.id.drawer_expedition)
                .getActionView()).findViewById(R.id.text);
        // The badge must read as minutes and seconds below two minutes; after 61 more seconds of
        // main-looper time it must read done.
        await(() -> expedition.getText().toString().matches("0[01]:\\d\\d"));
        DateTimeZone.setDefault(zone);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(activity.getString(R.string.done), expedition.getText().toString());
        // 3725000 ms is 3725 s, that is 1 h 2 min 5 s, so the badge must show 1:02:0 and a last
        // digit left open, because the countdown may already have ticked.
        activity.drawerBadgeUpdater.startExpeditionCountdown(activity.userDrawer, 3725000); // hours go first
        idle();
        assertTrue(expedition.getText().toString().matches("1:02:0\\d"));

        // a level 1 character may not enter PvP: the restriction dialog shows and no screen opens
        activity.userDrawer.getMenu().performIdentifierAction(R.id.drawer_pvp, 0);
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.userDrawer.getMenu().performIdentifierAction(R.id.drawer_inbox, 0);
        // The inbox entry starts InboxActivity and finishes the drawer screen.
        assertEquals(InboxActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        activity.userDrawer.getMenu().performIdentifierAction(R.id.drawer_discord_invite, 0);
        // The invite entry fires an ACTION_VIEW intent rather than opening an app screen.
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
    }

    /**
     * Finds a resource row that is not blocked, clicks it to start mining, then checks the local
     * amount, the user's experience and finally the server's amount.
     */
    @Test
    public void mineTimerAddsToTheResourceAndSendsTheNewAmount() {
        PremiumActivity activity = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        idle();
        LinearLayout rows = activity.findViewById(R.id.resource_drawer).findViewById(R.id.main_layout);
        ObriVanItemView row = null;
        Resource resource = null;
        // Stops at the first unblocked ObriVanItemView; resource then holds that row's resource,
        // and row stays null if every resource is blocked.
        for (int i = 0; i < rows.getChildCount() && row == null; i++) {
            if (rows.getChildAt(i) instanceof ObriVanItemView) {
                ObriVanItemView candidate = (ObriVanItemView) rows.getChildAt(i);
                resource = ((ResourcePresenterImpl) candidate.getPresenter()).getResource();
                row = resource.getBlocked() ? null : candidate;
            }
        }
        assertNotNull(row);
        // the currency bar heads the drawer
        RecyclerView currencies = ((ObteTiaLayout) rows.getChildAt(0)).findViewById(R.id.list);
        assertTrue(currencies.getAdapter().getItemCount() > 0);
        Resource mined = resource;
        // Reads the amount and the experience before the click, so the expected totals are these
        // plus getAmountToMine and getExpForMine.
        int amount = mined.getCurrentAmount();
        long experience = userBox.getUser().getExperience();

        row.findViewById(R.id.resource_info_layout).performClick();
        // One second past getTimeToMine lets the mining timer fire on the main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(mined.getTimeToMine() + 1));
        assertEquals(amount + mined.getAmountToMine(), mined.getCurrentAmount());
        assertEquals(experience + mined.getExpForMine(), userBox.getUser().getExperience());
        // The new amount reaches the server asynchronously, so it is polled through serverAmount.
        await(() -> serverAmount(mined.getResourceType()) == amount + mined.getAmountToMine());
    }

    /**
     * Checks the offline dialog on network loss, the logout dialog after another device takes over
     * the character, and a logout pushed through the log-out subject.
     */
    @Test
    public void sessionGuardsReturnToLoginAndLostNetworkBlocksTheScreen() {
        ActivityController<PremiumActivity> controller = Robolectric.buildActivity(PremiumActivity.class).setup();
        PremiumActivity activity = controller.get();
        idle();

        // The callback first gets an available network and then loses it; the loss shows the
        // no-connection dialog, and a new available network closes it.
        activity.getNetworkCallback().onAvailable(ShadowNetwork.newInstance(1));
        activity.getNetworkCallback().onLost(ShadowNetwork.newInstance(1));
        Dialog offline = ShadowDialog.getLatestDialog();
        assertTrue(offline.isShowing());
        assertEquals(activity.getString(R.string.error_no_internet_connection_message),
                ((TextView) offline.findViewById(R.id.message)).getText().toString());
        activity.getNetworkCallback().onAvailable(ShadowNetwork.newInstance(2));
        assertFalse(offline.isShowing());

        // another device logs in to the character: the next call from this one is refused
        new UserRemoteDataSource(component.okHttpProvider.get(), PublishSubject.create())
                .getUser(prefs.getGoogleToken(), "another-device", new UserGetBody(userId(), "")).blockingGet();
        controller.pause().resume();
        // Waits for a dialog other than the offline one to be showing, which is the dialog for the
        // refused call.
        await(() -> ShadowDialog.getLatestDialog() != offline && ShadowDialog.getLatestDialog().isShowing());
        activity.getNetworkCallback().onAvailable(ShadowNetwork.newInstance(3)); // the logout dialog stays
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Pressing OK starts LoginActivity and finishes this screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_ok).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        PremiumActivity other = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        // A true value on the log-out subject alone, with no server call, sends a newly opened
        // screen back to LoginActivity and finishes it.
        component.pageMapper.provideLogOutSubject().onNext(true);
        idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());
        assertTrue(other.isFinishing());
    }

    private long userId() {
        return userBox.getUser().getUserId();
    }

    /**
     * Asks the server for all the user's resources and returns the amount of the given type, or -1
     * when that type is not in the answer.
     */
    private int serverAmount(int resourceType) {
        for (Resource r : new ResourceServiceImpl(component.okHttpProvider.get(), component.requestInterceptor.get())
                .getResourcesForUser(prefs.getGoogleToken(), prefs.getDeviceUuid(), new ResourcesForUserBody(userId()))
                .blockingGet().getResources()) {
            if (r.getResourceType() == resourceType) {
                return r.getCurrentAmount();
            }
        }
        return -1;
    }
}
