package app.item.dialog.discard.di;

import dagger.Subcomponent;

/**
 * Installs ExtractModule for the extract presenter binding.
 */
@Subcomponent(
        modules = {ExtractModule.class}
)
public interface ExtractSubcomponent {

}
