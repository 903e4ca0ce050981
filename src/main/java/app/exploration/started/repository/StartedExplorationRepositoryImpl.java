/*
 * Repository that supplies the credentials for the started-exploration call. On each fetch it
 * reads the Google token and device UUID from PreferenceStore and forwards them, with the request,
 * to the injected StartedExplorationApi. It returns that API's Single as is.
 */
package app.exploration.started.repository;

import app.common.PreferenceStore;
import app.exploration.started.model.StartedExplorationResponse;
import app.exploration.started.network.StartedExplorationApi;
import app.exploration.started.request.StartedExplorationRequest;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Inject;

public final class StartedExplorationRepositoryImpl
    implements StartedExplorationRepository
{

    public final StartedExplorationApi feed;
    public final PreferenceStore sharedPrefs;

    @Inject
    public StartedExplorationRepositoryImpl(StartedExplorationApi feed,
                                            PreferenceStore sharedPrefs) {
        if (feed == null) {
            Intrinsics.checkParameterIsNotNull(feed, "feed");
            throw null;
        }
        if (sharedPrefs == null) {
            Intrinsics.checkParameterIsNotNull(sharedPrefs, "sharedPrefs");
            throw null;
        }
        this.feed = feed;
        this.sharedPrefs = sharedPrefs;
    }

    @Override
    public Single<StartedExplorationResponse> fetchStartedExploration(StartedExplorationRequest request) {
        // A null request skips the credential lookup and fails at the end with a
        // NullPointerException naming body.
        if (request != null) {
            String googleToken = sharedPrefs.getGoogleToken();
            // A missing stored token or UUID throws a NullPointerException at once, before any
            // Single is created, so callers get a thrown exception rather than an error emission.
            if (googleToken == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            String deviceUuid = sharedPrefs.getDeviceUuid();
            if (deviceUuid == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            return feed.getStartedExploration(googleToken, deviceUuid,
                request);
        }
        Intrinsics.checkParameterIsNotNull(request, "body");
        throw null;
    }
}
