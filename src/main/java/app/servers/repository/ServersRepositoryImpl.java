/*
 * Reads the stored Google token and asks ServersService for the server list using the default
 * request body.
 */
package app.servers.repository;

import app.common.PreferenceStore;
import app.servers.body.GetServersBody;
import app.servers.network.ServersService;
import app.servers.response.ServersResponse;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Inject;

public final class ServersRepositoryImpl implements ServersRepository {

  public final ServersService serversFeed;
  public final PreferenceStore sharedPrefs;

  @Inject
  public ServersRepositoryImpl(ServersService serversFeed, PreferenceStore sharedPrefs) {
    this.serversFeed = serversFeed;
    this.sharedPrefs = sharedPrefs;
  }

  @Override public Single<ServersResponse> getServers() {
    String googleToken = sharedPrefs.getGoogleToken();
    // A missing token throws a NullPointerException through Kotlin's Intrinsics at call time, so
    // no Single is returned.
    if (googleToken == null) {
      Intrinsics.throwNpe();
      throw null;
    }
    // Mask 3 discards the null and 0 arguments, giving device type ANDROID and version code 20,
    // the same body the no-arg constructor makes.
    return serversFeed.getServers(googleToken, new GetServersBody(null, 0, 3));
  }
}
