/*
 * A Dagger factory whose get builds a fresh InventoryImpl, an ItemBox implementation, on every
 * call.
 */
package app.item.box;

import dagger.internal.Factory;

public final class ItemBoxFactory implements Factory<ItemBox> {
    public static final ItemBoxFactory INSTANCE = new ItemBoxFactory();

    @Override
    public InventoryImpl get() {
        return new InventoryImpl();
    }
}
