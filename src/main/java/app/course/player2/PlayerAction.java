/*
 * Marker subtype of StateEffect for player actions; it declares no members.
 */
package app.course.player2;

import app.mvi.StateEffect;

public interface PlayerAction extends StateEffect {
}
