/*
 * Dagger subcomponent that installs InboxModule's presenter binding.
 */
package inbox.di;

import dagger.Subcomponent;

@Subcomponent(modules = InboxModule.class)
public interface InboxSubcomponent {
}
