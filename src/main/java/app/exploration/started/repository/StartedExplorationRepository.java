/*
 * Repository contract that fetches the started exploration for a request and leaves the source of
 * credentials to the implementation.
 */
package app.exploration.started.repository;

import app.exploration.started.model.StartedExplorationResponse;
import app.exploration.started.request.StartedExplorationRequest;

import io.reactivex.Single;

public interface StartedExplorationRepository {
    Single<StartedExplorationResponse> fetchStartedExploration(StartedExplorationRequest request);
}
