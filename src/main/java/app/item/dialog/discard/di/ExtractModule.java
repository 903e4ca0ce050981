/*
 * Dagger module that binds ExtractPresenter to ExtractPresenterImpl, so injection sites receive
 * the implementation.
 */
package app.item.dialog.discard.di;

import app.item.dialog.discard.ExtractPresenter;
import app.item.dialog.discard.ExtractPresenterImpl;

import dagger.Binds;

@dagger.Module
public abstract class ExtractModule {
    @Binds
    public abstract ExtractPresenter bindExtractPresenter(ExtractPresenterImpl presenter);
}
