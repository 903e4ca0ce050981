/*
 * Receives the started-exploration response. Only when the response reports a running exploration
 * and carries a non-null entity does it pass that entity to the drawer presenter, which shows or
 * hides the remaining time; any other response leaves the drawer unchanged.
 */
package app.drawer.nav;

import app.exploration.started.model.StartedExplorationEntity;
import app.exploration.started.model.StartedExplorationResponse;

import io.reactivex.functions.Consumer;

public final class ExplorationRewardConsumer<T> implements Consumer<StartedExplorationResponse> {
    public final UserDrawerPresenterImpl drawer;

    public ExplorationRewardConsumer(UserDrawerPresenterImpl drawer) {
        this.drawer = drawer;
    }

    @Override
    public void accept(StartedExplorationResponse it) {
        if (it.isAnyExplorationStarted()) {
            StartedExplorationEntity exploration = it.getStartedExploration();
            if (exploration != null) {
                UserDrawerPresenterImpl.onStartedExploration(this.drawer, exploration);
            }
        }
    }
}
