/*
 * Dagger subcomponent with no modules and no exposed members.
 */
package expedition.progress.di;

import dagger.Subcomponent;

@Subcomponent()
public interface ExpeditionProgressSubcomponent {
}
