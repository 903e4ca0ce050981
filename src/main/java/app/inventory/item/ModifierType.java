/*
 * Tells how a stat value applies: FLAT is code 0 and PERCENTAGE is code 1.
 */
package app.inventory.item;

public enum ModifierType {

    FLAT(0),
    PERCENTAGE(1);

    public final int value;

    ModifierType(final int value) {
        this.value = value;
    }
}
