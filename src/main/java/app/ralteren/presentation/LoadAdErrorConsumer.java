/*
 * Error handler that discards every throwable. collectDiamonds uses it, so a failed collection
 * changes neither the balance nor the ad count.
 */
package app.ralteren.presentation;

public final class LoadAdErrorConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {

    public static final LoadAdErrorConsumer instance = new LoadAdErrorConsumer<>();

    @Override
    public void accept(Throwable t) {
        ignore();
    }

    public final void ignore() {
    }
}
