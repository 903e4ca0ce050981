/*
 * Discards every error from the inbox unread-count request, so a failed request leaves the badge
 * as it was.
 */
package app.drawer.nav;

import io.reactivex.functions.Consumer;

public final class UserDrawerErrorConsumer<T> implements Consumer<Throwable> {
    public static final UserDrawerErrorConsumer INSTANCE = new UserDrawerErrorConsumer();

    public final void noOp() {
    }

    @Override
    public void accept(Throwable throwable) {
        noOp();
    }
}
