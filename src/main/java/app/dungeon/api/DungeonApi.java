/*
 * Declares the two dungeon calls, one listing dungeons and one starting a dungeon, each returning
 * an RxJava Single that emits one parsed response or an error.
 */
package app.dungeon.api;

import app.dungeon.model.DungeonGetResponse;
import app.dungeon.model.DungeonStartResponse;
import app.exploration.dungeons.request.DungeonGetBody;
import app.exploration.dungeons.request.DungeonStartBody;

import io.reactivex.Single;

public interface DungeonApi {

  Single<DungeonGetResponse> getDungeons(DungeonGetBody body);

  Single<DungeonStartResponse> startDungeon(DungeonStartBody body);
}
