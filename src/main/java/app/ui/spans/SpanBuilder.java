/*
 * SpannableStringBuilder with chainable edits: the append, insert and replace overloads that take
 * text skip null and return this. appendSpans appends text and then turns each SpanSpec's
 * ColorSpanConfig into a foreground or background color span covering exactly the appended range.
 */
package app.ui.spans;

import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;

public final class SpanBuilder extends SpannableStringBuilder {

  public SpanBuilder() {
    super("");
  }

  public int rawLength() {
    return super.length();
  }

  public char rawCharAt(int i) {
    return super.charAt(i);
  }

  @Override
  public final int length() {
    return rawLength();
  }

  @Override
  public final char charAt(int index) {
    return rawCharAt(index);
  }

  public final SpanBuilder appendSpans(CharSequence text, SpanSpec... spans) {
    if (text != null) {
      // Length is read before and after appending so the spans cover only the new text; for
      // example, appending "abc" to a builder of length 5 spans 5 to 8.
      int start = length();
      append(text);
      int end = length();
      applySpans(start, end, spans);
    }
    return this;
  }

  public final SpanBuilder applySpans(int start, int end, SpanSpec... spans) {
    for (SpanSpec spanInfo : spans) {
      // Only ColorSpanConfig is handled; any other SpanConfig makes this cast throw
      // ClassCastException.
      ColorSpanConfig config = (ColorSpanConfig) spanInfo.config;
      setSpan(
          config.isBackground == 0 ? new ForegroundColorSpan(config.color) : new BackgroundColorSpan(config.color),
          start,
          end,
          0);
    }
    return this;
  }

  public SpanBuilder append(char text) {
    super.append(text);
    return this;
  }

  public SpanBuilder append(CharSequence text) {
    if (text != null) {
      super.append(text);
    }
    return this;
  }

  public SpanBuilder append(CharSequence text, Object what, int flags) {
    if (text != null) {
      super.append(text, what, flags);
    }
    return this;
  }

  /**
   * delete and append(char) take no text to null-check, so they only forward and chain.
   */
  public SpanBuilder delete(int start, int end) {
    super.delete(start, end);
    return this;
  }

  public SpanBuilder insert(int where, CharSequence text) {
    if (text != null) {
      super.insert(where, text);
    }
    return this;
  }

  public SpanBuilder replace(int start, int end, CharSequence tb) {
    if (tb != null) {
      super.replace(start, end, tb);
    }
    return this;
  }

  public SpanBuilder replace(int start, int end, CharSequence tb, int tbstart, int tbend) {
    if (tb != null) {
      super.replace(start, end, tb, tbstart, tbend);
    }
    return this;
  }
}
