/*
 * Lifecycle contract: attachView starts work for the view, and detachView stops it and drops the
 * view.
 */
package fight.presenter;

/**
 * Attaching a view starts a fight against the current opponent.
 */
public interface FightPresenterView {
    void attachView(FightListView view);

    void detachView();
}
