/*
 * Dagger binding that supplies ResourceBottomBarPresenterImpl, built through its @Inject
 * constructor, wherever ResourceBottomBarPresenter is injected.
 */
package resource.bottombar.di;

import resource.bottombar.ResourceBottomBarPresenter;
import resource.bottombar.ResourceBottomBarPresenterImpl;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ResourceBottomBarModule {
  @Binds
  public abstract  ResourceBottomBarPresenter bindPresenter(ResourceBottomBarPresenterImpl resourcePresenter);
}
