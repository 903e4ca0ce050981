package com.app.core.screen.fight.legacy.di;

import dagger.Subcomponent;

/**
 * Declares no accessors and installs no modules.
 */
@Subcomponent
public interface LegacyFightSubcomponent {
}
