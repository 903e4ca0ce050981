/*
 * Contract for the expedition screen's presenter: attach an ExpeditionView, then dispose it.
 */
package expedition.presenter;

public interface ExpeditionPresenter {

    void attachView(ExpeditionView view);
    void dispose();
}
