/*
 * Drawer presenter contract: attach and detach bracket its work, and three checks gate
 * level-restricted screens.
 */
package app.drawer.nav;

import org.jetbrains.annotations.NotNull;

public interface UserDrawerPresenter {

    void attachView(@NotNull UserDrawerView view);

    void detach();

    boolean canAccessDungeons();

    boolean canAccessBeldelix();

    boolean canAccessPvp();
}
