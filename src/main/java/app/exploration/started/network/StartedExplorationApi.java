package app.exploration.started.network;

import app.exploration.started.model.StartedExplorationResponse;
import app.exploration.started.request.StartedExplorationRequest;

import h.b.w;

public interface StartedExplorationApi {
    /**
     * The remote implementation rejects a null in any of the three arguments.
     */
    w<StartedExplorationResponse> getStartedExploration(String googleToken, String deviceUuid, StartedExplorationRequest request);
}
