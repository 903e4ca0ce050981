/*
 * Contract for the ObriVan resource display: attachView starts updates, detach stops them.
 */
package app.obrivan;

import org.jetbrains.annotations.NotNull;

public interface ObriVanPresenter {
    void attachView(@NotNull ObriVanView view);

    void detach();
}
