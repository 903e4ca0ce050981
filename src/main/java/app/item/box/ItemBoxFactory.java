package app.item.box;

import g.a.b;

/**
 * Each get() builds a new InventoryImpl, so INSTANCE holds no state.
 */
public final class ItemBoxFactory implements b<InventoryImpl> {
    public static final ItemBoxFactory INSTANCE = new ItemBoxFactory();

    @Override
    public InventoryImpl get() {
        return new InventoryImpl();
    }
}
