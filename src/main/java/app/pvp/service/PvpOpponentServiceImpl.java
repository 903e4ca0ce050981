/*
 * Wraps the two opponent calls of PvpApi and reads the Google token and device UUID from
 * PreferenceStore on every call. getCurrentOpponent builds a CurrentOpponentBody from the id,
 * while reRollOpponent passes the caller's body to PvpApi as given.
 */
package app.pvp.service;

import app.common.PreferenceStore;
import pvp.api.PvpApi;
import app.pvp.model.PvpCurrentOpponentResponse;
import app.pvp.request.CurrentOpponentBody;
import app.pvp.request.ReRollOpponentBody;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Inject;

public final class PvpOpponentServiceImpl implements PvpOpponentService {
    public final PvpApi pvpApi;
    public final PreferenceStore preferenceStore;

    @Inject
    public PvpOpponentServiceImpl(PvpApi pvpApi, PreferenceStore preferenceStore) {
        if (pvpApi == null) {
            Intrinsics.checkParameterIsNotNull(pvpApi, "pvpApi");
            throw null;
        }
        if (preferenceStore == null) {
            Intrinsics.checkParameterIsNotNull(preferenceStore, "preferenceStore");
            throw null;
        }
        this.pvpApi = pvpApi;
        this.preferenceStore = preferenceStore;
    }

    @Override
    public Single<PvpCurrentOpponentResponse> getCurrentOpponent(long id) {
        // The token is read before the UUID. If either is null, the method throws at once instead
        // of returning a failed Single, so callers need a try around the call and not only an
        // error handler on the Single.
        String googleToken = this.preferenceStore.getGoogleToken();
        if (googleToken != null) {
            String deviceUuid = this.preferenceStore.getDeviceUuid();
            if (deviceUuid != null) {
                return this.pvpApi.getCurrentOpponent(googleToken, deviceUuid, new CurrentOpponentBody(id));
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    @Override
    public Single<PvpCurrentOpponentResponse> reRollOpponent(ReRollOpponentBody reRollOpponentBody) {
        // The body is checked first, so a null body fails before the store is read.
        if (reRollOpponentBody != null) {
            String googleToken = this.preferenceStore.getGoogleToken();
            if (googleToken != null) {
                String deviceUuid = this.preferenceStore.getDeviceUuid();
                if (deviceUuid != null) {
                    return this.pvpApi.reRollOpponent(googleToken, deviceUuid, reRollOpponentBody);
                }
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        // Reached only with a null body; the check throws and reports the name "body", even though
        // the parameter is called reRollOpponentBody.
        Intrinsics.checkParameterIsNotNull(reRollOpponentBody, "body");
        throw null;
    }
}
