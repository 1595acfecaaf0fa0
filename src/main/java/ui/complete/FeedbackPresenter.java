/*
 * Marker interface with no members of its own; its implementers count as StateEvent values.
 */
package ui.complete;

import app.mvi.StateEvent;

public interface FeedbackPresenter extends StateEvent {
}
