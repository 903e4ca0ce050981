/*
 * Gson-filled server-list response: the server entries plus a flag that stays false when the JSON
 * has no should_update_app key.
 */
package app.servers.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ServersResponse {

  @SerializedName("servers") public List<ServerInfo> servers;
  @SerializedName("should_update_app") public boolean shouldUpdateApp;

  public final List<ServerInfo> getServers() {
    return servers;
  }

  public final boolean getShouldUpdateApp() {
    return shouldUpdateApp;
  }
}
