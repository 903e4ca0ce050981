package app.ui.spans;

import androidx.annotation.ColorInt;

/**
 * Colour span settings read by SpanBuilder.applySpans. color is a packed ARGB int.
 */
public final class ColorSpanConfig implements SpanConfig {
  // Non-zero selects a background color span, zero a foreground one
  public final int isBackground;
  @ColorInt public final int color;

  static {
    new Empty();
  }

  public static final class Empty {
  }

  public ColorSpanConfig(int isBackground, @ColorInt int color) {
    this.isBackground = isBackground;
    this.color = color;
  }
}
