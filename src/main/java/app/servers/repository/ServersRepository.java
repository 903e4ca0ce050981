/*
 * Fetches the server list with credentials and request body resolved internally, so callers pass
 * nothing.
 */
package app.servers.repository;

import app.servers.response.ServersResponse;

import io.reactivex.Single;

public interface ServersRepository {

  Single<ServersResponse> getServers();
}
