/*
 * Repository that fills in the stored Google token and device UUID from PreferenceStore on every
 * call. It then delegates to ExpeditionRemoteSource, so callers never handle credentials. Both
 * methods read the preferences at call time, so a token changed between calls is picked up.
 */
package expedition.repository;

import app.common.PreferenceStore;
import expedition.model.ExpeditionResponse;
import expedition.model.ExpeditionStartResponse;
import expedition.remote.ExpeditionRemoteSource;
import expedition.remote.body.GetExpeditionBody;
import expedition.remote.body.StartExpeditionBody;

import io.reactivex.Single;

import java.util.Objects;

import javax.inject.Inject;

public final class ExpeditionRepositoryImpl implements ExpeditionRepository {

    private final ExpeditionRemoteSource feed;
    private final PreferenceStore sharedPrefs;

    @Override
    public Single<ExpeditionResponse> getExpedition(GetExpeditionBody body) {
        // requireNonNull throws a NullPointerException at call time, before any Single exists, if
        // either credential is missing. The failure therefore reaches the caller directly rather
        // than through onError.
        return this.feed.getExpedition(Objects.requireNonNull(this.sharedPrefs.getGoogleToken()),
                Objects.requireNonNull(this.sharedPrefs.getDeviceUuid()),
                body
                );
    }

    @Override
    public Single<ExpeditionStartResponse> startExpedition(StartExpeditionBody body) {
        // Same credential lookup and failure behaviour as getExpedition.
        return this.feed.startExpedition(Objects.requireNonNull(this.sharedPrefs.getGoogleToken()),
                Objects.requireNonNull(this.sharedPrefs.getDeviceUuid()),
                body
                );
    }

    @Inject
    public ExpeditionRepositoryImpl(ExpeditionRemoteSource feed, PreferenceStore sharedPrefs) {
        this.feed = feed;
        this.sharedPrefs = sharedPrefs;
    }
}
