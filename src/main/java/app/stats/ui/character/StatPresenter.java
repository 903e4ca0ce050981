/*
 * Contract for a presenter tied to a StatView from attach until detach.
 */
package app.stats.ui.character;

public interface StatPresenter {

    void attach(StatView view);

    void detach();
}
