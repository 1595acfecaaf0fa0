/*
 * Marker interface: a StateEffect subtype that adds no members.
 */
package app.plan6;

import app.mvi.StateEffect;

public interface SessionScope extends StateEffect {}
