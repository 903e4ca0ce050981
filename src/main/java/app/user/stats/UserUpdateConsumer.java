package app.user.stats;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles user change signals by refreshing every field of the view.
 */
public final class UserUpdateConsumer<T> implements Consumer {
    public final UserStatsPresenterImpl presenter;

    public UserUpdateConsumer(UserStatsPresenterImpl userStatsPresenterImpl) {
        this.presenter = userStatsPresenterImpl;
    }

    @Override
    public void accept(Object o) {
        Boolean it = (Boolean) o;
        Intrinsics.checkExpressionValueIsNotNull((Object) it, "it");
        // A false signal is ignored. updateView itself checks whether a view is attached.
        if (it.booleanValue()) {
            this.presenter.updateView();
        }
    }
}
