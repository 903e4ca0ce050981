/*
 * Gives each of the three item categories an int code, 0 to 2, in declaration order.
 */
package app.inventory.item;

public enum ItemCategory {

    ARMOR(0),
    JEWELERY(1),
    WEAPON(2);

    public final int value;

    static {
        new ItemCategoryLookup();
    }

    ItemCategory(final int value) {
        this.value = value;
    }

    public final static class ItemCategoryLookup {
    }
}
