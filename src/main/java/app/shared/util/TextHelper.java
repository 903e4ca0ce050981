/*
 * Stateless static helpers: the builders only check the view for null before starting empty or
 * with a prefix, and interpolate is plain arithmetic.
 */
package app.shared.util;

import kotlin.jvm.internal.Intrinsics;

/** Small text and number helpers shared by the views. */
public final class TextHelper {

    private TextHelper() {
    }

    /** A new builder for the text of view, which must have been found under name. */
    public static StringBuilder checkedBuilder(Object view, String name) {
        Intrinsics.checkExpressionValueIsNotNull(view, name);
        return new StringBuilder();
    }

    /**
     * The same call as checkedBuilder under another name.
     */
    public static StringBuilder newStringBuilder(Object view, String name) {
        return checkedBuilder(view, name);
    }

    public static StringBuilder checkedBuilderWithPrefix(Object view, String name, String prefix) {
        // The prefix is appended only after the null check passes.
        return checkedBuilder(view, name).append(prefix);
    }

    /** start plus fraction of the distance from lower to upper. */
    public static float interpolate(float upper, float lower, float fraction, float start) {
        // With upper 10, lower 2, fraction 0.5 and start 1 the result is 1 + 0.5 × 8 = 5; start
        // need not equal lower.
        return start + fraction * (upper - lower);
    }
}
