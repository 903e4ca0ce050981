package app.pvp.service;

import app.common.PreferenceStore;
import pvp.api.PvpApi;
import app.pvp.model.PvpCurrentOpponentResponse;
import app.pvp.request.CurrentOpponentBody;
import app.pvp.request.ReRollOpponentBody;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Inject;

/**
 * Fetches or rerolls the current opponent, passing the stored Google token and device UUID to each
 * PvpApi call.
 */
public final class PvpOpponentServiceImpl implements PvpOpponentService {
    public final PvpApi pvpApi;
    public final PreferenceStore preferenceStore;

    @Inject
    public PvpOpponentServiceImpl(PvpApi pvpApi2, PreferenceStore preferenceStore2) {
        if (pvpApi2 == null) {
            Intrinsics.checkParameterIsNotNull(pvpApi2, "feedApi");
            throw null;
        }
        if (preferenceStore2 == null) {
            Intrinsics.checkParameterIsNotNull(preferenceStore2, "sharedPrefs");
            throw null;
        }
        this.pvpApi = pvpApi2;
        this.preferenceStore = preferenceStore2;
    }

    @Override
    public Single<PvpCurrentOpponentResponse> getCurrentOpponent(long id) {
        PvpApi pvpApi2 = this.pvpApi;
        // A long cannot be null, so only the token and UUID are checked here.
        String googleToken = this.preferenceStore.getGoogleToken();
        if (googleToken != null) {
            String deviceUuid = this.preferenceStore.getDeviceUuid();
            if (deviceUuid != null) {
                return pvpApi2.getCurrentOpponent(googleToken, deviceUuid, new CurrentOpponentBody(id));
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    @Override
    public Single<PvpCurrentOpponentResponse> reRollOpponent(ReRollOpponentBody reRollOpponentBody) {
        // A null body ends in an exception before the token or UUID is read.
        if (reRollOpponentBody != null) {
            PvpApi pvpApi2 = this.pvpApi;
            String googleToken = this.preferenceStore.getGoogleToken();
            if (googleToken != null) {
                String deviceUuid = this.preferenceStore.getDeviceUuid();
                if (deviceUuid != null) {
                    return pvpApi2.reRollOpponent(googleToken, deviceUuid, reRollOpponentBody);
                }
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkParameterIsNotNull(reRollOpponentBody, "body");
        throw null;
    }
}
