/*
 * Rx consumer that casts each emitted value to Boolean, then ignores it and calls the presenter's
 * updateView.
 */
package app.stats.ui.character;

import io.reactivex.functions.Consumer;

public final class UserUpdateConsumer<T> implements Consumer {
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
