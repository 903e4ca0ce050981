/*
 * Four stat kinds that select which stat a presenter shows or raises.
 */
package app.stats.type;

public enum StatType {
    STR,
    DEX,
    INT,
    EX,
}
