/*
 * Holds one SpanConfig; SpanBuilder turns each SpanSpec into one span.
 */
package app.ui.spans;

public class SpanSpec {
  public final SpanConfig config;

  public SpanSpec(SpanConfig config) {
    this.config = config;
  }
}
