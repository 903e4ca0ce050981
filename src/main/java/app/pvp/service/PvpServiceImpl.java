/*
 * Forwards leaderboard, history and weekly-reward requests to PvpApi, adding the Google token and
 * device UUID from PreferenceStore to each. The three methods share one shape: check the body,
 * read the token, read the UUID, then call the matching PvpApi method with the caller's body as
 * given. Any null among these throws at once rather than producing a failed Single.
 */
package app.pvp.service;

import app.common.PreferenceStore;
import pvp.api.PvpApi;
import app.pvp.model.LeaderBoardResponse;
import app.pvp.model.LeaderBoardWeeklyRewardsResponse;
import app.pvp.model.PvpUserHistoryResponse;
import app.pvp.request.LeaderBoardBody;
import app.pvp.request.LeaderBoardWeeklyRewardsBody;
import app.pvp.request.PvpUserHistoryBody;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Inject;

public final class PvpServiceImpl implements PvpService {
    public final PvpApi pvpApi;
    public final PreferenceStore preferenceStore;

    @Inject
    public PvpServiceImpl(PvpApi pvpApi, PreferenceStore preferenceStore) {
        // Each failed check throws inside Intrinsics, so the throw null after it never runs and no
        // half-built service is left behind.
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
    public Single<LeaderBoardResponse> getLeaderBoard(LeaderBoardBody leaderBoardBody) {
        // A null body is rejected before the store is touched, and the token is checked before the
        // UUID, so when both are missing the error comes from the token branch.
        if (leaderBoardBody != null) {
            String googleToken = this.preferenceStore.getGoogleToken();
            if (googleToken != null) {
                String deviceUuid = this.preferenceStore.getDeviceUuid();
                if (deviceUuid != null) {
                    // The credentials come first and the body last, the same argument order used
                    // by every PvpApi call in this class.
                    return this.pvpApi.getLeaderBoard(googleToken, deviceUuid, leaderBoardBody);
                }
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        // Reached only with a null body; the check throws and reports the name "body".
        Intrinsics.checkParameterIsNotNull(leaderBoardBody, "body");
        throw null;
    }

    @Override
    public Single<PvpUserHistoryResponse> getPvpHistory(PvpUserHistoryBody pvpUserHistoryBody) {
        // Uses the same check order as getLeaderBoard; any change to how credentials are read has
        // to be made in all three methods.
        if (pvpUserHistoryBody != null) {
            String googleToken = this.preferenceStore.getGoogleToken();
            if (googleToken != null) {
                String deviceUuid = this.preferenceStore.getDeviceUuid();
                if (deviceUuid != null) {
                    return this.pvpApi.getPvpHistory(googleToken, deviceUuid, pvpUserHistoryBody);
                }
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkParameterIsNotNull(pvpUserHistoryBody, "body");
        throw null;
    }

    @Override
    public Single<LeaderBoardWeeklyRewardsResponse> getPvpWeeklyRewards(LeaderBoardWeeklyRewardsBody leaderBoardWeeklyRewardsBody) {
        // Follows the same body, token, UUID sequence; only the body type and the PvpApi method
        // called set it apart from the leaderboard call.
        if (leaderBoardWeeklyRewardsBody != null) {
            String googleToken = this.preferenceStore.getGoogleToken();
            if (googleToken != null) {
                String deviceUuid = this.preferenceStore.getDeviceUuid();
                if (deviceUuid != null) {
                    return this.pvpApi.getPvpWeeklyRewards(googleToken, deviceUuid, leaderBoardWeeklyRewardsBody);
                }
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkParameterIsNotNull(leaderBoardWeeklyRewardsBody, "body");
        throw null;
    }
}
