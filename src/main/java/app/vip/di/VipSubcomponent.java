package app.vip.di;

import dagger.Subcomponent;

/**
 * Declares no modules, so it supplies only bindings inherited from its parent.
 */
@Subcomponent()
public interface VipSubcomponent
{}
