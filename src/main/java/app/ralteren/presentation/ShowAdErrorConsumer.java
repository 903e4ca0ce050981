package app.ralteren.presentation;

public final class ShowAdErrorConsumer<T> implements h.b.c0.f_2<Throwable> {

    public static final ShowAdErrorConsumer instance = new ShowAdErrorConsumer<>();

    @Override
    public void accept(Throwable throwable) {
        ignore();
    }

    public final void ignore() {
    }
}
