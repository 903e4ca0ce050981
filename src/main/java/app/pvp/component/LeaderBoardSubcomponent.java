/*
 * Declares an empty Dagger subcomponent with no modules or provision methods.
 */
package app.pvp.component;

import dagger.Subcomponent;

@Subcomponent
public interface LeaderBoardSubcomponent {
}
