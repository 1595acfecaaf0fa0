/*
 * Marker interface with no members that makes navigation effects StateEffect values.
 */
package app.navigation4;

import app.mvi.StateEffect;

public interface NavigationEffect extends StateEffect {}
