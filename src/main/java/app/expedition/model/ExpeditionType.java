/*
 * An interface through which list entries expose the Expedition they stand for.
 */
package app.expedition.model;

import expedition.model.Expedition;

/**
 * An expedition type as the list shows it: the expedition with its title, message and rewards.
 */
public interface ExpeditionType {

    Expedition getExpedition();
}
