package app.drawer.nav;

import h.b.c0.f_2;

/**
 * Drops inbox count errors; the badge keeps its previous value.
 */
public final class UserDrawerErrorConsumer<T> implements f_2<Throwable> {
    public static final UserDrawerErrorConsumer INSTANCE = new UserDrawerErrorConsumer();

    public final void noOp() {
    }

    @Override
    public void accept(Throwable throwable) {
        noOp();
    }
}
