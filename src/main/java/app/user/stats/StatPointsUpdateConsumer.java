package app.user.stats;

import h.b.c0.f_2;

import i.p.c.h_2;

/**
 * Handles stat point change signals. Only the free stat points field is refreshed, not the whole
 * view.
 */
public final class StatPointsUpdateConsumer<T> implements f_2 {
    public final UserStatsPresenterImpl presenter;

    public StatPointsUpdateConsumer(UserStatsPresenterImpl userStatsPresenterImpl) {
        this.presenter = userStatsPresenterImpl;
    }

    @Override
    public void accept(Object o) {
        // The cast fails with ClassCastException if anything other than a Boolean is emitted.
        Boolean statPointsUpdate = (Boolean) o;
        h_2.a((Object) statPointsUpdate, "statPointsUpdate");
        // A false signal is ignored.
        if (statPointsUpdate.booleanValue()) {
            UserStatsView view = this.presenter.getView();
            // The view is null after detachView, so late signals are dropped.
            if (view != null) {
                view.setUserFreeStatPoints(this.presenter.getUserBox().getUser().getStatPoints());
            }
        }
    }
}
