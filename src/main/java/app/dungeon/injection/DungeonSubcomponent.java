package app.dungeon.injection;

import app.exploration.dungeons.di.DungeonsModule;
import expedition.di.ExpeditionBindingsModule;

import dagger.Subcomponent;

/**
 * Defines a graph of dagger components for dungeons and expeditions
 */
@Subcomponent(modules = {DungeonsModule.class, ExpeditionBindingsModule.class})
public interface DungeonSubcomponent {

}
