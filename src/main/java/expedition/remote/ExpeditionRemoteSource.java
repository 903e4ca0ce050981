/*
 * Network contract for the expedition calls. Each method takes the auth token and device UUID
 * alongside a request body and returns a Single that emits one response or an error. The
 * repository supplies the credentials; the implementation forwards them to Retrofit.
 */
package expedition.remote;

import expedition.model.ExpeditionResponse;
import expedition.model.ExpeditionStartResponse;
import expedition.remote.body.GetExpeditionBody;
import expedition.remote.body.StartExpeditionBody;

import io.reactivex.Single;

public interface ExpeditionRemoteSource {

    Single<ExpeditionResponse> getExpedition(String googleToken, String deviceUUID, GetExpeditionBody body);

    Single<ExpeditionStartResponse> startExpedition(String googleToken, String deviceUUID, StartExpeditionBody body);
}
