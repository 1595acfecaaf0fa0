/*
 * Marker interface with no members of its own; its implementers count as StateEffect values.
 */
package ui.complete;

import app.mvi.StateEffect;

public interface FeedbackListener extends StateEffect {
}
