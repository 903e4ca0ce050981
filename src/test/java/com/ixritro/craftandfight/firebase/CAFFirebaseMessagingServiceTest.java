/*
 * Robolectric tests for CAFFirebaseMessagingService, run against the game server that
 * GameServerRule provides to each test. The first test logs in through LoginActivityTest.logIn. It
 * then hands the service a new push token and checks two things: that the token is in
 * SharedPreferencesStore at once, and that the server later holds it for the logged-in user's id.
 * The second test listens on the dispatcher's notification actions and feeds the service two data
 * messages built by message(). It expects the weekly wipe to post exactly one system notification
 * and the quest-finished tag to arrive only as an action.
 */
package com.ixritro.craftandfight.firebase;

import static com.ixritro.craftandfight.loginactivity.LoginActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import app.common.SharedPreferencesStore;
import app.core.AppComponentImpl;
import app.network.api.GameServerRule;

import com.google.firebase.messaging.RemoteMessage;
import com.ixritro.craftandfight.App;
import com.ixritro.craftandfight.loginactivity.LoginActivityTest;

import io.reactivex.observers.TestObserver;

import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import quest.wipe.WipeType;

@RunWith(RobolectricTestRunner.class)
public class CAFFirebaseMessagingServiceTest {

    /**
     * Gives each test its game server; gameServer.server is asked afterwards what the app sent,
     * here the push token stored under a user id.
     */
    @Rule
    public final GameServerRule gameServer = new GameServerRule();

    /**
     * Builds a data-only message with the given tag and a fixed title and body; the notification
     * test reads the title back, so the two must stay equal.
     */
    private static RemoteMessage message(String tag) {
        Map<String, String> data = new HashMap<>();
        data.put("tag", tag);
        data.put("title", "Weekly wipe");
        data.put("message", "The arena was reset");
        return new RemoteMessage(data);
    }

    @Test
    public void newTokenIsKeptAndSentToTheServer() {
        // Logging in first gives the app a user, whose id is read below to look the token up on
        // the server.
        LoginActivityTest.logIn();
        AppComponentImpl component = (AppComponentImpl) App.componentProvider.getComponent();
        SharedPreferencesStore prefs = component.createDataSource();
        CAFFirebaseMessagingService service = Robolectric.buildService(CAFFirebaseMessagingService.class).create().get();

        service.onNewToken("push-token-1");

        // Checked without waiting, so the token must be saved before onNewToken returns; only the
        // upload to the server is polled.
        assertEquals("push-token-1", prefs.getPushToken());
        long id = component.pageLoaderProviderTwo.get().getUser().getId();
        // Polled with await because the upload runs off the main thread.
        await(() -> "push-token-1".equals(gameServer.server.pushToken(id)));
    }

    @Test
    public void wipeMessagesNotifyAndQuestFinishedReachesTheDrawer() {
        AppComponentImpl component = (AppComponentImpl) App.componentProvider.getComponent();
        // Subscribed before any message is sent so the action is recorded; assertValue later
        // requires exactly one value, so the weekly wipe must emit none.
        TestObserver<WipeType> actions = component.dispatcher.provideNotificationActions().test();
        CAFFirebaseMessagingService service = Robolectric.buildService(CAFFirebaseMessagingService.class).create().get();

        service.onMessageReceived(message(WipeType.WEEKLY_WIPE.tag));
        service.onMessageReceived(message(WipeType.QUEST_FINISHED.tag));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification: the quest-finished message must not post one of its own.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Weekly wipe", shadowOf(notification).getContentTitle().toString());
        actions.assertValue(WipeType.QUEST_FINISHED);
    }
}
