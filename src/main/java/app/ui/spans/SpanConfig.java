/*
 * Marker for span settings; SpanBuilder only handles the ColorSpanConfig implementation.
 */
package app.ui.spans;

public interface SpanConfig {
}
