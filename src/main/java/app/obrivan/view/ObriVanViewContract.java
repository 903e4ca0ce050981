/*
 * Empty contract that ObriVanViewModule binds to ObriVanViewImpl.
 */
package app.obrivan.view;

public interface ObriVanViewContract {
}
