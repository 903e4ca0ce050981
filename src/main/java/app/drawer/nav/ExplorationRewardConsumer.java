package app.drawer.nav;

import app.exploration.started.model.StartedExplorationEntity;
import app.exploration.started.model.StartedExplorationResponse;

import h.b.c0.f_2;

public final class ExplorationRewardConsumer<T> implements f_2<StartedExplorationResponse> {
    public final UserDrawerPresenterImpl drawer;

    public ExplorationRewardConsumer(UserDrawerPresenterImpl drawer) {
        this.drawer = drawer;
    }

    @Override
    public void accept(StartedExplorationResponse it) {
        // Only a started exploration with an entity updates the timer; otherwise the view is left
        // untouched.
        if (it.isAnyExplorationStarted()) {
            StartedExplorationEntity exploration = it.getStartedExploration();
            if (exploration != null) {
                UserDrawerPresenterImpl.onExplorationReward(this.drawer, exploration);
            }
        }
    }
}
