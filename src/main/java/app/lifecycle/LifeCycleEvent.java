/*
 * Lifecycle signals passed to presenters and through the lifecycle subject.
 */
package app.lifecycle;

public enum LifeCycleEvent {
    MAX,
    RESUME,
    PAUSE,
    INTERNET_RESUME,
    INTERNET_PAUSE
}
