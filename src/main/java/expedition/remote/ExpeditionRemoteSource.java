package expedition.remote;

import expedition.model.ExpeditionResponse;
import expedition.model.ExpeditionStartResponse;
import expedition.remote.body.GetExpeditionBody;
import expedition.remote.body.StartExpeditionBody;

import h.b.w;

/**
 * Token and device UUID come with every call, and the repository reads them from preferences
 * before calling.
 */
public interface ExpeditionRemoteSource {

    w<ExpeditionResponse> getExpedition(String googleToken, String deviceUUID, GetExpeditionBody body);

    w<ExpeditionStartResponse> startExpedition(String googleToken, String deviceUUID, StartExpeditionBody body);
}
