/*
 * Implements the dungeon calls by passing each request to the injected network interface along
 * with the stored token and device identifier read from the preference store. The body passes
 * through unchanged.
 */
package app.dungeon.api;

import app.common.PreferenceStore;
import app.dungeon.model.DungeonGetResponse;
import app.dungeon.model.DungeonStartResponse;
import app.exploration.dungeons.network.DungeonsApi;
import app.exploration.dungeons.request.DungeonGetBody;
import app.exploration.dungeons.request.DungeonStartBody;

import io.reactivex.Single;

import java.util.Objects;

import javax.inject.Inject;

public final class DungeonApiImpl implements DungeonApi {

  public final PreferenceStore sharedPrefs;
  public final DungeonsApi feed;

  @Inject
  public DungeonApiImpl(PreferenceStore sharedPrefs, DungeonsApi feed) {
    this.sharedPrefs = sharedPrefs;
    this.feed = feed;
  }

  @Override public Single<DungeonGetResponse> getDungeons(DungeonGetBody body) {
    // Both credentials are read and null-checked while this method runs, before the network call
    // is made, so a missing value throws NullPointerException right here instead of arriving as an
    // error through the Single.
    return feed.getDungeons(Objects.requireNonNull(sharedPrefs.getGoogleToken()), Objects.requireNonNull(sharedPrefs.getDeviceUuid()), body);
  }

  @Override public Single<DungeonStartResponse> startDungeon(DungeonStartBody body) {
    // Reads and checks the credentials the same way as getDungeons.
    return feed.startDungeon(Objects.requireNonNull(sharedPrefs.getGoogleToken()), Objects.requireNonNull(sharedPrefs.getDeviceUuid()), body);
  }
}
