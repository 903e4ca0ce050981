/*
 * Two static helpers that open and close a StringBuilder chain; the private constructor keeps the
 * class from being instantiated.
 */
package common.text.builder.util;

/** Builds the models' toString: create with the opening text, finish with the last value. */
public final class StringBuilders {

    private StringBuilders() {
    }

    public static StringBuilder create(String prefix) {
        return new StringBuilder(prefix);
    }

    public static String finish(StringBuilder builder, Object value, String suffix) {
        // value is appended with String.valueOf semantics, so a null value appears as the text
        // null.
        return builder.append(value).append(suffix).toString();
    }
}
