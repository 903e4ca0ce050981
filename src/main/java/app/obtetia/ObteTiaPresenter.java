/*
 * Contract for the ObteTia currency bar: attachView starts updates, detach stops them.
 */
package app.obtetia;

import org.jetbrains.annotations.NotNull;

public interface ObteTiaPresenter {

    void attachView(@NotNull ObteTiaView view);

    void detach();
}
