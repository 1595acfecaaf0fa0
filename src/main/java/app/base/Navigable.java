/*
 * Adds no members of its own; any Navigable can be used wherever a StateEvent is expected.
 */
package app.base;

import app.mvi.StateEvent;

public interface Navigable extends StateEvent {}
