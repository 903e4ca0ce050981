/*
 * Forwards lifecycle events from a screen to their subscribers.
 */
package app.obrivan.lifecycle;

import app.lifecycle.LifeCycleEvent;

public interface LifeCycleHandler {
    void attachView(ObriVanView view);
    void dispatchLifeCycle(LifeCycleEvent lifeCycle);
    void dispose();
}
