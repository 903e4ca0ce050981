/*
 * Declares no members, so implementing it adds no methods to provide.
 */
package app.dungeon.navigation;

public interface MelmeRenNavigator {

}
