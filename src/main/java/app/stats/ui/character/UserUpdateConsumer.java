package app.stats.ui.character;

import h.b.c0.f_2;

/**
 * Each emission triggers a full refresh; its Boolean value is cast but never read.
 */
public final class UserUpdateConsumer<T> implements f_2 {
    @Override
    public void accept(Object o) {
        Boolean update = (Boolean) o;
        this.presenter.updateView();
    }

    public final StatPresenterImpl presenter;

    public UserUpdateConsumer(StatPresenterImpl presenter) {
        this.presenter = presenter;
    }
}
