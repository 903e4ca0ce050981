package app.servers.network;

import app.servers.body.GetServersBody;
import app.servers.response.ServersResponse;

import h.b.w;

public interface ServersService {

  /**
   * Fetches the server list using only the Google token.
   */
  w<ServersResponse> getServers(String googleToken, GetServersBody body);
}
