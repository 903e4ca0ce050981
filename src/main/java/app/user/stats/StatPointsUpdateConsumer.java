/*
 * Refreshes only the free stat points on the presenter's view when a true flag arrives; false is
 * ignored, and so is a signal while no view is attached. The points are read from the user data at
 * that moment.
 */
package app.user.stats;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class StatPointsUpdateConsumer<T> implements Consumer {
    public final UserStatsPresenterImpl presenter;

    public StatPointsUpdateConsumer(UserStatsPresenterImpl userStatsPresenterImpl) {
        this.presenter = userStatsPresenterImpl;
    }

    @Override
    public void accept(Object o) {
        // The raw Consumer receives Object, so any value that is not a Boolean fails this cast.
        Boolean statPointsUpdate = (Boolean) o;
        Intrinsics.checkExpressionValueIsNotNull((Object) statPointsUpdate, "statPointsUpdate");
        if (statPointsUpdate.booleanValue()) {
            UserStatsView view = this.presenter.getView();
            if (view != null) {
                view.setUserFreeStatPoints(this.presenter.getUserBox().getUser().getStatPoints());
            }
        }
    }
}
