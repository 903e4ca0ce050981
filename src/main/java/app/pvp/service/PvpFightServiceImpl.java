/*
 * Sends a fight request through PvpApi. On each call it reads the Google token and device UUID
 * from PreferenceStore and wraps the id in a FightBody.
 */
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
    public PvpFightServiceImpl(PvpApi pvpApi, PreferenceStore preferenceStore) {
        // Intrinsics.checkParameterIsNotNull throws on null and names the parameter, so the throw
        // after it is never reached; faulty wiring fails at construction instead of at first use.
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
    public Single<PvpFightResponse> fight(long id) {
        // Both credentials are read at call time rather than stored in fields, so a value changed
        // in the store is used on the next fight.
        String googleToken = this.preferenceStore.getGoogleToken();
        if (googleToken != null) {
            String deviceUuid = this.preferenceStore.getDeviceUuid();
            if (deviceUuid != null) {
                return this.pvpApi.fight(googleToken, deviceUuid, new FightBody(id));
            }
            // A missing device UUID, or a missing token below, throws a null-pointer exception
            // synchronously, before any Single is returned.
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
