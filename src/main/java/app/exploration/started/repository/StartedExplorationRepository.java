package app.exploration.started.repository;

import app.exploration.started.model.StartedExplorationResponse;
import app.exploration.started.request.StartedExplorationRequest;

import h.b.w;

public interface StartedExplorationRepository {
    /**
     * The implementation supplies the stored credentials itself, so callers pass only the body.
     */
    w<StartedExplorationResponse> fetchStartedExploration(StartedExplorationRequest request);
}
