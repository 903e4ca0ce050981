/*
 * Calls the presenter's full updateView on each true flag; false flags do nothing, and updateView
 * itself does nothing while no view is attached.
 */
package app.user.stats;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class UserUpdateConsumer implements Consumer<Boolean> {
    public final UserStatsPresenterImpl presenter;

    public UserUpdateConsumer(UserStatsPresenterImpl userStatsPresenterImpl) {
        this.presenter = userStatsPresenterImpl;
    }

    @Override
    public void accept(Boolean it) {
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        if (it.booleanValue()) {
            this.presenter.updateView();
        }
    }
}
