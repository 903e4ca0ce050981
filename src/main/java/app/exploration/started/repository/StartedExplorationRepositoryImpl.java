package app.exploration.started.repository;

import app.common.PreferenceStore;
import app.exploration.started.model.StartedExplorationResponse;
import app.exploration.started.network.StartedExplorationApi;
import app.exploration.started.request.StartedExplorationRequest;

import h.b.w;

import i.p.c.h_2;

import javax.inject.Inject;

/**
 * The token and device id are read from PreferenceStore on every call and are not held here, so a
 * changed value applies to the next fetch.
 */
public final class StartedExplorationRepositoryImpl
    implements StartedExplorationRepository
{

    public final StartedExplorationApi feed;
    public final PreferenceStore sharedPrefs;

    @Inject
    public StartedExplorationRepositoryImpl(StartedExplorationApi feed,
                                            PreferenceStore sharedPrefs) {
        if (feed == null) {
            h_2.a("feed");
            throw null;
        }
        if (sharedPrefs == null) {
            h_2.a("sharedPrefs");
            throw null;
        }
        this.feed = feed;
        this.sharedPrefs = sharedPrefs;
    }

    @Override
    public w<StartedExplorationResponse> fetchStartedExploration(StartedExplorationRequest request) {
        if (request != null) {
            // A null token stops the call before the device id is even read. Neither check reaches
            // the network.
            String googleToken = sharedPrefs.getGoogleToken();
            if (googleToken == null) {
                h_2.b();
                throw null;
            }
            String deviceUuid = sharedPrefs.getDeviceUuid();
            if (deviceUuid == null) {
                h_2.b();
                throw null;
            }
            return feed.getStartedExploration(googleToken, deviceUuid,
                request);
        }
        // Reached only when request is null.
        h_2.a("body");
        throw null;
    }
}
