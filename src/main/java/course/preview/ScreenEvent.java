/*
 * Marker interface that groups screen events under StateEffect; it adds no members.
 */
package course.preview;

import app.mvi.StateEffect;

public interface ScreenEvent extends StateEffect {
}
