/*
 * Marker interface with no members that makes navigation events StateEvent values.
 */
package app.navigation4;

import app.mvi.StateEvent;

public interface NavigationEvent extends StateEvent {}
