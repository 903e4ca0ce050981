/*
 * Marker type for views passed to LifeCycleHandler.attachView; it declares no members.
 */
package app.obrivan.lifecycle;

public interface ObriVanView {
}
