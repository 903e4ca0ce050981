package app.ralteren.presentation;

public final class LoadAdErrorConsumer<T> implements h.b.c0.f_2<Throwable> {

    public static final LoadAdErrorConsumer instance = new LoadAdErrorConsumer<>();

    @Override
    public void accept(Throwable t) {
        ignore();
    }

    public final void ignore() {
    }
}
