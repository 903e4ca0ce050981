/*
 * Lets a logout screen attach to and detach from its presenter.
 */
package app.logout;

public interface LogOutPresenter {
    void attachView(LogOutView view);
    void detachView();
}
