/*
 * Names a base stat by its int code; HP carries 200.
 */
package app.inventory.item;

public enum BaseStatKind {

    HP(200);

    public final int value;

    BaseStatKind(final int value) {
        this.value = value;
    }
}
