package app.item.dialog.di;

import dagger.Subcomponent;

/**
 * Declares no modules and no accessors.
 */
@Subcomponent
public interface DialogSubcomponent {

}
