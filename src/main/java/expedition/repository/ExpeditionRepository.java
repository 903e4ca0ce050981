/*
 * Credential-free entry point for expedition calls; callers pass only the body, and each method
 * returns a single-shot Single.
 */
package expedition.repository;

import expedition.model.ExpeditionResponse;
import expedition.model.ExpeditionStartResponse;
import expedition.remote.body.GetExpeditionBody;
import expedition.remote.body.StartExpeditionBody;

import io.reactivex.Single;

public interface ExpeditionRepository {

    Single<ExpeditionResponse> getExpedition(GetExpeditionBody body);

    Single<ExpeditionStartResponse> startExpedition(StartExpeditionBody body);
}
