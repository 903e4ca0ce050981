/*
 * Reads the stored Google token and device UUID from PreferenceStore and passes them with each
 * FirebaseApi call. Registering a push token is fire-and-forget: the call is subscribed on the
 * injected IO scheduler and its outcome goes to the shared EmptyCompletableAction and
 * ErrorConsumer. Fetching topics returns the Single as is, so the caller chooses the subscription
 * and the threading.
 */
package app.firebase.repository;

import app.common.PreferenceStore;
import app.firebase.api.FirebaseApi;
import app.firebase.body.PushTokenBody;
import app.firebase.response.FirebaseTopicsResponse;

import android.annotation.SuppressLint;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.util.Objects;

import javax.inject.Inject;

public final class FeedRepositoryImpl implements FeedRepository {

    public final FirebaseApi firebaseApi;
    public final PreferenceStore sharedPrefs;
    public final Scheduler ioScheduler;

    @Inject
    public FeedRepositoryImpl(FirebaseApi firebaseFeed,
                       PreferenceStore sharedPrefs,
                       Scheduler schedulerIO) {
        this.firebaseApi = firebaseFeed;
        this.sharedPrefs = sharedPrefs;
        this.ioScheduler = schedulerIO;
    }

    /**
     * The Disposable returned by subscribe(...) is not kept, which is why CheckResult is suppressed.
     */
    @SuppressLint("CheckResult")
    @Override
    public void registerPushToken(String pushToken) {
        // Without a signed-in Google account there is nothing to register
        CharSequence googleToken = sharedPrefs.getGoogleToken();
        if (googleToken == null || googleToken.length() == 0) {
            return;
        }
        // The token is read again here; requireNonNull throws NullPointerException on the calling
        // thread if the device UUID is null, before any request is built.
        firebaseApi.updatePushToken(Objects.requireNonNull(sharedPrefs.getGoogleToken()),
                Objects.requireNonNull(sharedPrefs.getDeviceUuid()), new PushTokenBody(pushToken))
                .subscribeOn(ioScheduler)
                .subscribe(EmptyCompletableAction.INSTANCE, ErrorConsumer.INSTANCE);
    }

    @Override
    public Single<FirebaseTopicsResponse> fetchFirebaseTopics() {
        // Throws NullPointerException at call time, not through the Single, if either stored value
        // is null.
        return firebaseApi.getFirebaseTopics(Objects.requireNonNull(sharedPrefs.getGoogleToken()),
                Objects.requireNonNull(sharedPrefs.getDeviceUuid()));
    }
}
