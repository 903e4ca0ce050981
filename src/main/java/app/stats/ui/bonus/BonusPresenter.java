/*
 * Contract for a presenter bound to a BonusView between attach and detach.
 */
package app.stats.ui.bonus;

public interface BonusPresenter {

    void attach(BonusView view);
    void detach();
}
