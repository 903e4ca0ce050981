package app.exploration.dungeons.network;

import app.dungeon.model.DungeonGetResponse;
import app.dungeon.model.DungeonStartResponse;
import app.exploration.dungeons.request.DungeonGetBody;
import app.exploration.dungeons.request.DungeonStartBody;

import h.b.w;

/**
 * Both calls take the same credential pair; only the body type differs.
 */
public interface DungeonsApi {

  w<DungeonGetResponse> getDungeons(String googleToken, String deviceUUID, DungeonGetBody request);

  w<DungeonStartResponse> startDungeon(String googleToken, String deviceUUID, DungeonStartBody request);
}
