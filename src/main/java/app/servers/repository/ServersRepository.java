package app.servers.repository;

import app.servers.response.ServersResponse;

import h.b.w;

public interface ServersRepository {

  /**
   * Returns the server list for the token stored in preferences.
   */
  w<ServersResponse> getServers();
}
