/*
 * Error handler that discards every throwable. collectDiamondsAndRefresh uses it, so a failed
 * collection neither deposits nor refreshes the view.
 */
package app.ralteren.presentation;

public final class ShowAdErrorConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {

    public static final ShowAdErrorConsumer instance = new ShowAdErrorConsumer<>();

    @Override
    public void accept(Throwable throwable) {
        ignore();
    }

    public final void ignore() {
    }
}
