/*
 * Robolectric tests of the login screen against the game server from GameServerRule. The class
 * also holds the static helpers that the other screen tests use to drive Robolectric and reach a
 * logged-in app. signIn builds LoginActivity and takes the sign-in request it started. It runs
 * SignInStandInActivity on that intent and feeds the result back. logIn goes one step further: it
 * waits for the server layout, clicks login and waits for the screen to finish. Because the app's
 * calls run on other threads, each check after an action goes through await. await idles the main
 * looper and polls. Before each test, resetTopics clears FirebaseMessaging's recorded topics.
 */
package com.ixritro.craftandfight.loginactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.AppComponentImpl;
import app.core.ViewIds;
import app.network.api.GameServerRule;

import com.google.android.gms.auth.api.signin.SignInStandInActivity;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ixritro.craftandfight.App;
import com.ixritro.craftandfight.R;
import com.ixritro.craftandfight.characteractivity.CharacterActivity;
import com.ixritro.craftandfight.loginactivity.presentation.LoginActivity;
import com.ixritro.craftandfight.loginactivity.view.ServerItemLayout;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Rule
    public final GameServerRule gameServer = new GameServerRule();

    @Before
    public void resetTopics() {
        // FirebaseMessaging.getInstance() is shared across tests, so without this reset the topic
        // check could pass on a subscription made by an earlier test.
        FirebaseMessaging.getInstance().standInReset();
    }

    // Helpers shared by the tests that run screens against the stand-in server.

    /** Idles the main looper until the condition holds (the app's calls run on other threads), then asserts it. */
    public static void await(BooleanSupplier condition) {
        // counted, not timed: Robolectric's clock stands still in the tests' own code. The condition
        // is read only after an idle, so a pending screen change can't let the old screen answer it.
        idle();
        // At most 500 rounds of about 20 ms, so roughly 10 seconds of real time before the final
        // assertion fails.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.interrupted(); // a stray interrupt would make parkNanos return at once
            // 20_000_000 ns is 20 ms; the pause lets the background threads progress before the
            // looper is idled again.
            LockSupport.parkNanos(20_000_000);
            idle();
        }
        // Repeats the check after the loop so that a timeout fails the test instead of returning
        // quietly.
        assertTrue(condition.getAsBoolean());
    }

    public static void idle() {
        // Runs the tasks that are due on the main looper now; delayed posts stay queued, because
        // idling does not move the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Rows in the activity's list with the id; 0 while it has none. */
    public static int list(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // A missing view or a list with no adapter counts as 0, so callers can poll a screen that
        // is still loading.
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Lays the list out so that its rows have views. */
    public static RecyclerView layOut(RecyclerView list) {
        // A spec of 0 measures unbounded in both directions. The fixed 1000 by 5000 layout then
        // creates holders for the rows that fit in that area.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list;
    }

    /** Binds the row at the position again in place, as a refresh of a shown row does; its nested list keeps its items. */
    public static RecyclerView.ViewHolder rebind(RecyclerView list, int position, int nestedId) {
        RecyclerView.ViewHolder row = layOut(list).findViewHolderForAdapterPosition(position);
        RecyclerView nested = row.itemView.findViewById(nestedId);
        // Counted before the rebind, so the assertion below fails if binding again drops or adds
        // nested items.
        int items = nested.getAdapter().getItemCount();
        list.getAdapter().bindViewHolder(row, position);
        assertEquals(items, nested.getAdapter().getItemCount());
        return row;
    }

    public static void click(RecyclerView list, int position) {
        // Clicks the row's whole item view and then idles, so the work the click posts to the main
        // looper has run before the caller checks.
        layOut(list).findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    public static void clickInDialog(int id) {
        // Idles first so that a dialog posted by the previous action exists before getLatestDialog
        // is read.
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.findViewById(id).performClick();
        idle();
    }

    /** Opens the login screen and answers its sign-in request with the stand-in account. */
    public static LoginActivity signIn() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The screen starts the sign-in by itself on creation; request code 200 is the one its
        // result must come back with.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(200, request.requestCode);
        // SignInStandInActivity sets its result and finishes inside onCreate, so setup() is enough
        // to read that result.
        ActivityController<SignInStandInActivity> signIn =
                Robolectric.buildActivity(SignInStandInActivity.class, request.intent).setup();
        ShadowActivity signInShadow = shadowOf(signIn.get());
        // Delivers the sign-in result to the login screen's onActivityResult under the same
        // request code, as if the sign-in screen had returned.
        shadowOf(activity).receiveResult(request.intent, signInShadow.getResultCode(), signInShadow.getResultIntent());
        return activity;
    }

    /** Signs in, waits for the server list and logs in on the first server; returns the login screen. */
    public static LoginActivity logIn() {
        LoginActivity activity = signIn();
        // The login button is clicked only once the server layout shows.
        await(() -> activity.findViewById(ViewIds.server_layout).getVisibility() == View.VISIBLE);
        activity.findViewById(ViewIds.login_button_layout).performClick();
        // isFinishing turns true when the login screen closes after a successful login, so callers
        // get a logged-in app.
        await(activity::isFinishing);
        return activity;
    }

    @Test
    public void signInListsServersSubscribesTopicsAndLogsIn() throws Exception {
        LoginActivity activity = signIn();
        View serverLayout = activity.findViewById(ViewIds.server_layout);
        await(() -> serverLayout.getVisibility() == View.VISIBLE);

        LinearLayout list = activity.findViewById(ViewIds.expandable_inner_servers_layout);
        // Three rows come from the server's list, and the header shows "Server 1"; the
        // getServerId() check below confirms that login used it.
        assertEquals(3, list.getChildCount());
        View header = activity.findViewById(ViewIds.server_header_layout);
        assertEquals("Server 1", ((TextView) header.findViewById(R.id.server_name)).getText().toString());
        // Topic subscription also completes in the background, so it is polled too.
        await(() -> FirebaseMessaging.getInstance().standInSubscribedTopics().contains("weekly_pvp_wipe"));

        activity.findViewById(ViewIds.login_button_layout).performClick();
        await(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CharacterActivity.class.getName(), next.getComponent().getClassName());

        AppComponentImpl component = (AppComponentImpl) App.componentProvider.getComponent();
        // After login, the app component's providers hold the user on server 1 with a real id, the
        // resources, the slots and the ad counts.
        assertEquals(1, component.pageLoaderProviderTwo.get().getUser().getServerId());
        assertTrue(component.pageLoaderProviderTwo.get().getUser().getId() > 0);
        assertTrue(component.pageLoaderProvider.get().getResources().size() > 0);
        assertNotNull(component.imageLoaderProvider.get().getSlots());
        assertTrue(component.searchProvider.get().getAdCountLeft("SHOP_DIAMONDS_AD") > 0);
    }

    @Test
    public void theScreenComingBackListsEachServerOnce() throws Exception {
        // The signed-in account stays remembered in GoogleSignIn's preferences, so the screen
        // built next starts already signed in.
        signIn(); // the account is signed in from now on
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LinearLayout list = controller.get().findViewById(ViewIds.expandable_inner_servers_layout);
        await(() -> list.getChildCount() == 3);

        AtomicInteger listed = new AtomicInteger();
        // Subscribes only now, so only the list emitted after the restart is counted.
        controller.get().getServerSelectObserver().subscribe(it -> listed.incrementAndGet());
        // Running onStop and onStart again, as when the screen returns to the front, must emit the
        // list once and leave three rows, not six.
        controller.stop().start();
        await(() -> listed.get() == 1);
        assertEquals(3, list.getChildCount());

        // the rows of a closed screen no longer follow the choice
        ServerItemLayout row = (ServerItemLayout) list.getChildAt(1);
        // Destroys the screen before emitting this row's server, so the row's name must stay
        // white.
        controller.stop().destroy();
        controller.get().getServerSelectObserver().onNext(row.getServerData());
        assertEquals(Color.WHITE, ((TextView) row.findViewById(R.id.server_name)).getCurrentTextColor());
    }

    @Test
    public void outdatedAppShowsTheUpdateDialog() throws Exception {
        // A minimum version code of 1000, set before sign-in, is expected to exceed the app's own
        // version code, which brings up the update dialog.
        gameServer.server.setMinVersionCode(1000);
        signIn();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(ViewIds.button_update));
    }

    @Test
    public void unreachableServerShowsTheErrorWithRetry() throws Exception {
        // Stopped before sign-in so the first request fails and the error layout shows.
        gameServer.server.stop();
        LoginActivity activity = signIn();
        View error = activity.findViewById(ViewIds.error_layout);
        await(() -> error.getVisibility() == View.VISIBLE);

        // Restarted before retry is clicked, so the retried request succeeds and the server layout
        // appears.
        gameServer.restart();
        error.findViewById(R.id.button_retry).performClick();
        await(() -> activity.findViewById(ViewIds.server_layout).getVisibility() == View.VISIBLE);
    }
}
