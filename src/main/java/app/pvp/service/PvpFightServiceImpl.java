package app.pvp.service;

import app.common.PreferenceStore;
import pvp.api.PvpApi;
import app.pvp.model.PvpFightResponse;
import app.pvp.request.FightBody;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Inject;

public final class PvpFightServiceImpl implements PvpFightService {
    public final PvpApi pvpApi;
    public final PreferenceStore preferenceStore;

    @Inject
    public PvpFightServiceImpl(PvpApi pvpApi2, PreferenceStore preferenceStore2) {
        // Both dependencies are required. Each null branch ends in throw null, so a null never
        // reaches the fields.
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
    public Single<PvpFightResponse> fight(long id) {
        PvpApi pvpApi2 = this.pvpApi;
        // Needs a stored Google token and device UUID. If either is null, the method ends in a
        // thrown exception and no request is made.
        String googleToken = this.preferenceStore.getGoogleToken();
        if (googleToken != null) {
            String deviceUuid = this.preferenceStore.getDeviceUuid();
            if (deviceUuid != null) {
                return pvpApi2.fight(googleToken, deviceUuid, new FightBody(id));
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
