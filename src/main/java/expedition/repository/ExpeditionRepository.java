package expedition.repository;

import expedition.model.ExpeditionResponse;
import expedition.model.ExpeditionStartResponse;
import expedition.remote.body.GetExpeditionBody;
import expedition.remote.body.StartExpeditionBody;

import h.b.w;

/**
 * Callers pass only the body, and the implementation supplies the token and device UUID.
 */
public interface ExpeditionRepository {

    w<ExpeditionResponse> getExpedition(GetExpeditionBody body);

    w<ExpeditionStartResponse> startExpedition(StartExpeditionBody body);
}
