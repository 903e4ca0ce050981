/*
 * Contract for the two dungeon network calls; each takes the Google token, the device UUID and a
 * request body, and emits one typed response.
 */
package app.exploration.dungeons.network;

import app.dungeon.model.DungeonGetResponse;
import app.dungeon.model.DungeonStartResponse;
import app.exploration.dungeons.request.DungeonGetBody;
import app.exploration.dungeons.request.DungeonStartBody;

import io.reactivex.Single;

public interface DungeonsApi {

  Single<DungeonGetResponse> getDungeons(String googleToken, String deviceUUID, DungeonGetBody request);

  Single<DungeonStartResponse> startDungeon(String googleToken, String deviceUUID, DungeonStartBody request);
}
