/*
 * Contract for fetching the server list with only a Google token, no device UUID.
 */
package app.servers.network;

import app.servers.body.GetServersBody;
import app.servers.response.ServersResponse;

import io.reactivex.Single;

public interface ServersService {

  Single<ServersResponse> getServers(String googleToken, GetServersBody body);
}
