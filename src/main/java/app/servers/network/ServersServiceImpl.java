/*
 * Retrofit-backed ServersService that forwards the token and body straight to
 * ServersRetrofitApi.getServers.
 */
package app.servers.network;

import app.network.api.RetrofitServiceBase;
import app.servers.body.GetServersBody;
import app.servers.response.ServersResponse;

import com.ixritro.craftandfight.networking.servers.ServersRetrofitApi;

import io.reactivex.Single;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

public final class ServersServiceImpl
    extends RetrofitServiceBase<ServersRetrofitApi> implements ServersService {

  @Inject
  public ServersServiceImpl(OkHttpClient okHttpClient) {
    // No NotLoggedDeviceResponse subject is supplied. Unlike ResourceServiceImpl, getServers
    // returns the Retrofit Single without handleLoggedDeviceError.
    super(okHttpClient, null);
  }

  @Override public Class<ServersRetrofitApi> getApiClass() {
    return ServersRetrofitApi.class;
  }

  @Override public Single<ServersResponse> getServers(String googleToken,
      GetServersBody body) {
    return restAdapter().getServers(googleToken, body);
  }
}
