/*
 * Contract for fetching the user's started exploration; it takes the Google token, the device UUID
 * and a request body, and emits one response.
 */
package app.exploration.started.network;

import app.exploration.started.model.StartedExplorationResponse;
import app.exploration.started.request.StartedExplorationRequest;

import io.reactivex.Single;

public interface StartedExplorationApi {
    Single<StartedExplorationResponse> getStartedExploration(String googleToken, String deviceUuid, StartedExplorationRequest request);
}
