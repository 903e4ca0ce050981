package app.base;

/**
 * Base class of resettable store
 */
public abstract class ResettableBase {

    /** Call to store to clear all it's items */
    public abstract void clearItems();
}
