/*
 * Empty interface, so callers that inject only this type can call nothing on it.
 */
package app.currency.data;

public interface CurrencyRepository {
}
