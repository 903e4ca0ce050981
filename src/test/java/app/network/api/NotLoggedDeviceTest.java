/*
 * Checks that a request from a device other than the one an account was created on is reported
 * once, as a NotLoggedDeviceResponse with logged false, and that other server errors are not
 * reported. The user data source and the resource service are built over the same OkHttpClient and
 * subject, so one observer sees the reports from both.
 */
package app.network.api;

import static org.junit.Assert.assertFalse;

import app.device.response.NotLoggedDeviceResponse;
import app.resource.body.ResourcesForUserBody;
import app.resource.network.ResourceServiceImpl;
import app.user.request.UserCreateBody;
import app.user.response.UserResponse;

import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import okhttp3.OkHttpClient;

import org.junit.Rule;
import org.junit.Test;

import user.data.UserRemoteDataSource;

public class NotLoggedDeviceTest {

    @Rule
    public final GameServerRule gameServer = new GameServerRule();

    @Test
    public void onlyACallFromAnotherDeviceIsReportedAsNotLogged() throws Exception {
        OkHttpClient client = new OkHttpClient();
        Subject<NotLoggedDeviceResponse> subject = PublishSubject.create();
        // The observer subscribes before any request because a PublishSubject does not replay, so
        // a report sent earlier would never reach it.
        TestObserver<NotLoggedDeviceResponse> events = subject.test();
        UserResponse created = new UserRemoteDataSource(client, subject)
                .createUser("account", "device-a", new UserCreateBody(1, "")).blockingGet();
        ResourceServiceImpl resources = new ResourceServiceImpl(client, subject);

        // The user id is valid but device-b differs from device-a, used at creation, so the call
        // fails and exactly one report is expected.
        resources.getResourcesForUser("account", "device-b", new ResourcesForUserBody(created.getUser().getId()))
                .test().await().assertError(Throwable.class);
        events.assertValueCount(1);
        assertFalse(events.values().get(0).logged);

        // an error the server sends with logged:true (no such character) is not reported
        resources.getResourcesForUser("account", "device-a", new ResourcesForUserBody(999_999))
                .test().await().assertError(Throwable.class);
        events.assertValueCount(1);
    }
}
