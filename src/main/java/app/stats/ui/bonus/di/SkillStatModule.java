/*
 * Dagger module that supplies SkillStatPresenterImpl, built from its injected UserDataManager,
 * wherever a SkillStatPresenter is requested.
 */
package app.stats.ui.bonus.di;

import app.stats.ui.bonus.detail.SkillStatPresenter;
import app.stats.ui.bonus.detail.SkillStatPresenterImpl;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SkillStatModule {

    @Binds
    public abstract SkillStatPresenter bindSkillStatPresenter(SkillStatPresenterImpl presenterImpl);
}
