package app.dungeon.api;

import app.dungeon.model.DungeonGetResponse;
import app.dungeon.model.DungeonStartResponse;
import app.exploration.dungeons.request.DungeonGetBody;
import app.exploration.dungeons.request.DungeonStartBody;

import h.b.w;

/**
 * Callers pass only the request body. The implementation adds the token and device id.
 */
public interface DungeonApi {

  w<DungeonGetResponse> getDungeons(DungeonGetBody body);

  w<DungeonStartResponse> startDungeon(DungeonStartBody body);
}
