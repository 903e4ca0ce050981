package app.user.stats;

import h.b.c0.f_2;

import i.p.c.h_2;

/**
 * Handles user change signals by refreshing every field of the view.
 */
public final class UserUpdateConsumer<T> implements f_2 {
    public final UserStatsPresenterImpl presenter;

    public UserUpdateConsumer(UserStatsPresenterImpl userStatsPresenterImpl) {
        this.presenter = userStatsPresenterImpl;
    }

    @Override
    public void accept(Object o) {
        Boolean it = (Boolean) o;
        h_2.a((Object) it, "it");
        // A false signal is ignored. updateView itself checks whether a view is attached.
        if (it.booleanValue()) {
            this.presenter.updateView();
        }
    }
}
