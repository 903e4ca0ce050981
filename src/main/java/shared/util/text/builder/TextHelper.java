package shared.util.text.builder;

/** The builder under the name the enchant screen uses; app.shared.util.TextHelper does the work. */
public final class TextHelper {

    private TextHelper() {
    }

    public static StringBuilder newStringBuilder(Object view, String name) {
        return app.shared.util.TextHelper.newStringBuilder(view, name);
    }
}
