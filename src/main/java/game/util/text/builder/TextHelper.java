package game.util.text.builder;

/** The builders under the names the resource drawer uses; app.shared.util.TextHelper does the work. */
public final class TextHelper {

    private TextHelper() {
    }

    public static StringBuilder checkedBuilder(Object view, String name) {
        return app.shared.util.TextHelper.checkedBuilder(view, name);
    }

    public static StringBuilder checkedBuilderWithPrefix(Object view, String name, String prefix) {
        return app.shared.util.TextHelper.checkedBuilderWithPrefix(view, name, prefix);
    }
}
