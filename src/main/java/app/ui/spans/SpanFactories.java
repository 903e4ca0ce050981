/*
 * Shared factory whose foregroundColor wraps a ColorSpanConfig with background flag 0 in a
 * SpanSpec for SpanBuilder.
 */
package app.ui.spans;

import androidx.annotation.ColorInt;

public final class SpanFactories {

  public static final ColorSpanFactory colorSpans = new ColorSpanFactory();

  public static final class ColorSpanFactory {

    public final SpanSpec foregroundColor(@ColorInt int color) {
      return new SpanSpec(new ColorSpanConfig(0, color));
    }
  }
}
